/*
 * Gathers static wrappers around Android APIs added in later platform levels, so callers reach
 * them in one place; none of them checks the running version, so each caller must do that before
 * calling.
 */
package platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;

public abstract class PlatformCompat {
    /**
     * When z is true, JobScheduler holds the job until device storage is not low.
     */
    public static void applyStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String str) {
        // Uses the same id that getFallbackChannel looks up, with importance 3
        // (IMPORTANCE_DEFAULT); the channel takes effect only once registered with
        // NotificationManager.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static NotificationChannel createChannel(String str, String str2) {
        // str is the channel id and str2 its user-visible name; importance 2 (IMPORTANCE_LOW)
        // shows notifications without sound.
        return new NotificationChannel(str, str2, 2);
    }

    public static void applyBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // BitmapFactory then tries to decode into this color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void startServiceInForeground(TalmetraMediaBrowserService talmetraMediaBrowserService, Intent intent) {
        // The service must call startForeground soon after this, or the system stops it.
        talmetraMediaBrowserService.startForegroundService(intent);
    }
}
