/*
 * Routes a long press on a video item to a static handler on one of three holder classes, passing
 * the holder, the video model and the view. The handler's result is returned as the consumed flag.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.adapters.video.VideoChannelVideosAdapter;
import tk.talmetra.android.talmetra.adapters.viewHolder.VideoBookmarksViewHolder;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public final class VideoLongClickListener implements View.OnLongClickListener {
    /**
     * Stored as the generic holder type; each case casts it to the holder class its kind expects,
     * so a holder that does not match its kind throws ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    public final VideoModelInterface vmi;
    public final int kind;

    public VideoLongClickListener(RecyclerView.ViewHolder holder, VideoModelInterface vmi, int kind){
        this.kind = kind;
        this.holder = holder;
        this.vmi = vmi;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                return BallinaDailyVideosAdapter.ViewHolder.handleVideoItemLongClick((BallinaDailyVideosAdapter.ViewHolder)(holder), vmi, view);
            }
            case 1: {
                return VideoChannelVideosAdapter.ViewHolder.dispatchVideoItemLongClick((VideoChannelVideosAdapter.ViewHolder)(holder), vmi, view);
            }
            default: {
                // The default case also requires vmi to be a VideoBookmarkModel.
                return VideoBookmarksViewHolder.handleLongItemClick((VideoBookmarksViewHolder) holder, (VideoBookmarkModel) vmi, view);
            }
        }
    }
}
