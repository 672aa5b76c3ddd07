/*
 * Turns the millisecond stream duration that a Cast MediaInfo reports into player microseconds,
 * and folds absent media, the unknown marker and negative values into C.TIME_UNSET.
 */
package tk.talmetra.android.talmetra.player.ext;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;

/**
 * Conversions between Cast media data and the player's units.
 */
/* package */ final class CastUtils {

    private CastUtils() {
    }

    /**
     * The stream duration of the media in microseconds, or C.TIME_UNSET for no media or a stream
     * of unknown duration (a live radio).
     */
    public static long getStreamDurationUs(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return C.TIME_UNSET;
        }
        long durationMs = mediaInfo.getStreamDuration();
        // For example, 1500 ms becomes 1,500,000 µs, while -1 becomes TIME_UNSET.
        return durationMs != MediaInfo.UNKNOWN_DURATION && durationMs >= 0 ? C.msToUs(durationMs) : C.TIME_UNSET;
    }
}
