/*
 * A flat, Gson-serializable snapshot of any VideoModelInterface, used to keep a list of bookmarks
 * as one JSON string. copyOf reads every interface value once, bookmarksToJSONString writes a list
 * and parse reads it back, so the three form a round trip. Every getter returns the stored string
 * unchanged.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VideoBookmarkModel implements VideoModelInterface {

    /**
     * Fields are set either by the constructor or by Gson, which fills them by field name when
     * parse runs.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setViewsCount(String viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String date;
    private String duration;
    private String desc;
    private String imageUrl;
    private String authorName;
    private String viewsCount;
    private String urlString;
    private String id;

    public VideoBookmarkModel(String title, String date, String duration, String desc, String imageUrl, String authorName, String viewsCount, String urlString, String id) {
        this.title = title;
        this.date = date;
        this.duration = duration;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.authorName = authorName;
        this.viewsCount = viewsCount;
        this.urlString = urlString;
        this.id = id;
    }

    /**
     * The date is resolved with the given Context at copy time. The stored value is therefore the
     * already formatted string, and getDate later ignores its Context.
     */
    public static VideoBookmarkModel copyOf(VideoModelInterface model, Context context) {
        return new VideoBookmarkModel(model.getTitleString(), model.getDate(context), model.getDurationString(), model.getDesc(), model.getImageURLString(), model.getAuthorName(), model.getViewsCountString(), model.getURLString(), model.getVideoModelId());
    }

    /**
     * A null list yields an empty string, which parse turns back into an empty list rather than
     * null.
     */
    public static String bookmarksToJSONString(ArrayList<VideoBookmarkModel> bookmarks) {
        Gson gson = new Gson();
        return bookmarks == null ? "" : gson.toJson(bookmarks);
    }

    /**
     * Null, empty or malformed input gives an empty list. In the malformed case the exception is
     * caught while arrayList still holds the new empty list.
     */
    public static ArrayList<VideoBookmarkModel> parse(String json) {
        ArrayList<VideoBookmarkModel> arrayList = new ArrayList<>();
        Gson gson = new Gson();
        if (json != null && json.length() > 0) {
            try {
                Type collectionType = new TypeToken<ArrayList<VideoBookmarkModel>>() {
                }.getType();
                arrayList = gson.fromJson(json, collectionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return arrayList;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    /**
     * The Context is unused because copyOf stored an already formatted date.
     */
    @Override
    public String getDate(Context context) {
        return date;
    }

    @Override
    public String getDurationString() {
        return duration;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getImageURLString() {
        return imageUrl;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public String getViewsCountString() {
        return viewsCount;
    }

    @Override
    public String getURLString() {
        return urlString;
    }

    @Override
    public String getVideoModelId() {
        return id;
    }
}
