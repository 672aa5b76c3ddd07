/*
 * Binds one saved video bookmark row: a thumbnail loaded through Glide, a title and a date, plus
 * handlers for delete, tap and long press. Each handler forwards the bound model to the
 * VideoBookmarkListener given at construction.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Collections;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.listeners.VideoBookmarkListener;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;

public class VideoBookmarksViewHolder extends RecyclerView.ViewHolder {

    final ImageView imageView;
    final TextView title;
    final TextView dateTitle;
    final ImageView bookmarkView;

    private final VideoBookmarkListener listener;

    public VideoBookmarksViewHolder(View view, VideoBookmarkListener listener) {
        super(view);
        this.listener = listener;

        imageView = view.findViewById(R.id.ibv_imageview);
        title = view.findViewById(R.id.ibv_video_name);
        dateTitle = view.findViewById(R.id.ibv_date_textview);
        bookmarkView = view.findViewById(R.id.ibv_bookmark_delete_icon);
    }

    /**
     * Static form of the long-press handling. It forwards the model to the holder's listener and
     * returns true to mark the event as consumed.
     */
    public static boolean handleLongItemClick(VideoBookmarksViewHolder holder, VideoBookmarkModel model, View view) {
        holder.listener.onLongItemClick(model);
        return true;
    }

    public void bind(final VideoBookmarkModel model) {
        Glide.with(itemView.getContext())
                .load(model.getImageURLString())
                .into(imageView);
        title.setText(model.getTitleString());
        // The date text is built by the model from a Context, here taken from the image view.
        dateTitle.setText(model.getDate(imageView.getContext()));
        // The delete icon sends a one-element list, so the listener's list-based call can handle a
        // single bookmark.
        bookmarkView.setOnClickListener(v -> listener.onBookmarkClick(Collections.singletonList(model)));
        // Listeners are set again on every bind, so a recycled row acts on its current model and
        // not on the one it showed before.
        itemView.setOnClickListener(v -> listener.onItemClick(model));
        // Returning true consumes the long press, so no normal click follows it.
        itemView.setOnLongClickListener(v -> {
            listener.onLongItemClick(model);
            return true;
        });
    }
}
