// Stand-in for ExoPlayer 2.11's TrackSelection (not served here): the tracks chosen to play, built by a Factory.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
