// Stand-in for ExoPlayer 2.11's AdaptiveTrackSelection (not served here): a track selection that adapts to bandwidth.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection implements TrackSelection {

    public static final class Factory implements TrackSelection.Factory {

        public Factory() {
        }
    }

    private AdaptiveTrackSelection() {
    }
}
