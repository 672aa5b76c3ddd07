// Stand-in for OneSignal 5 (not served here): holds consent, tags, permission and click listeners; deliverNotification/openNotification play the part of the push service.
package com.onesignal

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object OneSignal {
    private const val TAG = "OneSignal"
    /** The manifest meta-data that names the app's INotificationServiceExtension, as the real SDK reads it. */
    private const val EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension"
    private const val CHANNEL_ID = "fcm_fallback_notification_channel"

    private var appContext: Context? = null
    private var appId: String? = null
    private val clickListeners = CopyOnWriteArrayList<INotificationClickListener>()
    private val tags = LinkedHashMap<String, String>()
    private val androidIds = AtomicInteger()

    @JvmStatic
    var consentRequired: Boolean = false

    @JvmStatic
    var consentGiven: Boolean = false

    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        // Only the context and app id are stored in this stub, while OneSignal also registers the
        // device for push with its servers.
        appContext = context.applicationContext
        this.appId = appId
    }

    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        override val permission: Boolean
            get() = appContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

        // No system prompt here: the answer is the permission the device holds.
        override suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = permission

        override fun addClickListener(listener: INotificationClickListener) {
            clickListeners.add(listener)
        }

        override fun removeClickListener(listener: INotificationClickListener) {
            clickListeners.remove(listener)
        }
    }

    @JvmStatic
    val User: IUserManager = object : IUserManager {
        override fun addTags(tags: Map<String, String>) {
            // Tags stay in memory in this stub, while OneSignal also sends them to its servers.
            synchronized(this@OneSignal.tags) { this@OneSignal.tags.putAll(tags) }
        }

        override fun getTags(): Map<String, String> = synchronized(tags) { LinkedHashMap(tags) }
    }

    /**
     * A push arrives: the payload's additional data must be a JSON object, else the push is dropped (null).
     * The manifest's notification service extension sees it first; unless it calls preventDefault, the
     * notification is shown in the tray. Nothing arrives before initWithContext or without consent.
     */
    @JvmStatic
    fun deliverNotification(title: String?, body: String?, additionalData: String?): INotification? {
        val context = appContext ?: return null
        if (consentRequired && !consentGiven) return null
        val data = try {
            additionalData?.let { JSONObject(it) }
        } catch (e: JSONException) {
            Log.w(TAG, "Dropped a push whose data is not JSON: $additionalData")
            return null
        }
        val id = UUID.randomUUID().toString()
        val custom = JSONObject().put("i", id).putOpt("a", data)
        val rawPayload = JSONObject().putOpt("title", title).putOpt("alert", body).put("custom", custom.toString())
        val notification = Notification(context, id, title, body, data, rawPayload.toString())
        val event = ReceivedEvent(context, notification)
        serviceExtension(context)?.onNotificationReceived(event)
        if (!event.prevented) {
            notification.display()
        }
        return notification
    }

    /** The user taps a notification: the click listeners are told, as the real SDK does. */
    @JvmStatic
    fun openNotification(notification: INotification) {
        val event = object : INotificationClickEvent {
            override val notification: INotification = notification
        }
        clickListeners.forEach { it.onClick(event) }
    }

    private fun serviceExtension(context: Context): INotificationServiceExtension? {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val className = metaData?.getString(EXTENSION_META_DATA) ?: return null
        return Class.forName(className).getDeclaredConstructor().newInstance() as INotificationServiceExtension
    }

    private class ReceivedEvent(
        override val context: Context,
        override val notification: IDisplayableMutableNotification
    ) : INotificationReceivedEvent {
        var prevented = false

        override fun preventDefault() {
            prevented = true
        }
    }

    private class Notification(
        private val context: Context,
        override val notificationId: String,
        override val title: String?,
        override val body: String?,
        override val additionalData: JSONObject?,
        override val rawPayload: String
    ) : IDisplayableMutableNotification {
        private var extender: NotificationCompat.Extender? = null
        private var displayed = false

        override fun setExtender(extender: NotificationCompat.Extender?) {
            this.extender = extender
        }

        override fun display() {
            if (displayed) return
            displayed = true
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName("Miscellaneous").build()
            )
            // No tap action is set in this stub, so tapping the tray entry reaches no click
            // listener and only openNotification tells them, while OneSignal's tap opens the app
            // and tells the listeners.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
            extender?.let { builder.extend(it) }
            NotificationManagerCompat.from(context).notify(androidIds.incrementAndGet(), builder.build())
        }
    }
}
