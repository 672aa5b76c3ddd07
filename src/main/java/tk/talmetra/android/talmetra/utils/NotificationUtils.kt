/*
 * Makes sure a notification channel whose ID is the app's package name exists, creating it with
 * low importance and badges enabled when missing.
 */
package tk.talmetra.android.talmetra.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import tk.talmetra.android.talmetra.R

object NotificationUtils {
    fun checkOrCreateNotificationChannel(context: Context) {
        val id = context.packageName

        // Below API 33 nothing is created; an existing channel is left as is, so repeated calls
        // are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = context.getString(R.string.audio_player)
            val channel = notificationManager.getNotificationChannel(id)
            if (channel == null) {
                // Low importance shows the notification without sound.
                val importance = NotificationManager.IMPORTANCE_LOW
                val newChannel = NotificationChannel(id, name, importance)
                newChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(newChannel)
            }
        }
    }
}
