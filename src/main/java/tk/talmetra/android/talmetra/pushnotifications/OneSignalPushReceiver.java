/*
 * Receives each OneSignal notification through the service extension hook and passes the event to
 * PushServiceWrapper.INSTANCE for handling.
 */
package tk.talmetra.android.talmetra.pushnotifications;

import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;

public class OneSignalPushReceiver implements INotificationServiceExtension {

    @Override
    public void onNotificationReceived(INotificationReceivedEvent event) {
        PushServiceWrapper.INSTANCE.onMessageReceived(event);
    }

}
