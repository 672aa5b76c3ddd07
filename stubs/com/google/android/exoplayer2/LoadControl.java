// Stand-in for ExoPlayer 2.11's LoadControl (not served here): what decides how much media is buffered.
package com.google.android.exoplayer2;

public interface LoadControl {
}
