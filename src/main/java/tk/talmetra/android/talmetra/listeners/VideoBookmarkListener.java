/*
 * Callbacks for a tap or a long press on one VideoBookmarkModel, and for a bookmark action over a
 * whole list of them.
 */
package tk.talmetra.android.talmetra.listeners;

import java.util.List;

import tk.talmetra.android.talmetra.models.VideoBookmarkModel;

public interface VideoBookmarkListener {
    void onItemClick(VideoBookmarkModel bookmarkModel);
    void onLongItemClick(VideoBookmarkModel videoBookmarkModel);
    void onBookmarkClick(List<VideoBookmarkModel> videoBookmarkModels);

}
