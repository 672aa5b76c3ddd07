/*
 * Callback contract for code that handles each received OneSignal notification event.
 */
package tk.talmetra.android.talmetra.pushnotifications;

import com.onesignal.notifications.INotificationReceivedEvent;

public interface PushServiceListener  {

    void onMessageReceived(INotificationReceivedEvent event);
}
