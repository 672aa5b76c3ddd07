package tk.talmetra.android.talmetra.fragments;

import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

/**
 * Listener for the daily videos strip; every click is tracked under the fixed label "Daily Videos"
 * before navigating.
 */
class BallinaFragment$10$1 implements VideoListener
{
    final BallinaFragment$10 this$1;
    
    public BallinaFragment$10$1(final BallinaFragment$10 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onMoreVideosItemClick(final ChannelModel channelModel) {
        this.this$1.this$0.analyticsTrackerManager.trackBallinaVideoChannelItemClick("Daily Videos");
        BallinaFragment.getNavigator(this.this$1.this$0).showVideoChannelListActivity(channelModel.getName(), channelModel, "Daily Videos", true);
    }
    
    @Override
    public void onVideoItemClick(final VideoModelInterface videoModelInterface, final ChannelModel channelModel, final String s, final Boolean b) {
        this.this$1.this$0.analyticsTrackerManager.trackBallinaVideoItemClick(s);
        // Two tracking calls are made per click, one with the passed label and one without.
        this.this$1.this$0.analyticsTrackerManager.trackBallinaVideoItemClick();
        // Videos open in a web popup built from the video id, not in the channel list.
        BallinaFragment.getNavigator(this.this$1.this$0).showWebPopup("https://www.youtube.com/watch?v=" + videoModelInterface.getVideoModelId());
    }
}
