/*
 * Shows one channel's videos as a horizontal RecyclerView row, followed by a trailing "more
 * videos" cell. The adapter reads the current ChannelModel on every count and bind and picks the
 * YouTube or DM collection by isYouTube, so swapping the model through setChannelModel or
 * setVideoPageModel changes what the next refresh shows. Taps on videos and on the trailing cell
 * go to the VideoListener, while a long press on a video opens a VideoDialogManager dialog. The
 * isClearing flag forces a count of zero whatever the model holds.
 */
package tk.talmetra.android.talmetra.adapters.video;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.databinding.VideoItemBinding;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.managers.VideoDialogManager;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class VideoChannelVideosAdapter extends RecyclerView.Adapter<VideoChannelVideosAdapter.ViewHolder> {

    private final Context context;

    private final VideoListener videoListener;

    /**
     * Must be set before the adapter is attached, because getItemCount and bind dereference it
     * without a null check.
     */
    private ChannelModel channelModel;

    private final VideoDialogManager dialogManager;

    /**
     * While true, the adapter reports zero rows, hiding all content including the trailing cell.
     */
    private boolean isClearing = false;


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final VideoItemBinding binding;

        public ViewHolder(@NonNull VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void dispatchMoreVideosClick(View view) {
            if (VideoChannelVideosAdapter.this.videoListener != null) {
                VideoChannelVideosAdapter.this.videoListener.onMoreVideosItemClick(VideoChannelVideosAdapter.this.channelModel);
            }
        }

        private void dispatchVideoItemClick(VideoModelInterface videoModel, View view) {
            if(VideoChannelVideosAdapter.this.videoListener == null || videoModel == null) return;
            VideoChannelVideosAdapter.this.videoListener.onVideoItemClick(videoModel, VideoChannelVideosAdapter.this.channelModel, videoModel.getTitleString(), false);
        }

        /**
         * These static entry points forward to the holder's private click handlers.
         */
        public static void dispatchVideoItemClick(ViewHolder holder, VideoModelInterface videoModel, View view) {
            holder.dispatchVideoItemClick(videoModel, view);
        }

        public static boolean dispatchVideoItemLongClick(ViewHolder holder, VideoModelInterface videoModel, View view) {
            return holder.dispatchVideoItemLongClick(videoModel, view);
        }

        private boolean dispatchVideoItemLongClick(VideoModelInterface videoModel, View view) {
            // Passes null as the second argument and always consumes the long click by returning
            // true.
            dialogManager.showSelectAppToShowVideoDialog(videoModel, null);
            return true;
        }

        /**
         * Resets the scale type, length visibility and title gravity, because a recycled holder
         * may last have shown the centered "more" cell.
         */
        private void populateHolderWithContent(String videoDateString, String videoDurationString, String videoTitle, String thumbnailUrl) {
            binding.videoItemDate.setText(videoDateString);
            binding.videoItemLength.setText(videoDurationString);
            binding.videoItemTitle.setText(videoTitle);
            binding.videoItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.videoItemLength.setVisibility(View.VISIBLE);
            binding.videoItemTitle.setGravity(Gravity.LEFT);

            // An empty or missing URL clears the image instead of leaving a recycled thumbnail;
            // otherwise any pending Glide request on the view is cancelled before the new load
            // starts.
            if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
                binding.videoItemImage.setImageDrawable(null);
            } else {
                Glide.with(context).clear(binding.videoItemImage);
                Glide.with(context).load(thumbnailUrl).into(binding.videoItemImage);
            }
        }

        public void bind(int position) {
            // The last position is the extra "more videos" cell: with 5 videos getItemCount is 6,
            // positions 0 to 4 are videos and position 5 is this cell.
            if (position == getItemCount() - 1) {
                //last cell
                Glide.with(VideoChannelVideosAdapter.this.context).clear(binding.videoItemImage);
                // The Glide clear just before this keeps an earlier thumbnail load from
                // overwriting the icon on a recycled view.
                binding.videoItemImage.setImageResource(R.drawable.ic_more_horiz_black);
                binding.videoItemImage.setScaleType(ImageView.ScaleType.CENTER);
                binding.videoItemTitle.setText(VideoChannelVideosAdapter.this.context.getString(R.string.ballina_more_videos));
                binding.videoItemTitle.setGravity(Gravity.CENTER);
                binding.videoItemDate.setText("");
                binding.videoItemLength.setVisibility(View.GONE);

                // Click listeners are reassigned on every bind because holders are recycled across
                // positions.
                this.itemView.setOnClickListener(view -> dispatchMoreVideosClick(view));
            } else {
                VideoModelInterface videoModel = null;

                // Picks the collection by channel type. If it is absent, videoModel stays null:
                // the click handler then ignores taps and the views keep whatever they showed
                // before.
                if (VideoChannelVideosAdapter.this.channelModel.isYouTube()) {
                    YoutubeVideosCollectionModel youtubeVideosCollectionModel = getYoutubeVideosCollectionModel();
                    if (youtubeVideosCollectionModel != null) {
                        videoModel = youtubeVideosCollectionModel.getYoutubeVideoModels().get(position);
                    }
                } else {
                    DMVideosCollectionModel dMVideosCollectionModel = getDailyMotionVideosCollectionModel();
                    if (dMVideosCollectionModel != null) {
                        videoModel = dMVideosCollectionModel.getDmVideoModels().get(position);
                    }
                }

                final VideoModelInterface selectedVideo = videoModel;
                this.itemView.setOnClickListener(view -> dispatchVideoItemClick(selectedVideo, view));
                this.itemView.setOnLongClickListener(view -> dispatchVideoItemLongClick(selectedVideo, view));

                if (videoModel != null)
                    populateHolderWithContent(
                            videoModel.getDate(context),
                            videoModel.getDurationString(),
                            videoModel.getTitleString(),
                            videoModel.getImageURLString());
            }
        }
    }

    /**
     * get rows count
     * @return - rows
     */
    @Override
    public int getItemCount() {
        // Counts the videos plus one for the "more" cell, so 5 videos give 6. A missing collection
        // gives 0, which means no "more" cell either.
        if (isClearing) {
            return 0;
        } else if (channelModel.isYouTube()) {
            YoutubeVideosCollectionModel youtubeVideosCollectionModel = getYoutubeVideosCollectionModel();
            return youtubeVideosCollectionModel != null ? youtubeVideosCollectionModel.getYoutubeVideoModels().size() + 1 : 0;
        } else {
            DMVideosCollectionModel dMVideosCollectionModel = getDailyMotionVideosCollectionModel();
            return dMVideosCollectionModel != null ? dMVideosCollectionModel.getDmVideoModels().size() + 1 : 0;
        }
    }


    /**
     * bind ViewHolder
     * @param holder - ViewHolder
     * @param position - position
    */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * create ViewHolder
     * @param parent - parent ViewGroup
     * @param viewType - type
     * @return -> new crated ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoItemBinding binding = VideoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    public VideoChannelVideosAdapter(@NonNull Context context, @NonNull VideoListener videoActionListener) {
        this.context = context;
        this.videoListener = videoActionListener;
        // One dialog manager per adapter, used by the long press on every holder.
        dialogManager = new VideoDialogManager(context);
    }

    /**
     * Both setters replace channelModel without notifying; callers refresh the row themselves.
     */
    public void setVideoPageModel(ChannelModel channelModel2) {
        channelModel = channelModel2;
    }

    public DMVideosCollectionModel getDailyMotionVideosCollectionModel() {
        return channelModel.getDmVideosCollectionModel();
    }

    public YoutubeVideosCollectionModel getYoutubeVideosCollectionModel() {
        return channelModel.getYoutubeVideosCollectionModel();
    }

    /**
     * Lets a caller empty the row through getItemCount; it does not notify the RecyclerView
     * itself.
     */
    public void setClearingFlag(boolean isClearing) {
        this.isClearing = isClearing;
    }

    public void setChannelModel(ChannelModel channelModel2) {
        channelModel = channelModel2;
    }

}
