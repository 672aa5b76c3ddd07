// Stand-in for OneSignal 5's click hook (not served here): told when the user opens a notification.
package com.onesignal.notifications

interface INotificationClickEvent {
    /**
     * OneSignal's event also holds the click result.
     */
    val notification: INotification
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}
