/*
 * Shows ChannelModel entries as image-and-title rows and marks one of them as selected by
 * enlarging it and giving its image a white background. The selection starts at
 * videoModelHelper.getChannelPosition(). It is reported once, when that row is first bound, and
 * then moves on click or long click. ViewHolder is an inner class, so all holders share the
 * adapter's selection fields: binding restores the highlight from the position, while clicks
 * animate the views directly.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.listeners.VideoChannelListListener;
import tk.talmetra.android.talmetra.models.ChannelModel;

public class VideoChannelsAdapter extends RecyclerView.Adapter<VideoChannelsAdapter.ViewHolder> {

    private static final int SCALE_ANIMATION_DURATION = 300;
    /**
     * Scale factor for the selected row: 1.2 draws it 20% wider and taller than the others, which
     * stay at 1.
     */
    private static final float SCALE_ANIMATION_VALUE = 1.2f;
    private ArrayList<ChannelModel> categoryChannels;
    private VideoChannelListListener listener;
    private VideoModelHelper videoModelHelper;
    private Context context;
    /**
     * Last row view and image drawn as selected, kept so the next click can shrink and clear them;
     * null until a selected row is bound or clicked.
     */
    private View currentSelectedView;
    private ImageView currentSelectedImage;
    private int currentSelectedPosition;
    private boolean isLoadedFirstTime = false;

    public VideoChannelsAdapter(Context context, ArrayList<ChannelModel> categoryChannels, VideoModelHelper videoModelHelper, VideoChannelListListener listener) {
        this.context = context;
        this.categoryChannels = categoryChannels;
        this.listener = listener;
        this.videoModelHelper = videoModelHelper;
        this.currentSelectedPosition = videoModelHelper.getChannelPosition();
    }

    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }

    @Override
    public int getItemCount() {
        return categoryChannels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
                ChannelModel model = categoryChannels.get(position);
                // Both branches set scale and background explicitly because rows are reused:
                // without the else, a recycled row that once showed the selected channel would
                // stay enlarged and white.
                if (currentSelectedPosition == position) {
                    holder.itemView.setScaleX(SCALE_ANIMATION_VALUE);
                    holder.itemView.setScaleY(SCALE_ANIMATION_VALUE);
                    holder.videoChannelImage.setBackgroundResource(android.R.color.white);
                    currentSelectedView = holder.itemView;
                    currentSelectedImage = holder.videoChannelImage;
                } else {
                    holder.itemView.setScaleX(1f);
                    holder.itemView.setScaleY(1f);
                    holder.videoChannelImage.setBackgroundResource(0);
                }
                holder.videoChannelTitle.setText(model.getName());
                Picasso.with(context).load(CommonUtils.BASE_URL
                        + CommonUtils.getUrlSubstring(model.getLogo()))
                        .e(holder.videoChannelImage, null);

                // Report the initially selected channel once, on its first bind
                if (!isLoadedFirstTime) {
                    // Only binding the selected position sets the flag; rows bound before it leave
                    // it false, and if that position is never bound nothing is reported. This call
                    // passes false, unlike user clicks, which pass true.
                    if (position == currentSelectedPosition) {
                        listener.onChannelClick(videoModelHelper, position, false);
                        isLoadedFirstTime = true;
                    }
                }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_channel_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.video_channel_image)
        ImageView videoChannelImage;
        @BindView(R.id.video_item_title)
        TextView videoChannelTitle;
        private View itemView;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        private void animateClickEvent(View v) {
            // Records the new selection, then grows v and whitens its image. The previously
            // selected row shrinks back only if it is a different view, so long-pressing the
            // selected row leaves it enlarged.
            currentSelectedPosition = getAdapterPosition();
            v.animate().scaleX(SCALE_ANIMATION_VALUE).scaleY(SCALE_ANIMATION_VALUE).setDuration(SCALE_ANIMATION_DURATION).start();
            videoChannelImage.setBackgroundResource(android.R.color.white);
            if (currentSelectedView != null && !currentSelectedView.equals(v)) {
                currentSelectedView.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_ANIMATION_DURATION).start();
                currentSelectedImage.setBackgroundResource(0);
            }
            currentSelectedView = v;
            currentSelectedImage = videoChannelImage;
        }

        @Override
        public void onClick(final View v) {
            // Clicking the already selected row does nothing. The listener runs before
            // animateClickEvent, so getCurrentSelectedPosition still returns the old position
            // during that call.
            if (currentSelectedPosition != getAdapterPosition()) {
                listener.onChannelClick(videoModelHelper, getAdapterPosition(), true);
                animateClickEvent(v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike onClick, a long press reports even on the selected row, and it animates
            // first, so the listener sees the new position; onChannelClick comes before
            // onChannelLongClick. Returning true consumes the press, so no click follows it.
            animateClickEvent(v);
            listener.onChannelClick(videoModelHelper, getAdapterPosition(), true);
            listener.onChannelLongClick(categoryChannels.get(getAdapterPosition()));
            return true;
        }
    }
}
