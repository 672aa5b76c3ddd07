/*
 * Describes one video page by title, id and two flags: whether it is a channel and whether it
 * comes from YouTube. parse builds a list of pages from the "items" array of a JSON object. The
 * YouTube and DM video collection fields are not filled by parse and stay null until their setters
 * are called. The class is Serializable together with the collection models it may hold.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.CommonUtils;

public class VideoPageModel implements Serializable{

    private static final long serialVersionUID = 1L;

    private String title;
    private String pageId;
    private boolean isChannel;
    private boolean isYouTube;
    private YoutubeVideosCollectionModel youtubeVideosCollectionModel;
    private DMVideosCollectionModel dmVideosCollectionModel;

    /**
     * Malformed JSON or a missing "items" array yields an empty list. If a later entry is not an
     * object, the loop stops there, but pages already added are kept.
     */
    public static ArrayList<VideoPageModel> parse(String json) {

        ArrayList<VideoPageModel> videoPageModels = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(json);
            JSONArray entries = jsonObject.getJSONArray("items");
            String name;

            for (int j = 0; j < entries.length(); j++) {

                JSONObject obj = entries.getJSONObject(j);

                VideoPageModel page = new VideoPageModel();

                // optString gives an empty string for a missing key, so an absent title or id
                // becomes "" rather than null.
                name = obj.optString("title");
                page.setTitle(name);

                name = obj.optString("id");
                page.setPageId(name);

                // Both flags arrive as strings and are converted by
                // CommonUtils.booleanFromJSONString. A missing key passes an empty string to it.
                name = obj.optString("isChannel");
                page.setChannel(CommonUtils.booleanFromJSONString(name));

                name = obj.optString("isYouTube");
                page.setYouTube(CommonUtils.booleanFromJSONString(name));

                videoPageModels.add(page);

            }

        }catch (JSONException e) {

            e.printStackTrace();
        }

        return videoPageModels;
    }

    public DMVideosCollectionModel getDmVideosCollectionModel() {
        return dmVideosCollectionModel;
    }

    public String getPageId() {
        return pageId;
    }

    public String getTitle() {
        return title;
    }

    public YoutubeVideosCollectionModel getYoutubeVideosCollectionModel() {
        return youtubeVideosCollectionModel;
    }

    public boolean isChannel() {
        return isChannel;
    }

    public boolean isYouTube() {
        return isYouTube;
    }

    public void setChannel(boolean channel) {
        isChannel = channel;
    }

    public void setDmVideosCollectionModel(DMVideosCollectionModel dmVideosCollectionModel) {
        this.dmVideosCollectionModel = dmVideosCollectionModel;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYouTube(boolean youTube) {
        isYouTube = youTube;
    }

    public void setYoutubeVideosCollectionModel(YoutubeVideosCollectionModel youtubeVideosCollectionModel) {
        this.youtubeVideosCollectionModel = youtubeVideosCollectionModel;
    }
}
