/*
 * Parses a notification payload to find its id, then keeps a running record of opens on the
 * device. One static entry point parses the payload and hands the object to a private extractor.
 * It then logs the id and, when an application context exists, overwrites the last-opened id and
 * bumps a counter in a private preferences file. Nothing is recorded before the payload parses,
 * and a missing context still leaves the log line.
 */
package tk.talmetra.android.talmetra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.Application;

/**
 * Records that the user opened a notification from its popup (ShowPopUp), where OneSignal does not
 * see the open itself: the notification's id and the number of opens are kept in the
 * "OneSignalOpens" preferences and logged.
 */
public class OneSignalUtils {

    private static final String TAG = "OneSignalUtils";
    private static final String PREFERENCES_NAME = "OneSignalOpens";
    private static final String KEY_LAST_OPENED_ID = "last_opened_notification_id";
    /**
     * Key names are fixed and are written to the same file by every call, so changing them orphans
     * the counts already stored.
     */
    private static final String KEY_OPENED_COUNT = "opened_notifications_count";

    /**
     * rawPayload is the notification's raw JSON; its id is "notificationId", else the "i" of its
     * "custom" object (the push service's own format). A payload that is not JSON is not recorded.
     */
    public static void trackNotificationOpened(String rawPayload) {
        String notificationId;
        // A JSONException from a custom string that is not JSON, raised in notificationId, is also
        // caught here, so such a payload is not recorded either.
        try {
            notificationId = notificationId(new JSONObject(rawPayload));
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "Open of a notification without a JSON payload not recorded");
            return;
        }
        Log.i(TAG, "Notification opened: " + notificationId);
        Context context = Application.getAppContext();
        // Without an application context the open is only logged, and the count does not change.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            // The count is read and rewritten in one edit, so three opens yield 3. apply() writes
            // asynchronously, so a read made right after may race the disk, though not the
            // in-memory value.
            preferences.edit()
                    .putString(KEY_LAST_OPENED_ID, notificationId)
                    .putInt(KEY_OPENED_COUNT, preferences.getInt(KEY_OPENED_COUNT, 0) + 1)
                    .apply();
        }
    }

    /**
     * Returns null when neither an id key nor a usable custom object is present; the caller then
     * logs and stores that null as the id.
     */
    private static String notificationId(JSONObject payload) throws JSONException {
        if (payload.has("notificationId")) {
            return payload.getString("notificationId");
        }
        Object custom = payload.opt("custom");
        // The custom field may arrive as a nested object or as its JSON text. Any other type, or
        // an absent field, gives no custom object.
        JSONObject customObject = custom instanceof JSONObject ? (JSONObject) custom
                : custom instanceof String ? new JSONObject((String) custom) : null;
        // optString with a null fallback keeps a missing "i" as null rather than as an empty
        // string.
        return customObject != null ? customObject.optString("i", null) : null;
    }
}
