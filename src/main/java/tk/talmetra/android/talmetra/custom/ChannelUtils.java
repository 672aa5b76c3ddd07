/*
 * Merges grouped channel lists into one flat list. Groups are visited in list order, and channels
 * within a group in the order its map returns its values.
 */
package tk.talmetra.android.talmetra.custom;

import java.util.ArrayList;
import java.util.Map;

import tk.talmetra.android.talmetra.models.ChannelModel;

/**
 * Helpers for the channel lists of the videos feed.
 */
public class ChannelUtils {

    /**
     * Flattens the "popular-channels" groups (each a map of a key to its channels) into one list,
     * keeping the feed's order; a missing list gives an empty one.
     */
    public static ArrayList<ChannelModel> getPopularChannels(ArrayList<Map<String, ArrayList<ChannelModel>>> popularChannels) {
        ArrayList<ChannelModel> channels = new ArrayList<>();
        if (popularChannels == null) {
            return channels;
        }
        for (Map<String, ArrayList<ChannelModel>> group : popularChannels) {
            for (ArrayList<ChannelModel> groupChannels : group.values()) {
                // A group whose value is null is skipped rather than failing the addAll.
                if (groupChannels != null) {
                    channels.addAll(groupChannels);
                }
            }
        }
        return channels;
    }
}
