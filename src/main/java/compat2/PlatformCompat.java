/*
 * Static one-line wrappers that forward to newer platform APIs: starting a media service in the
 * foreground, clearing a notification delegate, setting an audio capture policy, and creating or
 * filling a WindowInsets.Builder. None of them checks the platform version or its arguments, so
 * callers must do so before calling.
 */
package compat2;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.WindowInsets;

import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;

public abstract class PlatformCompat {
    public static void startForegroundCompat(TalmetraMediaBrowserService talmetraMediaBrowserService, int id, Notification notification) {
        // Uses the three-argument startForeground and passes 2 as the foreground service type.
        talmetraMediaBrowserService.startForeground(id, notification, 2);
    }

    public static void disableNotificationDelegate(NotificationManager manager) {
        // Passing null removes any delegate, so notifications from this manager are no longer
        // posted on another package's behalf.
        manager.setNotificationDelegate(null);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        // The policy value is passed through with no range check.
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        // The builder is changed in place, so the returned builder is not needed and is dropped;
        // the same holds for the other insets setters below.
        builder.setStableInsets(stableInsets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from the values already in the given insets, so only the setters
     * called afterwards change them.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
