/*
 * Gson-mapped holder for the channel list under the daily-videos-list key, plus a showonBallina
 * flag. The flag has no SerializedName, so Gson binds it by field name, and it stays false when
 * the key is absent.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyVideosChannelsItem {

    @SerializedName("daily-videos-list")
    private ArrayList<ChannelModel> dailyVideosChannels;
    private boolean showonBallina;

    public ArrayList<ChannelModel> getDailyVideosChannel() {
        return dailyVideosChannels;
    }

    public boolean isShowonBallina() {
        return showonBallina;
    }

    public void setShowonBallina(boolean showonBallina) {
        this.showonBallina = showonBallina;
    }
}
