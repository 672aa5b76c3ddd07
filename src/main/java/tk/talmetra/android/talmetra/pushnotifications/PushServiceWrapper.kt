/*
 * Keeps a process-wide set of listeners and forwards each received OneSignal event to every one of
 * them in iteration order; adding the same listener twice keeps one entry.
 */
package tk.talmetra.android.talmetra.pushnotifications

import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationReceivedEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PushServiceWrapper {
    private val listeners: MutableSet<PushServiceListener> = mutableSetOf()
    /**
     * Permission requests run in this IO scope so the call does not block the caller's thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun addListener(listener: PushServiceListener) {
        listeners.add(listener)
    }

    fun onMessageReceived(notificationReceivedEvent: INotificationReceivedEvent) {
        listeners.forEach { listener ->
            listener.onMessageReceived(notificationReceivedEvent)
        }
    }

    fun removeListener(listener: PushServiceListener) {
        listeners.remove(listener)
    }

    fun requestPushPermission() {
        scope.launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }
}
