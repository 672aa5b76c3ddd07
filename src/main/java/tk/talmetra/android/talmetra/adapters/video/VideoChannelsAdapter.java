/*
 * Shows a horizontal list of channels, each with a name and a logo loaded through Glide, and keeps
 * exactly one of them highlighted. The highlighted index starts as the helper's channel position
 * and changes when the user taps or long-presses an item. The highlighted item is drawn 1.2 times
 * larger with a white background behind its image. Each view holder reads and writes the adapter's
 * selection fields, so the highlight stays consistent as views are recycled. Selection changes are
 * reported to the listener together with the helper.
 */
package tk.talmetra.android.talmetra.adapters.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.databinding.VideoChannelItemBinding;
import tk.talmetra.android.talmetra.listeners.VideoChannelListListener;
import tk.talmetra.android.talmetra.models.ChannelModel;

public class VideoChannelsAdapter extends RecyclerView.Adapter<VideoChannelsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ChannelModel> categoryChannels;
    /**
     * Adapter index of the highlighted channel. It starts from the helper and is updated by
     * animateClickEvent.
     */
    private int currentSelectedPosition;
    /**
     * Last view drawn as selected. It lets the next selection shrink that view back to normal size
     * without rebinding the list.
     */
    private View currentSelectedView;
    /**
     * Set once the initial onChannelClick has fired, so later rebinds of the selected item do not
     * report it again.
     */
    private boolean isLoadedFirstTime = false;
    private final VideoChannelListListener listener;
    private final VideoModelHelper videoModelHelper;
    /**
     * Scale factor for the selected item; 1.2 makes it 20% wider and taller than the others.
     */
    private final static float SCALE_ANIMATION_VALUE = 1.2f;
    /**
     * Animation length in milliseconds, used both to grow the new selection and to shrink the old
     * one.
     */
    private final static int SCALE_ANIMATION_DURATION = 300;

    public VideoChannelsAdapter(Context context, ArrayList<ChannelModel> categoryChannels, VideoModelHelper videoModelHelper,
                                VideoChannelListListener listener) {
        this.context = context;
        this.categoryChannels = categoryChannels;
        this.listener = listener;
        this.videoModelHelper = videoModelHelper;
        // The helper supplies the first selected index, so the item at that position is
        // highlighted on its first bind.
        this.currentSelectedPosition = videoModelHelper.getChannelPosition();
    }

    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }

    @Override
    public int getItemCount() {
        return categoryChannels.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VideoChannelItemBinding binding = VideoChannelItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final VideoChannelItemBinding binding;

        public ViewHolder(VideoChannelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        private void animateClickEvent(View view) {
            // The index is stored before any animation, so the next bind or click sees the new
            // selection.
            currentSelectedPosition = getAdapterPosition();

            view.animate()
                    .scaleX(SCALE_ANIMATION_VALUE)
                    .scaleY(SCALE_ANIMATION_VALUE)
                    .setDuration(SCALE_ANIMATION_DURATION)
                    .start();
            binding.videoChannelImage.setBackgroundResource(android.R.color.white);

            // The previous view is reset only when it is a different view; reselecting the same
            // view leaves it enlarged.
            if (currentSelectedView != null && !currentSelectedView.equals(view)) {
                currentSelectedView.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(SCALE_ANIMATION_DURATION)
                        .start();
                // Resource 0 clears the background that the selection had set.
                currentSelectedView.findViewById(R.id.video_channel_image).setBackgroundResource(0);
            }

            // The tapped view becomes the one that the next selection will shrink.
            currentSelectedView = view;
        }

        public void bind(int position) {
            final ChannelModel channelModel = categoryChannels.get(position);
            // Scale and background are set in both branches, so a recycled view carries no
            // highlight from its earlier position.
            if (currentSelectedPosition == position) {
                itemView.setScaleX(SCALE_ANIMATION_VALUE);
                itemView.setScaleY(SCALE_ANIMATION_VALUE);
                binding.videoChannelImage.setBackgroundResource(android.R.color.white);
                // Records the bound selected view so that a later click can shrink it.
                currentSelectedView = itemView;
            } else {
                itemView.setScaleX(1.0f);
                itemView.setScaleY(1.0f);
                binding.videoChannelImage.setBackgroundResource(0);
            }

            binding.videoItemTitle.setText(channelModel.getName());
            // The logo URL is CommonUtils.BASE_URL followed by whatever getUrlSubstring returns
            // for the model's logo value.
            Glide.with(context)
                    .load(CommonUtils.BASE_URL + CommonUtils.getUrlSubstring(channelModel.getLogo()))
                    .into(binding.videoChannelImage);

            // Fires the initial selection callback only once per adapter, on the first bind of the
            // selected item, whichever item is bound first.
            if (!isLoadedFirstTime) {
                if (position == currentSelectedPosition) {
                    // The initial report passes false as the third argument; user clicks pass
                    // true.
                    listener.onChannelClick(videoModelHelper, position, false);
                    isLoadedFirstTime = true;
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Tapping the already selected channel, or a channel with no position yet, does nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (currentSelectedPosition != getAdapterPosition()) {
                // The listener runs before animateClickEvent, so during this callback
                // getCurrentSelectedPosition still returns the old index.
                listener.onChannelClick(videoModelHelper, getAdapterPosition(), true);
                animateClickEvent(view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return false;
            // A long press selects first, then reports the click and then the long press with that
            // item's model. Unlike onClick, it runs even on the item that is already selected.
            animateClickEvent(view);
            listener.onChannelClick(videoModelHelper, getAdapterPosition(), true);
            listener.onChannelLongClick(categoryChannels.get(getAdapterPosition()));
            return true;
        }
    }
}
