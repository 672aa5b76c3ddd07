/*
 * parse reads the first entry of the items array and keeps its id and its
 * contentDetails.relatedPlaylists.uploads value. Any JSON error is caught and printed, and the
 * channel is returned with whatever was set before the error.
 */
package tk.talmetra.android.talmetra.models;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A channel as the YouTube Data API v3 "channels" call returns it; only the uploads playlist id is
 * kept. parse returns an empty channel (null playlist id) when the answer holds no channel.
 */
public class YoutubeChannel {

    private String id;
    private String uploadsPlaylistId;

    public static YoutubeChannel parse(String json) {
        YoutubeChannel channel = new YoutubeChannel();
        try {
            JSONArray items = new JSONObject(json).getJSONArray("items");
            if (items.length() > 0) {
                JSONObject item = items.getJSONObject(0);
                // optString with a null fallback gives null when id is absent, where getString
                // would throw.
                channel.id = item.optString("id", null);
                // getJSONObject and getString throw when a key is absent; the catch then returns a
                // channel that has an id but no playlist id.
                channel.uploadsPlaylistId = item.getJSONObject("contentDetails")
                        .getJSONObject("relatedPlaylists").getString("uploads");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getUploadsPlaylistId() {
        return uploadsPlaylistId;
    }
}
