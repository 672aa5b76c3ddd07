/*
 * Holds one page of YouTube video results: the parsed videos, the token for the next page and the
 * total result count. parse reads the response text and hands its "items" array to
 * YoutubeVideoModel.parse. It then reads "nextPageToken" and "pageInfo.totalResults".
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeVideosCollectionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nextPageToken;
    private int videosCount;
    private ArrayList<YoutubeVideoModel> youtubeVideoModels;

    public static YoutubeVideosCollectionModel parse(String json) {

        YoutubeVideosCollectionModel youtubeVideosCollectionModel = new YoutubeVideosCollectionModel();

        // A JSONException at any step ends parsing, but the object is still returned. With no
        // "items" array, the list and token stay null and the count stays 0. With "pageInfo"
        // lacking "totalResults", the videos and token are kept and the count stays 0.
        try {

            JSONObject jsonObject = new JSONObject(json);
            youtubeVideosCollectionModel.setYoutubeVideoModels(YoutubeVideoModel.parse(jsonObject.getJSONArray("items")));

            // optString gives "" when the key is absent, so a response without a token stores ""
            // rather than null.
            String nextPageToken = jsonObject.optString("nextPageToken");
            youtubeVideosCollectionModel.setNextPageToken(nextPageToken);

            JSONObject pageinfo = jsonObject.optJSONObject("pageInfo");
            if (pageinfo != null) {
                int videoCount = pageinfo.getInt("totalResults");
                youtubeVideosCollectionModel.setVideosCount(videoCount);
            } else {
                youtubeVideosCollectionModel.setVideosCount(0);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return youtubeVideosCollectionModel;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public ArrayList<YoutubeVideoModel> getYoutubeVideoModels() {
        return youtubeVideoModels;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public void setYoutubeVideoModels(ArrayList<YoutubeVideoModel> youtubeVideoModels) {
        this.youtubeVideoModels = youtubeVideoModels;
    }
}
