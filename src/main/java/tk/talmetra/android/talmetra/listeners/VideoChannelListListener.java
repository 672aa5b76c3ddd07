/*
 * Channel list callbacks: a click with its helper, an int choice and a load-more flag, and a long
 * click on a ChannelModel.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.models.ChannelModel;

public interface VideoChannelListListener {
    void onChannelClick(VideoModelHelper model, int which, boolean isLoadMore);
    void onChannelLongClick(ChannelModel item);
}
