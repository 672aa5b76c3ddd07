/*
 * Reads and writes three stored values: the last selected weather page and the radio search query,
 * each in its own named preference file, and push extra data in the app's default preferences.
 * Each setter writes with apply.
 */
package tk.talmetra.android.talmetra.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferencesHelper {
    /**
     * Used as the key for the weather page index inside the MotiPreferences file.
     */
    public static final String KEY_FRAGMENT_RECREATED = "reload";
    private static final String KEY_MOTI_PREFS = "MotiPreferences";
    private static final String KEY_RADIO_PREFS = "RadioPreferences";
    public static final String KEY_RADIO_QUERY = "radio_query_search";
    public static final String PUSH_ADDITIONAL_DATA = "PUSH_ADDITIONAL_DATA";
    private Context context;

    public SharedPreferencesHelper (Context context) {
        this.context = context;
    }

    public int getMotiLastSelectedPage() {
        // Returns -1 when no page has been saved yet.
        return context.getSharedPreferences(KEY_MOTI_PREFS, 0).getInt(KEY_FRAGMENT_RECREATED, -1);
    }

    public String getPushAdditionalData() {
        // Returns null when nothing is stored, and reads from the default preferences, not from
        // the named files.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PUSH_ADDITIONAL_DATA, null);
    }

    public String getRadioQueryString() {
        // Returns an empty string when no query has been saved.
        return context.getSharedPreferences(KEY_RADIO_PREFS, 0).getString(KEY_RADIO_QUERY, "");
    }

    public void setMotiLastSelectedPage(int index) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        context.getSharedPreferences(KEY_MOTI_PREFS, 0).edit().putInt(KEY_FRAGMENT_RECREATED, index).apply();
    }

    public void setPushAdditionalData(String additionalData) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PUSH_ADDITIONAL_DATA, additionalData).apply();
    }

    public void setRadioQueryString(String query) {
        context.getSharedPreferences(KEY_RADIO_PREFS, 0).edit().putString(KEY_RADIO_QUERY, query).apply();
    }

}
