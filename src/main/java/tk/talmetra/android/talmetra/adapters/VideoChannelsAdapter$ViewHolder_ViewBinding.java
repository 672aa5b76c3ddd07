/*
 * Wires a channel row's image and title views into VideoChannelsAdapter.ViewHolder and releases
 * them in unbind; the holder's ButterKnife.bind call creates it, and unbind may run at most once.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class VideoChannelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoChannelsAdapter.ViewHolder target;

  public VideoChannelsAdapter$ViewHolder_ViewBinding(VideoChannelsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is looked up by id inside the inflated row. A missing id, or a view of another
    // class, fails here with a message naming the field.
    target.videoChannelImage = Utils.castView(Utils.findRequiredView(source, R.id.video_channel_image, "field 'videoChannelImage'"), R.id.video_channel_image, "field 'videoChannelImage'", ImageView.class);
    target.videoChannelTitle = Utils.castView(Utils.findRequiredView(source, R.id.video_item_title, "field 'videoChannelTitle'"), R.id.video_item_title, "field 'videoChannelTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoChannelsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoChannelImage = null;
    target.videoChannelTitle = null;
  }
}
