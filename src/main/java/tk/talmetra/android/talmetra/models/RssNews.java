/*
 * Parses a JSON document whose "rss-news" array becomes a list of NewsSection objects, using one
 * lazily created Gson instance shared by all calls.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RssNews {

    @SerializedName("rss-news")
    private ArrayList<NewsSection> rssNews;

    private static Gson gson = null;

    public static RssNews parse(String json) {

        if (gson == null) {
            gson = new Gson();
        }

        // in case of null or empty input return an empty model
        RssNews rssNews = new RssNews();

        if (json != null && json.length() > 0) {

            Type collectionType = new TypeToken<RssNews>() {
            }.getType();
            // Gson's result replaces the empty model. A JsonSyntaxException from malformed input
            // is not caught here and reaches the caller.
            RssNews result = gson.fromJson(json, collectionType);
            rssNews = result;

        }

        return rssNews;
    }

    public ArrayList<NewsSection> getRssNews() {
        // Null when the input was null or empty, or when the JSON had no "rss-news" key.
        return rssNews;
    }

    public void setRssNews(ArrayList<NewsSection> rssNews) {
        this.rssNews = rssNews;
    }
}
