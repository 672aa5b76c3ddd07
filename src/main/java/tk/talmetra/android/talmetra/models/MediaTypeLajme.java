/*
 * Root of a Gson-parsed document whose albanian-media-phone array becomes a list of MediaModel.
 * parse builds a fresh Gson and a TypeToken for this class. Malformed JSON is not caught here, so
 * Gson's exception reaches the caller.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MediaTypeLajme {

    @SerializedName("albanian-media-phone")
    private ArrayList<MediaModel> albanianLinks;

    public static MediaTypeLajme parse(String jsonData) {
        Gson gson = new Gson();
        Type listType = new TypeToken<MediaTypeLajme>() {
        }.getType();
        return gson.fromJson(jsonData, listType);
    }

    public ArrayList<MediaModel> getAlbanianLinks() {
        return albanianLinks;
    }
}
