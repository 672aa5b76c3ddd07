/*
 * Shows one channel's videos as a horizontal row that ends with a "more videos" tile. The channel
 * model is set through setChannelModel or setVideoPageModel, and it picks either the YouTube or
 * the Dailymotion collection. getItemCount adds one slot for the trailing tile. onBindViewHolder
 * styles that last slot as the tile and every other slot as a video with click and long-press
 * handlers. setClearingFlag can force the count to zero without touching the channel model.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.managers.VideoDialogManager;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class VideoChannelVideosAdapter extends RecyclerView.Adapter<VideoChannelVideosAdapter.ViewHolder> {


    /**
     * Inner class. It keeps its own itemView reference, which the click listeners in
     * onBindViewHolder are attached to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        @BindView(R.id.video_item_image)
        ImageView videoImage;

        @BindView(R.id.video_item_title)
        TextView videoTitle;

        @BindView(R.id.video_item_date)
        TextView videoDate;

        @BindView(R.id.video_item_length)
        TextView videoDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    private Context context;
    private ChannelModel channelModel;
    private VideoListener videoListener;
    private VideoDialogManager dialogManager;
    private int sectionIndex;
    /**
     * While true, getItemCount reports zero whatever the channel model holds.
     */
    private boolean isClearing = false;

    public VideoChannelVideosAdapter(Context context, int sectionIndex, VideoListener videoListener) {
        this.context = context;
        this.videoListener = videoListener;
        this.sectionIndex = sectionIndex;
        this.dialogManager = new VideoDialogManager(context);
    }


    /**
     * Besides filling the text, this resets the scale type, duration visibility and title gravity.
     * A recycled holder may have last shown the "more" tile, which changes all three.
     */
    private void populateHolderWithContent(ViewHolder holder, String date, String duration, String title, String imageUrl, String views) {
        holder.videoDate.setText(date);
        holder.videoDuration.setText(duration);
        holder.videoTitle.setText(title);

        holder.videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.videoDuration.setVisibility(View.VISIBLE);
        holder.videoTitle.setGravity(Gravity.LEFT);

        // An empty or missing URL clears the old image. Otherwise any pending Picasso load into
        // this view is cancelled first, so an earlier request cannot finish into a reused view.
        if (imageUrl == null || imageUrl.length() == 0) {
            holder.videoImage.setImageDrawable(null);
        } else {
            Picasso.with(context).cancelRequest(holder.videoImage);
            Picasso.with(context).load(imageUrl).into(holder.videoImage, null);
        }
    }

    public DMVideosCollectionModel getDailyMotionVideosCollectionModel() {
        if (channelModel.getDmVideosCollectionModel() != null) {
            return channelModel.getDmVideosCollectionModel();
        } else {
            return null;
        }
    }

    /**
     * Counts the videos plus one trailing "more" slot. Example: 5 YouTube videos gives 6 items,
     * with positions 0 to 4 as videos and position 5 as the tile. A null collection gives 0, so no
     * tile appears either. channelModel must be set before this is called.
     */
    @Override
    public int getItemCount() {
        if (isClearing) {
            return 0;
        }
        if (channelModel.isYouTube()) {
            YoutubeVideosCollectionModel youtubeVideosCollectionModel = channelModel.getYoutubeVideosCollectionModel();
            if (youtubeVideosCollectionModel != null) {
                return youtubeVideosCollectionModel.getYoutubeVideoModels().size() + 1; //Adding additional element to represent more item in the end
            } else {
                return 0;
            }
        } else {
            DMVideosCollectionModel dmVideosCollectionModel = channelModel.getDmVideosCollectionModel();
            if (dmVideosCollectionModel != null) {
                return dmVideosCollectionModel.getDmVideoModels().size() + 1; //Adding additional element to represent more item in the end
            } else {
                return 0;
            }
        }
    }

    public YoutubeVideosCollectionModel getYoutubeVideosCollectionModel() {
        if (channelModel.getYoutubeVideosCollectionModel() != null) {
            return channelModel.getYoutubeVideosCollectionModel();
        } else {
            return null;
        }
    }

    /**
     * Only swaps the model and does not notify; callers must refresh the adapter themselves.
     */
    public void setChannelModel(ChannelModel channelModel) {
        this.channelModel = channelModel;
    }

    /**
     * Callers are expected to refresh after changing the flag so the list redraws with the forced
     * count of zero.
     */
    public void setClearingFlag(boolean shouldClear) {
        this.isClearing = shouldClear;
    }

    /**
     * Sets the same field as setChannelModel.
     */
    public void setVideoPageModel(ChannelModel videoChannelModel) {
        this.channelModel = videoChannelModel;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The last slot is always the "more" tile. It cancels any pending thumbnail load, shows a
        // centred icon and label, hides the duration and replaces the click listener.
        if (position == getItemCount() - 1) {
            Picasso.with(context).cancelRequest(holder.videoImage);
            holder.videoImage.setImageResource(R.drawable.ic_more_horiz_black);
            holder.videoImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.videoTitle.setText(context.getString(R.string.ballina_more_videos));
            holder.videoTitle.setGravity(Gravity.CENTER);
            holder.videoDate.setText("");
            holder.videoDuration.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Show more videos from the channel
                    if (videoListener != null) {
                        videoListener.onMoreVideosItemClick(channelModel);
                    }
                }
            });
        } else {
            // Declared final so the click and long-press listeners below can capture it. It is
            // null when the chosen collection is missing.
            final VideoModelInterface videoModel;
            if (channelModel.isYouTube()) {
                YoutubeVideosCollectionModel youtubeVideosCollectionModel = getYoutubeVideosCollectionModel();
                if (youtubeVideosCollectionModel != null) {
                    videoModel = youtubeVideosCollectionModel.getYoutubeVideoModels().get(position);
                } else {
                    videoModel = null;
                }
            } else {
                DMVideosCollectionModel dmVideosCollectionModel = getDailyMotionVideosCollectionModel();
                if (dmVideosCollectionModel != null) {
                    videoModel = dmVideosCollectionModel.getDmVideoModels().get(position);
                } else {
                    videoModel = null;
                }
            }
            // A listener is set on every bind, replacing the one from the holder's previous
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoListener != null) {
                        if (videoModel != null) {
                            videoListener.onVideoItemClick(videoModel, channelModel, videoModel.getTitleString(), false);
                        }
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    dialogManager.showSelectAppToShowVideoDialog(videoModel);
                    return true;
                }
            });
            // Fills the row from the chosen video, including resetting the styling left by the
            // "more" tile.
            populateHolderWithContent(holder, videoModel.getDate(context), videoModel.getDurationString(), videoModel.getTitleString(), videoModel.getImageURLString(), videoModel.getViewsCountString());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; the RecyclerView attaches the row
        // itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }
}
