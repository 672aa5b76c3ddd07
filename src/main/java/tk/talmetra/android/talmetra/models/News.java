/*
 * Represents a news article that can be bookmarked, read from and written to JSON with Gson. parse
 * and bookmarksToJSONString share one static Gson instance, which whichever runs first creates.
 * The bookmark time is derived lazily from the bookmarkedDate string through
 * DateUtils.getBookmarkDate and cached in bookmarkedTime, and groupByDate orders a list on that
 * cached value. The remaining members are plain accessors over the article fields, plus a
 * selection flag kept alongside them.
 */
package tk.talmetra.android.talmetra.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import tk.talmetra.android.talmetra.custom.DateUtils;

public class News extends AdModel {

    private String articleURI;

    private String title;

    private ArrayList<String> imageURLs;

    private boolean sliderMobi;

    private boolean ioswidget;

    private boolean slidshow;

    private String description;

    private ArrayList<String> imageCredits;

    private String sourceName;

    private String sourceImageURI;

    private String webTooltip;

    private String webURI;

    private String photoTooltip;

    private String photoURI;

    private String videoTooltip;

    private String videoURI;


    /**
     * bookmarkedDate is the source string; bookmarkedTime caches its parsed milliseconds, with 0
     * meaning not yet derived.
     */
    private String bookmarkedDate;
    private long bookmarkedTime = 0;

    // Selection
    private boolean isSelected;

    private double updatedTime;
    private Date newsDate;

    /**
     * Shared by all instances; it stays null until parse or bookmarksToJSONString first runs.
     */
    static private Gson gson;

    /**
     * A null list yields an empty string rather than JSON; otherwise Gson writes a JSON array of
     * the articles' fields.
     */
    public static String bookmarksToJSONString(ArrayList<News> newses) {
        if (newses == null) {
            return "";
        }
        if (gson == null) {
            gson = new Gson();
        }
        String json = gson.toJson(newses);
        return json;
    }

    /**
     * Returns null if neither parse nor bookmarksToJSONString has run yet.
     */
    public static Gson getGson() {
        return gson;
    }

    // Sorts by bookmarked time, newest first
    public static void groupByDate(ArrayList<News> newses) {
        // The list must be non-null, and the comparator calls getBookmarkedTime, so sorting also
        // fills each item's cached time. Example: times 100, 300 and 200 come out as 300, 200,
        // 100; an item whose date cannot be parsed keeps 0 and sorts after positive times. Ties
        // return 0, and Collections.sort keeps tied items in their prior order.
        Collections.sort(newses, new Comparator<News>() {
            @Override
            public int compare(News lhs, News rhs) {
                if (lhs.getBookmarkedTime() > rhs.getBookmarkedTime()) {
                    return -1;
                } else if (lhs.getBookmarkedTime() == rhs.getBookmarkedTime()) {
                    return 0;
                }
                return 1;
            }
        });
    }

    /**
     * Returns an empty list for null or empty input, and also when Gson throws, since the
     * exception is printed and the initial empty list kept.
     */
    public static ArrayList<News> parse(String json) {
        if (gson == null) {
            gson = new Gson();
        }
        ArrayList<News> newses = new ArrayList<>();
        if (json != null && json.length() > 0) {
          try {
              newses = gson.fromJson(json, new TypeToken<ArrayList<News>>() {
              }.getType());
          } catch (Exception ex) {
              ex.printStackTrace();
          }
        }
        return newses;
    }

    public String getArticleURI() {
        return articleURI;
    }

    public String getBookmarkedDate() {
        return bookmarkedDate;
    }

    /**
     * Parses bookmarkedDate only while the cached value is 0; if parsing yields null, the value
     * stays 0 and the next call tries again. A nonzero value from setBookmarkedTime takes
     * precedence over the date string.
     */
    public long getBookmarkedTime() {
        if (bookmarkedTime == 0 && !TextUtils.isEmpty(bookmarkedDate)) {
            Date date = DateUtils.getBookmarkDate(bookmarkedDate);
            if (date != null) {
                bookmarkedTime = date.getTime();
            }
        }
        return bookmarkedTime;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getImageCredits() {
        return imageCredits;
    }

    public ArrayList<String> getImageURLs() {
        return imageURLs;
    }

    public Date getNewsDate() {
        return newsDate;
    }

    public String getPhotoTooltip() {
        return photoTooltip;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public String getSourceImageURI() {
        return sourceImageURI;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public double getUpdatedTime() {
        return updatedTime;
    }

    public String getVideoTooltip() {
        return videoTooltip;
    }

    public String getVideoURI() {
        return videoURI;
    }

    public String getWebTooltip() {
        return webTooltip;
    }

    public String getWebURI() {
        return webURI;
    }

    public boolean isIosWidget() {
        return ioswidget;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSliderMobi() {
        return sliderMobi;
    }

    public void setArticleURI(String articleURI) {
        this.articleURI = articleURI;
    }

    public void setBookmarkedDate(String bookmarkedDate) {
        this.bookmarkedDate = bookmarkedDate;
    }

    /**
     * Setting 0 makes getBookmarkedTime derive the time from bookmarkedDate again on its next
     * call.
     */
    public void setBookmarkedTime(long bookmarkedTime) {
        this.bookmarkedTime = bookmarkedTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageCredits(ArrayList<String> imageCredits) {
        this.imageCredits = imageCredits;
    }

    public void setImageURLs(ArrayList<String> imageURLs) {
        this.imageURLs = imageURLs;
    }

    public void setIosWidget(boolean ioswidget) {
        this.ioswidget = ioswidget;
    }

    public void setNewsDate(Date newsDate) {
        this.newsDate = newsDate;
    }

    public void setPhotoTooltip(String photoTooltip) {
        this.photoTooltip = photoTooltip;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSliderMobi(boolean sliderMobi) {
        this.sliderMobi = sliderMobi;
    }

    public void setSourceImageURI(String sourceImageURI) {
        this.sourceImageURI = sourceImageURI;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedTime(double updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVideoTooltip(String videoTooltip) {
        this.videoTooltip = videoTooltip;
    }

    public void setVideoURI(String videoURI) {
        this.videoURI = videoURI;
    }

    public void setWebTooltip(String webTooltip) {
        this.webTooltip = webTooltip;
    }

    public void setWebURI(String webURI) {
        this.webURI = webURI;
    }

    @Override
    public String toString() {
        // Lists every instance field by name; the static Gson is not included.
        return "News{" +
                "articleURI='" + articleURI + '\'' +
                ", title='" + title + '\'' +
                ", imageURLs=" + imageURLs +
                ", sliderMobi=" + sliderMobi +
                ", ioswidget=" + ioswidget +
                ", slidshow=" + slidshow +
                ", description='" + description + '\'' +
                ", imageCredits=" + imageCredits +
                ", sourceName='" + sourceName + '\'' +
                ", sourceImageURI='" + sourceImageURI + '\'' +
                ", webTooltip='" + webTooltip + '\'' +
                ", webURI='" + webURI + '\'' +
                ", photoTooltip='" + photoTooltip + '\'' +
                ", photoURI='" + photoURI + '\'' +
                ", videoTooltip='" + videoTooltip + '\'' +
                ", videoURI='" + videoURI + '\'' +
                ", bookmarkedDate='" + bookmarkedDate + '\'' +
                ", bookmarkedTime=" + bookmarkedTime +
                ", isSelected=" + isSelected +
                ", updatedTime=" + updatedTime +
                ", newsDate=" + newsDate +
                '}';
    }

    @Override
    public boolean isAd() {
        // News articles report themselves as non-ad content.
        return false;
    }
}
