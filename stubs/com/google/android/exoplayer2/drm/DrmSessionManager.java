// Stand-in for ExoPlayer 2.11's DrmSessionManager (not served here): the player's DRM hook; the app passes none.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
