// Stand-in for ExoPlayer 2.11's Clock (not served here): the time source the player measures its position with.
package com.google.android.exoplayer2.util;

import android.os.SystemClock;

public interface Clock {

    /** The system's elapsed-realtime clock. */
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
