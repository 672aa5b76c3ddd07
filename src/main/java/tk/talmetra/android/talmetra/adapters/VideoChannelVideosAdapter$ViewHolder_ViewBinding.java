/*
 * Binds the four view fields of a VideoChannelVideosAdapter.ViewHolder to child views of an item
 * view, and clears them on unbind. The constructor resolves each id under the source view and
 * checks its type, and unbind nulls the same fields.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class VideoChannelVideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoChannelVideosAdapter.ViewHolder target;

  public VideoChannelVideosAdapter$ViewHolder_ViewBinding(VideoChannelVideosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name is passed so a missing id or a wrong view type can be reported against that
    // field. These ids must match the @BindView ids on VideoChannelVideosAdapter.ViewHolder.
    target.videoImage = Utils.castView(Utils.findRequiredView(source, R.id.video_item_image, "field 'videoImage'"), R.id.video_item_image, "field 'videoImage'", ImageView.class);
    target.videoTitle = Utils.castView(Utils.findRequiredView(source, R.id.video_item_title, "field 'videoTitle'"), R.id.video_item_title, "field 'videoTitle'", TextView.class);
    target.videoDate = Utils.castView(Utils.findRequiredView(source, R.id.video_item_date, "field 'videoDate'"), R.id.video_item_date, "field 'videoDate'", TextView.class);
    target.videoDuration = Utils.castView(Utils.findRequiredView(source, R.id.video_item_length, "field 'videoDuration'"), R.id.video_item_length, "field 'videoDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoChannelVideosAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; it nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.videoTitle = null;
    target.videoDate = null;
    target.videoDuration = null;
  }
}
