/*
 * Handles OneSignal notifications as they arrive and decides how each is shown. While an app
 * activity is visible, completing the event with null keeps the notification out of the tray, and
 * a ShowPopUp activity is started at once with the payload, data and body. Otherwise a mutable
 * copy gets an extender that calls back into customizeBuilder, is completed for display, and an
 * opened handler is registered that later starts HomeActivity. The intent and osNotification
 * fields are shared between these paths.
 */
package tk.talmetra.android.talmetra.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;

public class RemoteNotificationReceivedHandler implements OneSignal.OSRemoteNotificationReceivedHandler {
    /**
     * Recreated for each received notification and filled by onNotificationOpen just before the
     * activity starts.
     */
    private Intent intent;
    /**
     * Read by customizeBuilder when the extender builds the notification, and replaced by the
     * tapped notification in the opened handler.
     */
    private OSNotification osNotification;

    private void onNotificationComplete(final OSMutableNotification mutableNotification, final OSNotificationReceivedEvent notificationReceivedEvent) {
        notificationReceivedEvent.complete(mutableNotification);
    }

    private void onNotificationOpen(final Context context, final OSNotification osNotification, final Boolean isPopUp) {
        // isPopUp is a boxed Boolean, so a null argument would throw on unboxing.
        if (isPopUp) {
            intent.setClass(context, ShowPopUp.class);
            // NEW_TASK is needed because the context passed in may not be an activity, and
            // NO_HISTORY keeps the pop-up off the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("RAW_PAYLOAD", osNotification.getRawPayload());
            intent.putExtra("PUSH_DATA", osNotification.getAdditionalData() != null ? osNotification.getAdditionalData().toString() : null);
            intent.putExtra(CommonUtils.PUSH_ALERT, osNotification.getBody());
        }
        else {
            intent.setClass(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PUSH_DATA", osNotification.getAdditionalData() != null ? osNotification.getAdditionalData().toString() : null);
            ((Application) context).setHandlingPushNotification(true);
        }

        context.startActivity(intent);
    }

    // Applies the app's icons and the received title and body to the notification builder.
    public NotificationCompat.Builder customizeBuilder(Context context, NotificationCompat.Builder builder) {
        builder.setSmallIcon(Toolbox.getNotificationIcon()); // Set our own small icon.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round)); // Set our own large icon.

        builder.setContentTitle(osNotification.getTitle());
        builder.setContentText(osNotification.getBody());

        return builder;
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        osNotification = notificationReceivedEvent.getNotification();
        intent = new Intent();

        if(Application.isActivityVisible()) {
            onNotificationComplete(null, notificationReceivedEvent);
            onNotificationOpen(context, osNotification, true);
            return;
        }

        OSMutableNotification mutableNotification = osNotification.mutableCopy();
        mutableNotification.setExtender(new NotificationBuilderExtender(this, context));
        onNotificationComplete(mutableNotification, notificationReceivedEvent);
        // Set only on the background path, and it replaces any opened handler registered earlier.
        OneSignal.setNotificationOpenedHandler(result -> {
            osNotification = result.getNotification();
            onNotificationOpen(context, osNotification, false);
        });
    }
}
