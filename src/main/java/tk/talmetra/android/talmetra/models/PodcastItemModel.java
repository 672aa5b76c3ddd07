/*
 * Serializable model of one podcast feed, built either from a pipe-separated "title|url" line or
 * from stored JSON, and written back by toJSONString. parseJSONString and toJSONString use the
 * same six keys inside a top-level "podcasts" array, so a list written by one can be read back by
 * the other. Equality rests only on the stream URL, so List lookups such as indexOf or contains
 * match a feed whatever its other fields hold.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.CommonUtils;

/**
 * Model class for individual podcast. Represents the individual feeds of each podcast channel
 */
public class PodcastItemModel implements Serializable {

    private String podcastItemTitleString;
    private String podcastItemStreamURLString;

    private String podcastNameString;
    private String podcastImageURLString;
    private String podcastCityNameString;
    private String podcastSiteNameString;

    /**
     * Parse an individual item
     *
     * @param linkString String formatted as "Name|URL"
     */
    public static PodcastItemModel parse(String linkString) {
        // split takes a regular expression, so the pipe is escaped. tokens is empty only for a
        // line made solely of pipes, such as "|", because split drops trailing empty strings; that
        // case returns null.
        String[] tokens = linkString.split("\\|");
        if (tokens.length > 0) {
            PodcastItemModel model = new PodcastItemModel();
            model.setPodcastItemTitleString(CommonUtils.safeString(0, tokens));
            model.setPodcastItemStreamURLString(CommonUtils.safeString(1, tokens));
            return model;
        }
        return null;
    }

    /**
     * Returns an empty list for null or empty input. On a JSON error it prints the stack trace and
     * returns the items parsed before the failure, since each model is added only after all six
     * getString calls succeed.
     */
    public static List<PodcastItemModel> parseJSONString(String jsonString) {
        List<PodcastItemModel> modelList = new ArrayList<>();
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONObject jsonBaseObject = new JSONObject(jsonString);
                JSONArray podcastsArray = jsonBaseObject.getJSONArray("podcasts");
                for (int i = 0; i < podcastsArray.length(); i++) {
                    JSONObject podcastJsonObject = podcastsArray.getJSONObject(i);
                    PodcastItemModel model = new PodcastItemModel();
                    model.podcastItemTitleString = podcastJsonObject.getString("title");
                    model.podcastItemStreamURLString = podcastJsonObject.getString("url");
                    model.podcastNameString = podcastJsonObject.getString("name");
                    model.podcastImageURLString = podcastJsonObject.getString("imageUrl");
                    model.podcastSiteNameString = podcastJsonObject.getString("site");
                    model.podcastCityNameString = podcastJsonObject.getString("city");

                    modelList.add(model);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return modelList;
    }

    /**
     * A null or empty list gives an empty string rather than an empty array, and parseJSONString
     * reads that back as an empty list.
     */
    public static String toJSONString(List<PodcastItemModel> modelList) {
        if (modelList == null || modelList.isEmpty()) {
            return "";
        }
        JSONArray podcastsArray = new JSONArray();
        for (PodcastItemModel model : modelList) {
            JSONObject jsonObj = new JSONObject();
            try {
                // A round trip needs all six fields to be non-null, because org.json drops a key
                // whose value is null and parseJSONString requires every key.
                jsonObj.put("title", model.podcastItemTitleString);
                jsonObj.put("url", model.podcastItemStreamURLString);

                jsonObj.put("name", model.podcastNameString);
                jsonObj.put("imageUrl", model.podcastImageURLString);
                jsonObj.put("site", model.podcastSiteNameString);
                jsonObj.put("city", model.podcastCityNameString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            podcastsArray.put(jsonObj);
        }
        JSONObject mainObject = new JSONObject();

        try {
            // The array is never null here, so putOpt always adds the "podcasts" key.
            mainObject.putOpt("podcasts", podcastsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObject.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null && obj instanceof PodcastItemModel) {
            isEqual = podcastItemStreamURLString
                .equals(((PodcastItemModel) obj).getPodcastItemStreamURLString());
        }
        return isEqual;
    }

    public String getPodcastCityNameString() {
        return podcastCityNameString;
    }

    public String getPodcastImageURLString() {
        return podcastImageURLString;
    }

    public String getPodcastItemStreamURLString() {
        return podcastItemStreamURLString;
    }

    /**
     * Get the title of each podcast
     *
     * @return title of individual feed
     */
    public String getPodcastItemTitleString() {
        return podcastItemTitleString;
    }

    public String getPodcastNameString() {
        return podcastNameString;
    }

    public String getPodcastSiteNameString() {
        return podcastSiteNameString;
    }

    public void setPodcastCityNameString(String podcastCityNameString) {
        this.podcastCityNameString = podcastCityNameString;
    }

    public void setPodcastImageURLString(String podcastImageURLString) {
        this.podcastImageURLString = podcastImageURLString;
    }

    public void setPodcastItemStreamURLString(String podcastItemStreamURLString) {
        this.podcastItemStreamURLString = podcastItemStreamURLString;
    }

    public void setPodcastItemTitleString(String podcastItemTitleString) {
        this.podcastItemTitleString = podcastItemTitleString;
    }

    public void setPodcastNameString(String podcastNameString) {
        this.podcastNameString = podcastNameString;
    }

    public void setPodcastSiteNameString(String podcastSiteNameString) {
        this.podcastSiteNameString = podcastSiteNameString;
    }
}
