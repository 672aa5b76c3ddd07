/*
 * Holds a video's comment, dislike, favorite, like and view counts as strings read from a JSON
 * object. parse copies only the keys that are present, so an absent key leaves its field null and
 * the object is still returned. The class is Serializable, which lets the YoutubeVideoModel
 * holding it be serialized as well.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Statistics implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Counts are kept as the strings read from JSON, not as numbers, so a caller that needs
     * arithmetic has to convert them first.
     */
    private String commentCount;
    private String dislikeCount;
    private String favoriteCount;
    private String likeCount;
    private String viewCount;

    public static Statistics parse(JSONObject jsonObject) {

        Statistics statistics = new Statistics();

        // One try covers all five reads. If a getString call throws, the later fields stay null
        // and the partly filled object is returned instead of an exception.
        try {

            if (jsonObject.has("commentCount"))
                statistics.setCommentCount(jsonObject.getString("commentCount"));

            if (jsonObject.has("dislikeCount"))
                statistics.setDislikeCount(jsonObject.getString("dislikeCount"));

            if (jsonObject.has("favoriteCount"))
                statistics.setFavoriteCount(jsonObject.getString("favoriteCount"));

            if (jsonObject.has("likeCount"))
                statistics.setLikeCount(jsonObject.getString("likeCount"));

            if (jsonObject.has("viewCount"))
                statistics.setViewCount(jsonObject.getString("viewCount"));

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return statistics;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
