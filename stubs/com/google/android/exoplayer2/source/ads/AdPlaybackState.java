// Stand-in for ExoPlayer 2.11's AdPlaybackState (not served here): the ad groups of a period; the app's periods have none.
package com.google.android.exoplayer2.source.ads;

public final class AdPlaybackState {

    /** A period without ads. */
    public static final AdPlaybackState NONE = new AdPlaybackState(new long[0]);

    public final int adGroupCount;
    public final long[] adGroupTimesUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroupCount = adGroupTimesUs.length;
    }
}
