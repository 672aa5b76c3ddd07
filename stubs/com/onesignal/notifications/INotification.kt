// Stand-in for OneSignal 5's notification model (not served here): what a received push carries.
package com.onesignal.notifications

import androidx.core.app.NotificationCompat
import org.json.JSONObject

/**
 * OneSignal's notification also carries more fields, such as a launch URL and a group key.
 */
interface INotification {
    val notificationId: String
    val title: String?
    val body: String?
    val additionalData: JSONObject?
    val rawPayload: String
}

interface IDisplayableNotification : INotification {
    fun display()
}

interface IMutableNotification : INotification {
    fun setExtender(extender: NotificationCompat.Extender?)
}

interface IDisplayableMutableNotification : IDisplayableNotification, IMutableNotification
