/*
 * Callbacks for a video item click, with its channel, section title and whether it came from
 * bookmarks, and for a more-videos click.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public interface VideoListener {
    void onVideoItemClick(VideoModelInterface model, ChannelModel channelModel, String sectionTitle, Boolean isCalledFromBookmark);
    void onMoreVideosItemClick(ChannelModel channelModel);
}
