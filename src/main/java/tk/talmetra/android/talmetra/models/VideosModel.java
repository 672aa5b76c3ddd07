/*
 * Gson-mapped catalog of video channels: daily video channel items, other channels, and popular
 * channels given as a list of maps from string keys to channel lists.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class VideosModel {

    @SerializedName("daily-videos")
    private ArrayList<DailyVideosChannelsItem> dailyVideosChannels;

    @SerializedName("other-channels")
    private ArrayList<CategoryChannelModel> otherChannels;

    @SerializedName("popular-channels")
    private ArrayList<Map<String,ArrayList<ChannelModel>>> popularChannels;


    /**
     * Returns null instead of throwing when Gson fails on malformed input. Gson also returns null
     * for null or empty input, so every caller must check the result.
     */
    public static VideosModel parse(String json) {


        try {

            Type collectionType = new TypeToken<VideosModel>() {
            }.getType();
            VideosModel model = new Gson().fromJson(json, collectionType);
            return model;

        } catch (Exception e) {
            return null;
        }

    }

    public ArrayList<DailyVideosChannelsItem> getDailyVideosChannels() {
        return dailyVideosChannels;
    }

    public ArrayList<CategoryChannelModel> getOtherChannels() {
        return otherChannels;
    }

    public ArrayList<Map<String, ArrayList<ChannelModel>>> getPopularChannels() {
        return popularChannels;
    }
}
