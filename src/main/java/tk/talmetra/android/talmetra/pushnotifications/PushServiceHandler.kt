/*
 * Turns a OneSignal notification into an activity launch, choosing a popup when the app is active
 * and the home screen otherwise, and passing the notification data as intent extras.
 */
package tk.talmetra.android.talmetra.pushnotifications

import android.content.Context
import android.content.Intent

import com.onesignal.notifications.INotification

import tk.talmetra.android.talmetra.Application
import tk.talmetra.android.talmetra.activities.HomeActivity
import tk.talmetra.android.talmetra.custom.CommonUtils

class PushServiceHandler {
    fun onNotificationOpen(context: Context, osNotification: INotification, isActive: Boolean) {
        val intent = Intent()

        if (isActive) {
            intent.apply {
                setClass(context, ShowPopUp::class.java)
                // NO_HISTORY keeps the popup out of the back stack; NEW_TASK is needed because the
                // context may not be an activity.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("RAW_PAYLOAD", osNotification.rawPayload)
                putExtra("PUSH_DATA", osNotification.additionalData?.toString())
                putExtra(CommonUtils.PUSH_ALERT, osNotification.body)
            }
        } else {
            intent.apply {
                setClass(context, HomeActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("PUSH_DATA", osNotification.additionalData?.toString())
            }

            (context as Application).isHandlingPushNotification = true
        }

        context.startActivity(intent)
    }
}
