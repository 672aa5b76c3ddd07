/*
 * Callbacks for pressing a video model, for pressing more videos for a channel with a tag, and for
 * a view being shown with a VideoModelHelper.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public interface VideoListListener {
    void didPressedOnVideoModel(VideoModelInterface channel);
    void didPressedOnMoreVideos(ChannelModel cmiTag, String tag);
    void didShowViewWithVideoModelHelper(VideoModelHelper helper);
}
