/*
 * Shows a horizontal list of one channel's videos, then a trailing "more videos" cell. The videos
 * come from either the YouTube or the Dailymotion collection of the current ChannelModel,
 * depending on isYouTube. getItemCount and ViewHolder.bind make that choice the same way, so
 * positions line up with one list. Holders reach adapter state through static accessors and
 * through handle* methods. Outside listener objects call those methods to reach the private click
 * logic. setDailyChannelModel must be called before any list can show, since a null model yields
 * zero items.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.handlers.ClickDispatcher;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.databinding.BallinaDailyVideoItemBinding;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.managers.VideoDialogManager;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class BallinaDailyVideosAdapter extends RecyclerView
    .Adapter<BallinaDailyVideosAdapter.ViewHolder> {
  /**
   * Built once per adapter in the constructor; long-clicks use it to open the app-chooser dialog
   * for a video.
   */
  private final VideoDialogManager dialogManager;
  private ChannelModel dailyChannelModel;
  private VideoListener videoListener;
  private final Context context;

  /**
   * Dereferences dailyChannelModel without a null check, so it is only safe once a non-null model
   * has been set.
   */
  public DMVideosCollectionModel getDailyMotionVideosCollectionModel() {
    return this.dailyChannelModel.getDmVideosCollectionModel();
  }

  /**
   * Counts the list that matches the channel type and adds the "more" cell. A missing or empty
   * list returns 0, so the "more" cell never shows alone. For example, four YouTube videos give 5
   * items, and position 4 is the "more" cell.
   */
  @Override
  public int getItemCount() {
    int dailyVideosDataSize = 0;
    if (this.dailyChannelModel == null) {
      return 0;
    } else {
      if (!this.dailyChannelModel.isYouTube()) {
        if (this.getDailyMotionVideosCollectionModel() != null && this.getDailyMotionVideosCollectionModel()
            .getDmVideoModels() != null && this.getDailyMotionVideosCollectionModel()
            .getDmVideoModels().size() != 0) {
          dailyVideosDataSize = this.getDailyMotionVideosCollectionModel().getDmVideoModels().size();
        } else {
          return 0;
        }
      } else if (this.getYoutubeVideosCollectionModel() != null && this.getYoutubeVideosCollectionModel()
          .getYoutubeVideoModels() != null && this.getYoutubeVideosCollectionModel()
          .getYoutubeVideoModels().size() != 0) {
        dailyVideosDataSize = this.getYoutubeVideosCollectionModel().getYoutubeVideoModels().size();
      } else {
        return 0;
      }

      // One extra item for the trailing "more videos" entry
      return dailyVideosDataSize + 1;
    }
  }

  public YoutubeVideosCollectionModel getYoutubeVideosCollectionModel() {
    return this.dailyChannelModel.getYoutubeVideosCollectionModel();
  }

  public static VideoDialogManager getDialogManager(BallinaDailyVideosAdapter adapter) {
    return adapter.dialogManager;
  }

  public BallinaDailyVideosAdapter(Context context) {
    this.context = context;
    this.dialogManager = new VideoDialogManager(context);
  }

  /**
   * Replaces the whole source and redraws every cell, because any previous counts and positions
   * are no longer valid.
   */
  public void setDailyChannelModel(ChannelModel dailyChannelModel) {
    this.dailyChannelModel = dailyChannelModel;
    this.notifyDataSetChanged();
  }

  public void setVideoListener(VideoListener videoListener) {
    this.videoListener = videoListener;
  }

  @Override
  public BallinaDailyVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BallinaDailyVideoItemBinding inflate =
        BallinaDailyVideoItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
    return new ViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(BallinaDailyVideosAdapter.ViewHolder holder, int position) {
    holder.bind(position);
  }

  /**
   * Static accessors that the inner ViewHolder uses to reach the adapter's private fields.
   */
  public static VideoListener getVideoListener(BallinaDailyVideosAdapter adapter) {
    return adapter.videoListener;
  }

  public static Context getContext(BallinaDailyVideosAdapter adapter) {
    return adapter.context;
  }

  public static ChannelModel getDailyChannelModel(BallinaDailyVideosAdapter adapter) {
    return adapter.dailyChannelModel;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    private final BallinaDailyVideoItemBinding binding;

    public void bind(final int tmpPosition) {

      // The last position is always the "more" cell, because getItemCount adds exactly one to the
      // video count.
      if (tmpPosition == BallinaDailyVideosAdapter.this.getItemCount() - 1) {
        // Cancels any image load still pending from this holder's earlier use, so it cannot
        // overwrite the "more" icon.
        Glide.with(BallinaDailyVideosAdapter.getContext(BallinaDailyVideosAdapter.this))
                .clear(binding.videoItemImage);
        this.binding.videoItemImage.setImageResource(R.drawable.ic_more_horiz_black);
        this.binding.videoItemImage.setScaleType(ImageView.ScaleType.CENTER);
        this.binding.videoItemTitle.setText(BallinaDailyVideosAdapter.getContext(
                BallinaDailyVideosAdapter.this).getString(R.string.ballina_more_videos));
        // Gravity 17 is Gravity.CENTER. The video branch sets it back to 3, Gravity.LEFT, because
        // holders are recycled between both kinds of cell.
        this.binding.videoItemTitle.setGravity(17);
        this.binding.videoItemLength.setVisibility(View.GONE);
        // Drops a long-click listener left over from a video binding, so the "more" cell opens no
        // share dialog.
        this.itemView.setOnLongClickListener((View.OnLongClickListener) null);
        this.itemView.setOnClickListener(view -> handleMoreVideosClick(this, view));
      } else {
        VideoModelInterface videoModelInterface;
        // Picks the same list that getItemCount counted, so tmpPosition is within its bounds.
        if (BallinaDailyVideosAdapter.getDailyChannelModel(BallinaDailyVideosAdapter.this)
                .isYouTube()) {
          videoModelInterface = BallinaDailyVideosAdapter.this.getYoutubeVideosCollectionModel()
                  .getYoutubeVideoModels().get(tmpPosition);
        } else {
          videoModelInterface = BallinaDailyVideosAdapter.this.getDailyMotionVideosCollectionModel()
                  .getDmVideoModels().get(tmpPosition);
        }

        // Undoes the centring and the hidden length label that a recycled "more" cell may have
        // left.
        this.binding.videoItemTitle.setGravity(3);
        this.binding.videoItemLength.setVisibility(View.VISIBLE);
        // Both listeners are set again on every bind, because a recycled "more" cell has replaced
        // or removed them.
        this.itemView.setOnClickListener(new ClickDispatcher(6, this, videoModelInterface));
        this.itemView.setOnLongClickListener(new VideoLongClickListener(this, videoModelInterface, 0));

        this.populateHolderWithContent(videoModelInterface.getDurationString(),
            videoModelInterface.getTitleString(), videoModelInterface.getImageURLString());
      }

    }


    /**
     * Fills a video cell. The image view keeps its size rules for every item, and a missing
     * thumbnail leaves the view empty.
     */
    private void populateHolderWithContent(String videoengthString, String videoTitleString,
        String imagePath) {

      ImageUtils.setImageSize(binding.videoItemImage);
      CompatibilityUtils.setTextSizeForPixel3A(binding.videoItemTitle, 17);
      this.binding.videoItemLength.setText(videoengthString);
      this.binding.videoItemTitle.setText(videoTitleString);
      this.binding.videoItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // A null or empty path clears the drawable, so a thumbnail from the holder's earlier use
      // does not stay on screen.
      if ((imagePath != null) && (imagePath.length() != 0)) {
        // Clears any previous request before loading, so an older, slower load cannot finish over
        // the new image.
        Glide.with(BallinaDailyVideosAdapter.getContext(BallinaDailyVideosAdapter.this))
                .clear(binding.videoItemImage);
        Glide.with(BallinaDailyVideosAdapter.getContext(BallinaDailyVideosAdapter.this))
                .load(imagePath).into(binding.videoItemImage);

      } else {
        this.binding.videoItemImage.setImageDrawable(null);
      }
    }

    private void videoItemClick(VideoModelInterface videoModelItem, View view) {
      // Does nothing while no VideoListener has been set.
      if (videoListener != null) {

        videoListener.onVideoItemClick(videoModelItem, getDailyChannelModel(BallinaDailyVideosAdapter.this), videoModelItem.getTitleString(), true);

      }
    }

    /**
     * Returning true consumes the long-press, so a normal click does not fire after the dialog
     * opens.
     */
    private boolean videoItemLongClick(VideoModelInterface videoModelItem, View view) {
      getDialogManager(BallinaDailyVideosAdapter.this)
          .showSelectAppToShowVideoDialog(videoModelItem, null);
      return true;
    }

    private void moreVideosClick(View view) {
      if (videoListener != null) {
        videoListener.onMoreVideosItemClick(
            getDailyChannelModel(BallinaDailyVideosAdapter.this));
      }
    }

    public ViewHolder(BallinaDailyVideoItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * These static entry points let listener objects outside the holder call its private click
     * methods.
     */
    public static void handleVideoItemClick(ViewHolder holder, VideoModelInterface videoModel,
        View view) {
      holder.videoItemClick(videoModel, view);
    }

    public static boolean handleVideoItemLongClick(ViewHolder holder, VideoModelInterface videoModel,
        View view) {
      return holder.videoItemLongClick(videoModel, view);
    }

    public static void handleMoreVideosClick(ViewHolder holder, View view) {
      holder.moreVideosClick(view);
    }
  }
}
