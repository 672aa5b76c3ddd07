/*
 * Lists popular channels in a horizontal RecyclerView, followed by one trailing "more videos"
 * cell. Each holder keeps a reference to the adapter's single channel list, so changes made by
 * setChannels or clear are visible to holders that already exist. A tap on a channel sends its
 * adapter position to the ChannelListener. A tap on the "more" cell goes to the
 * BallinaRadioVideoLastItemListener through LastItemClickListener.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.listeners.BallinaRadioVideoLastItemListener;
import tk.talmetra.android.talmetra.listeners.ChannelListener;
import tk.talmetra.android.talmetra.models.ChannelModel;

public class BallinaVideosAdapter extends RecyclerView.Adapter<BallinaVideosAdapter.ViewHolder> {

  /**
   * The list object is never replaced, only cleared and refilled, because holders hold on to this
   * same reference.
   */
  private ArrayList<ChannelModel> popularChannels = new ArrayList<>();
  private ChannelListener listener;
  private BallinaRadioVideoLastItemListener lastItemListener;

  /**
   * Copies the given channels into the list but does not call notifyDataSetChanged, so the caller
   * must refresh the view. A null argument would throw in addAll.
   */
  public void setChannels(ArrayList<ChannelModel> channels) {
    popularChannels.clear();
    popularChannels.addAll(channels);
  }
  public void setChannelListener(ChannelListener listener) {
    this.listener = listener;
  }

  public void setLastItemListener(BallinaRadioVideoLastItemListener listener) {
    lastItemListener = listener;
  }

  /**
   * Also skips notification; after a refresh, getItemCount returns 0, so the "more" cell
   * disappears as well.
   */
  public void clear() {
    popularChannels.clear();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public TextView videoTitle;
    public ImageView videoImage;

    private ChannelListener listener;
    private Context context;

    private List<ChannelModel> channels;

    public CardView cardView;

    /**
     * The listener is captured at creation, so setChannelListener must be called before holders
     * are created, or those holders keep the old value.
     */
    public ViewHolder(Context context, View itemView, ChannelListener listener,
        List<ChannelModel> channels) {
      super(itemView);
      this.context = context;
      this.listener = listener;
      this.channels = channels;

      videoTitle = (TextView) itemView.findViewById(R.id.video_item_title);
      videoImage = (ImageView) itemView.findViewById(R.id.video_item_image);
      cardView = (CardView) itemView.findViewById(R.id.ballina_video_item_imageview_container);
      // Channel clicks are set once per holder; binding the "more" cell replaces them, and later
      // channel binds restore them.
      videoTitle.setOnClickListener(this);
      videoImage.setOnClickListener(this);
    }

    /**
     * These static entry points forward to the private last-item handlers. Image and title both
     * end in onLastVideoClicked.
     */
    public static void handleLastTitleClick(BallinaRadioVideoLastItemListener lastItemListener, View view) {
      lastTitleClick(lastItemListener, view);
    }

    public static void handleLastImageClick(BallinaRadioVideoLastItemListener lastItemListener, View view) {
      lastImageClick(lastItemListener, view);
    }

    private static void lastImageClick(BallinaRadioVideoLastItemListener lastItemListener, View view) {
      lastItemListener.onLastVideoClicked();
    }

    private static void lastTitleClick(BallinaRadioVideoLastItemListener lastItemListener, View view) {
      lastItemListener.onLastVideoClicked();
    }

    public void bind(ArrayList<ChannelModel> channels, int position,
        BallinaRadioVideoLastItemListener lastItemListener) {
      ImageUtils.setImageSize(videoImage);
      CompatibilityUtils.setTextSizeForPixel3A(videoTitle, 17);
      // position equals the list size only for the extra cell that getItemCount adds. For example,
      // three channels give 4 items, and position 3 is the "more" cell.
      if (position == channels.size()) {
        videoImage.setImageResource(R.drawable.ic_more_horiz_black);
        videoImage.setScaleType(ImageView.ScaleType.CENTER);
        videoTitle.setText(R.string.ballina_more_videos);
        videoImage.setOnClickListener(new LastItemClickListener(lastItemListener, 1));
        videoTitle.setOnClickListener(new LastItemClickListener(lastItemListener, 0));
      } else {
        ChannelModel channel = channels.get(position);
        // Puts back the scale type and the channel click listeners that a recycled "more" cell may
        // have replaced.
        videoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imageURL = channel.getLogo();
        // The logo is loaded from BASE_URL plus the part of the stored logo URL that
        // getUrlSubstring returns.
        Glide.with(context)
            .load(CommonUtils.BASE_URL + CommonUtils.getUrlSubstring(imageURL))
            .into(videoImage);
        videoTitle.setText(channel.getName());
        videoTitle.setOnClickListener(this);
        videoImage.setOnClickListener(this);
      }
    }

    @Override
    public void onClick(View v) {
      // NO_POSITION means the holder is being removed or is waiting for layout, so there is no
      // valid index to report.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      listener.onChannelClick(getAdapterPosition());
    }
  }

  @Override
  public BallinaVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contactView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.ballina_videos_item, parent, false);
    ViewHolder viewHolder = new ViewHolder(parent.getContext(), contactView, listener, popularChannels);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(BallinaVideosAdapter.ViewHolder holder, int position) {
    holder.bind(popularChannels, position, lastItemListener);
  }

  /**
   * An empty list gives 0 so that no lone "more" cell is shown; otherwise the count is one more
   * than the number of channels.
   */
  @Override
  public int getItemCount() {
    if (popularChannels.size() > 0) {
      return popularChannels.size() + 1;
    } else {
      return 0;
    }
  }

}
