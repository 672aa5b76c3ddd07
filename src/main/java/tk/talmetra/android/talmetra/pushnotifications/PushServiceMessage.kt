/*
 * Connects OneSignal events to the app: each instance registers itself with PushServiceWrapper for
 * received notifications and with OneSignal for clicks. Clicks always open HomeActivity through
 * PushServiceHandler; received notifications either open the popup at once when an activity is
 * visible or get their system notification restyled through an extender.
 */
package tk.talmetra.android.talmetra.pushnotifications

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log

import androidx.core.app.NotificationCompat

import com.onesignal.OneSignal
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationReceivedEvent

import tk.talmetra.android.talmetra.Application
import tk.talmetra.android.talmetra.R
import tk.talmetra.android.talmetra.custom.Toolbox

class PushServiceMessage(private val context: Context) : PushServiceListener {
    private val pushServiceHandler: PushServiceHandler = PushServiceHandler()

    init {
        PushServiceWrapper.addListener(this)
        Log.d("PUSH_TEST", "PushServiceCreated")
        // Each construction adds another click listener and another wrapper entry, so creating
        // this class more than once makes one click open HomeActivity once per instance.
        OneSignal.Notifications.addClickListener(object : INotificationClickListener {
            override fun onClick(event: INotificationClickEvent) {
                Log.d("PUSH_TEST", "Clicked: ${event.notification}")
                pushServiceHandler.onNotificationOpen(context, event.notification, false)
            }
        })
    }

    override fun onMessageReceived(notificationReceivedEvent: INotificationReceivedEvent) {
        val notification = notificationReceivedEvent.notification
        Log.d("PUSH_TEST", "ADDITIONAL DATA: ${notification.additionalData}")

        if (Application.isActivityVisible()) {
            pushServiceHandler.onNotificationOpen(context, notification, true)
        } else {
            // The extender runs later, when OneSignal builds the system notification; it receives
            // the builder and must return it.
            notification.setExtender { builder -> customizeNotification(this, notification, builder) }
        }
    }

    companion object {
        /**
         * Takes the instance only to reach its context for loading the launcher bitmap.
         */
        fun customizeNotification(
            message: PushServiceMessage,
            notification: IDisplayableMutableNotification,
            builder: NotificationCompat.Builder
        ): NotificationCompat.Builder {
            builder.setSmallIcon(Toolbox.getNotificationIcon())
            builder.setLargeIcon(BitmapFactory.decodeResource(message.context.resources, R.mipmap.ic_launcher_round))
            builder.setContentTitle(notification.title)
            builder.setContentText(notification.body)

            return builder
        }
    }
}
