// Stand-in for OneSignal 5's notifications manager (not served here): permission and click listeners.
package com.onesignal.notifications

interface INotificationsManager {
    val permission: Boolean

    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean

    fun addClickListener(listener: INotificationClickListener)

    fun removeClickListener(listener: INotificationClickListener)
}
