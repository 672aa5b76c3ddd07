/*
 * Static, non-instantiable helpers that configure the player's notification channel:
 * prepareChannel does nothing and setShowBadge turns badges on.
 */
package compat;

import android.app.NotificationChannel;

/**
 * Settings of the player's notification channel (API 26 and later; callers check the version).
 */
public final class NotificationHelper {

    /**
     * The private constructor keeps the class static-only.
     */
    private NotificationHelper() {
    }

    /**
     * Runs before the channel is built. The player's channel needs nothing set up beforehand, so
     * there is nothing to do.
     */
    public static void prepareChannel() {
    }

    /**
     * The player's channel (id: the package name) shows a badge, as NotificationUtils creates the
     * same channel.
     */
    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
