/*
 * Builds video entries from YouTube Data API items and exposes them through VideoModelInterface.
 * parseVideosInfo takes the response text and parse walks its "items" array. fillYoutubeVideoModel
 * then copies the snippet text, the medium, high and default thumbnails, the content details and
 * the statistics into each instance. The interface getters derive display values from these: date
 * and duration are formatted through Toolbox, the image is the medium thumbnail URL, and the
 * author is the channel title.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.Toolbox;

public class YoutubeVideoModel implements VideoModelInterface {

    private static final long serialVersionUID = 1L;

    private String title;
    private String publishDate;
    private String description;
    private String channelTitle;
    private String videoId;
    private YoutubeVideoMediaModel defaultThumbnail;
    private YoutubeVideoMediaModel mediumThumbnail;
    private YoutubeVideoMediaModel highThumbnail;
    private Statistics statistics;
    private ContentDetails contentDetails;

    /**
     * Each element is parsed in its own try, so an element that is not a JSON object is skipped
     * and the loop goes on with the next one.
     */
    public static ArrayList<YoutubeVideoModel> parse(JSONArray jsonArray) {
        ArrayList<YoutubeVideoModel> items = new ArrayList<YoutubeVideoModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {

                JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
                YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
                youtubeVideoModel.fillYoutubeVideoModel(jsonObject);
                items.add(youtubeVideoModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Invalid JSON or a missing "items" array yields an empty list, never null.
     */
    public static ArrayList<YoutubeVideoModel> parseVideosInfo(String snippet) {
        try {
            JSONObject jsonData = new JSONObject(snippet);

            return parse(((JSONObject) jsonData).getJSONArray("items"));
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Every part is optional. Each sub-object is looked up with optJSONObject and skipped when
     * absent, leaving the matching fields null. Calling this again on the same instance overwrites
     * only the fields the new object carries.
     */
    public void fillYoutubeVideoModel(JSONObject jsonObject) {

        JSONObject obj = jsonObject.optJSONObject("snippet");
        if (obj != null) {
            String name;
            name = obj.optString("title");
            this.setTitle(name);

            name = obj.optString("publishedAt");
            this.setPublishDate(name);

            name = obj.optString("description");
            this.setDescription(name);

            name = obj.optString("channelTitle");
            this.setChannelTitle(name);

            // The video id comes from snippet.resourceId first. optString returns "" for a missing
            // videoId, and that empty string counts as set, so the top-level "id" fallback below
            // will not replace it.
            JSONObject obJResource = obj.optJSONObject("resourceId");
            if (obJResource != null) {
                name = obJResource.optString("videoId");
                this.setVideoId(name);
            }

            JSONObject obJthumbnails = obj.optJSONObject("thumbnails");
            if (obJthumbnails != null) {

                // Each size that is present is parsed separately. YoutubeVideoMediaModel.parse
                // returns an object even when a key inside it is missing.
                JSONObject obJthumbnails2 = obJthumbnails.optJSONObject("medium");
                if (obJthumbnails2 != null) {
                    YoutubeVideoMediaModel youtubeVideoMediaModel = YoutubeVideoMediaModel.parse(obJthumbnails2);
                    this.setMediumThumbnail(youtubeVideoMediaModel);
                }

                JSONObject obJthumbnails3 = obJthumbnails.optJSONObject("high");
                if (obJthumbnails3 != null) {
                    YoutubeVideoMediaModel youtubeVideoMediaModel = YoutubeVideoMediaModel.parse(obJthumbnails3);
                    this.setHighThumbnail(youtubeVideoMediaModel);
                }

                JSONObject obJthumbnails4 = obJthumbnails.optJSONObject("default");
                if (obJthumbnails4 != null) {
                    YoutubeVideoMediaModel youtubeVideoMediaModel = YoutubeVideoMediaModel.parse(obJthumbnails4);
                    this.setDefaultThumbnail(youtubeVideoMediaModel);
                }
            }
        }

        JSONObject obJContentDetails = jsonObject.optJSONObject("contentDetails");
        if (obJContentDetails != null) {
            ContentDetails contentDetails = ContentDetails.parse(obJContentDetails);
            this.setContentDetails(contentDetails);
        }

        JSONObject obJStatistics = jsonObject.optJSONObject("statistics");
        if (obJStatistics != null) {
            Statistics statistics = Statistics.parse(obJStatistics);
            this.setStatistics(statistics);
        }

        // Falls back to the top-level "id" only when no resourceId videoId was read. optString
        // turns a non-string id into its text form.
        if (this.getVideoId() == null && jsonObject.has("id")) {
            this.setVideoId(jsonObject.optString("id"));
        }
    }

    @Override
    public String getAuthorName() {
        return getChannelTitle();
    }

    @Override
    public String getDate(Context context) {
        // Passes the raw "publishedAt" text to Toolbox, which formats it using the Context.
        return Toolbox.videoDateString(this.getPublishDate(), context);
    }

    public YoutubeVideoMediaModel getDefaultThumbnail() {
        return defaultThumbnail;
    }

    @Override
    public String getDesc() {
        // Maps a null description to "", so callers get a non-null string. After
        // fillYoutubeVideoModel the value is already "" whenever a snippet existed but had no
        // description.
        String str = this.getDescription();
        return str == null ? "" : str;

    }

    @Override
    public String getDurationString() {

        // The raw duration from contentDetails is converted by Toolbox.parseYoutubeDuration and
        // then formatted by Toolbox.durationString. Without content details the result is "".
        if (this.getContentDetails() != null) {
            return Toolbox.durationString(Toolbox.parseYoutubeDuration(this.getContentDetails().getDuration()));
        }

        return "";
    }

    public YoutubeVideoMediaModel getHighThumbnail() {
        return highThumbnail;
    }

    @Override
    public String getImageURLString() {
        // Only the medium thumbnail is used. Returns null when the snippet had no medium entry,
        // even if high or default entries exist.
        if (this.getMediumThumbnail() != null) {
            return this.getMediumThumbnail().getUrlString();
        }
        return null;
    }

    public YoutubeVideoMediaModel getMediumThumbnail() {
        return mediumThumbnail;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    @Override
    public String getTitleString() {
        return this.getTitle();
    }

    @Override
    public String getURLString() {
        // Always returns an empty string, because no link is stored for these entries.
        return "";
    }

    @Override
    public String getVideoModelId() {
        return this.getVideoId();
    }

    @Override
    public String getViewsCountString() {
        return this.getStatistics() != null ? this.getStatistics().getViewCount() : "viewsCount";
    }

    public ContentDetails getContentDetails() {

        return contentDetails;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;
    }

    public void setDefaultThumbnail(YoutubeVideoMediaModel defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighThumbnail(YoutubeVideoMediaModel highThumbnail) {
        this.highThumbnail = highThumbnail;
    }

    public void setMediumThumbnail(YoutubeVideoMediaModel mediumThumbnail) {
        this.mediumThumbnail = mediumThumbnail;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
