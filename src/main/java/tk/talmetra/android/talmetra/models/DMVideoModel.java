/*
 * Video model that implements VideoModelInterface and is filled from a JSON array of video
 * objects. parse builds one instance per element from keys such as owner, views_total, title,
 * duration, created_time, id, description, embed_url and thumbnail_120_url. The interface methods
 * adapt the raw fields for display: the date goes through Toolbox.videoDateString, the duration
 * through Toolbox.durationString, and the view count becomes a decimal string. Author and URL
 * return an empty string instead of null.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.Toolbox;

public class DMVideoModel implements VideoModelInterface{
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String thumbnail120URLString;
    private String embedURLString;
    private double duration;
    private String description;
    private String owner;
    /**
     * Defaults to 0, the value reported when an instance is built without parse.
     */
    private long viewsCount = 0;
    /**
     * Held in seconds; getDate multiplies by 1000 to build a Date in milliseconds.
     */
    private double createdTime;

    public static ArrayList<DMVideoModel> parse(JSONArray list) {
        ArrayList<DMVideoModel> videos = new ArrayList<DMVideoModel>();

        // Each element is parsed on its own. A JSONException prints its trace and skips only that
        // element, so the returned list can be shorter than the input but is never null.
        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject object = list.getJSONObject(i);
                DMVideoModel model = new DMVideoModel();
                // Strict getters mean any missing or mistyped key drops the whole element rather
                // than leaving one field unset.
                model.setOwner(object.getString("owner"));
                model.setViewsCount(object.getLong("views_total"));
                model.setTitle(object.getString("title"));
                model.setDuration(object.getDouble("duration"));
                model.setCreatedTime(object.getDouble("created_time"));
                model.setId(object.getString("id"));
                model.setDescription(object.getString("description"));
                model.setEmbedURLString(object.getString("embed_url"));
                model.setThumbnail120URLString(object.getString("thumbnail_120_url"));

                videos.add(model);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return videos;
    }

    @Override
    public String getAuthorName() {
        // A null owner becomes an empty string so display code gets text.
        return owner == null ? "" : owner;
    }

    public double getCreatedTime() {
        return createdTime;
    }

    @Override
    public String getDate(Context context) {
        // The cast applies to the double before multiplying, so fractional seconds are dropped:
        // 1500000000.7 becomes 1500000000, then 1500000000000 ms.
        return Toolbox.videoDateString(new Date((long) getCreatedTime() * 1000L), context);
    }

    @Override
    public String getDesc() {
        return getDescription();
    }

    public String getDescription() {
        return description;
    }

    public double getDuration() {
        return duration;
    }

    @Override
    public String getDurationString() {
        // The duration is passed as stored, in the units given by the JSON "duration" key.
        return Toolbox.durationString(getDuration());
    }

    public String getEmbedURLString() {
        return embedURLString;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getImageURLString() {
        // The 120 thumbnail URL serves as the interface's image URL.
        return getThumbnail120URLString();
    }

    public String getOwner() {
        return owner;
    }

    public String getThumbnail120URLString() {
        return thumbnail120URLString;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getTitleString() {
        return getTitle();
    }

    @Override
    public String getURLString() {
        // Returns an empty string when no embed URL was set.
        return embedURLString == null ? "" : embedURLString;
    }

    public long getViewsCount() {
        return viewsCount;
    }

    @Override
    public String getViewsCountString() {
        // Plain decimal with no grouping: 12345 becomes "12345".
        return Long.valueOf(viewsCount).toString();
    }

    @Override
    public String getVideoModelId() {
        return getId();
    }

    public void setCreatedTime(double createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEmbedURLString(String embedURLString) {
        this.embedURLString = embedURLString;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setThumbnail120URLString(String thumbnail120URLString) {
        this.thumbnail120URLString = thumbnail120URLString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewsCount(long viewsCount) {
        this.viewsCount = viewsCount;
    }
}
