/*
 * Thin static wrapper that forwards the media browser service's foreground start, with its
 * notification id and notification, to PlatformCompat.
 */
package foreground;

import android.app.Notification;

import compat2.PlatformCompat;
import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;

/**
 * Foreground start for versions that need the service type: the media player service runs as a
 * media-playback foreground service.
 */
public final class ForegroundServiceCompat {

    /**
     * The private constructor allows no instances, so only the static method is used.
     */
    private ForegroundServiceCompat() {
    }

    public static void startForegroundCompat(TalmetraMediaBrowserService service, int id, Notification notification) {
        PlatformCompat.startForegroundCompat(service, id, notification);
    }
}
