/*
 * Lists bookmarked videos in a RecyclerView, inflating item_bookmark_video rows and giving each
 * VideoBookmarksViewHolder the shared VideoBookmarkListener. The adapter holds its own list, which
 * setItems replaces wholesale, and each bind passes the model at that position to the holder.
 */
package tk.talmetra.android.talmetra.adapters.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.viewHolder.VideoBookmarksViewHolder;
import tk.talmetra.android.talmetra.listeners.VideoBookmarkListener;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;

public class VideoBookmarksAdapter extends RecyclerView.Adapter<VideoBookmarksViewHolder> {

    private final List<VideoBookmarkModel> bookmarksVideo = new ArrayList<>();

    private final VideoBookmarkListener listener;

    public VideoBookmarksAdapter(VideoBookmarkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bookmarksVideo.size();
    }

    /**
     * Copies the given elements into the adapter's own list, replacing the earlier ones, so an
     * empty list clears the display. Later changes to the caller's list are not shown until the
     * next call.
     */
    public void setItems(List<VideoBookmarkModel> bookmarks){
        bookmarksVideo.clear();
        bookmarksVideo.addAll(bookmarks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoBookmarksViewHolder holder, int position) {
        holder.bind(bookmarksVideo.get(position));
    }

    @NonNull
    @Override
    public VideoBookmarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_video, parent,false);
        return new VideoBookmarksViewHolder(view, listener);
    }
}
