// Stand-in for OneSignal 5's receive hook (not served here): the event handed to the notification service extension.
package com.onesignal.notifications

import android.content.Context

interface INotificationReceivedEvent {
    val context: Context
    val notification: IDisplayableMutableNotification

    /** The SDK then shows nothing in the tray for this notification. */
    fun preventDefault()
}

/** Named in the manifest by the meta-data `com.onesignal.NotificationServiceExtension`. */
interface INotificationServiceExtension {
    fun onNotificationReceived(event: INotificationReceivedEvent)
}
