/*
 * Splits a mixed playlist by type into radio and podcast lists and writes each one as Gson JSON
 * under its own key in a private preferences file; the getters read a key back into a typed list.
 * Because an empty list removes its key, a playlist holding both kinds keeps both. The readers
 * return null for a missing key or unreadable JSON, so null is the only sign that nothing is
 * saved.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;

/**
 * Keeps the player's last playlist (radios or podcast episodes) across restarts, as JSON in its own
 * preferences file. Saving one kind clears the other.
 */
public class LastPlayingManager {

    private static final String PREFERENCES_NAME = "LastPlayingPreferences";
    private static final String KEY_RADIOS = "last_playing_radios";
    private static final String KEY_PODCASTS = "last_playing_podcasts";

    /**
     * A Gson instance keeps no per-call state, so one static instance is shared by all calls.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the playlist's models; items that are neither radios nor podcast episodes are left
     * out.
     */
    public static void savePlaylist(List<Object> playlist, Context context) {
        ArrayList<RadioModel> radios = new ArrayList<>();
        ArrayList<PodcastItemModel> podcasts = new ArrayList<>();
        // A null playlist counts as empty, so both keys are removed.
        if (playlist != null) {
            for (Object item : playlist) {
                if (item instanceof RadioModel) {
                    radios.add((RadioModel) item);
                } else if (item instanceof PodcastItemModel) {
                    podcasts.add((PodcastItemModel) item);
                }
            }
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        if (radios.isEmpty()) {
            editor.remove(KEY_RADIOS);
        } else {
            editor.putString(KEY_RADIOS, gson.toJson(radios));
        }
        if (podcasts.isEmpty()) {
            editor.remove(KEY_PODCASTS);
        } else {
            editor.putString(KEY_PODCASTS, gson.toJson(podcasts));
        }
        // apply writes to disk in the background, while reads in the same process see the new
        // values at once from memory.
        editor.apply();
    }

    /**
     * The saved radios, or null when none were saved.
     */
    public static List<RadioModel> getLastplayingRadios(Context context) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds RadioModel objects rather than maps.
        return read(context, KEY_RADIOS, new TypeToken<ArrayList<RadioModel>>() {
        }.getType());
    }

    /**
     * The saved podcast episodes, or null when none were saved.
     */
    public static List<PodcastItemModel> getLastplayingPodcasts(Context context) {
        return read(context, KEY_PODCASTS, new TypeToken<ArrayList<PodcastItemModel>>() {
        }.getType());
    }

    private static <T> List<T> read(Context context, String key, Type type) {
        String json = preferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // Malformed stored text gives null instead of failing the caller.
            return null;
        }
    }
}
