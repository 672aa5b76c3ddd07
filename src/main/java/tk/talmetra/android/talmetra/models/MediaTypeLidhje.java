/*
 * Root of a Gson-parsed document whose albanian-links array becomes a list of MediaModel. Any
 * exception during parsing is swallowed and parse returns null, so callers must check for null
 * before reading the links.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MediaTypeLidhje {

    @SerializedName("albanian-links")
    private ArrayList<MediaModel> albanianLinks;

    public static MediaTypeLidhje parse(String jsonData) {

        try {
            Gson gson = new Gson();
            // For a non-generic class, the TypeToken resolves to the class itself.
            Type listType = new TypeToken<MediaTypeLidhje>() {
            }.getType();

            return gson.fromJson(jsonData, listType);
        } catch (Exception e) {
            // malformed data yields no result
        }
        return null;

    }

    public ArrayList<MediaModel> getAlbanianLinks() {
        return albanianLinks;
    }
}
