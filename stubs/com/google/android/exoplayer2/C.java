// Stand-in for ExoPlayer 2.11's C (not served here): the constants and conversions the stand-in and player.ext use.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known or not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A length that is not known. */
    public static final int LENGTH_UNSET = -1;

    private C() {
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }
}
