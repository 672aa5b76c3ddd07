/*
 * Binds the three view fields of a VideoAdapter.SectionViewHolder to child views of a source view,
 * and clears them again on unbind. The constructor fills the fields at once by id and checks each
 * view's type, and unbind releases the holder and nulls the same fields.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class VideoAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.SectionViewHolder target;

  public VideoAdapter$SectionViewHolder_ViewBinding(VideoAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so a missing id or a wrong view type can be reported
    // against that field. These ids must stay in step with the @BindView ids declared on
    // VideoAdapter.SectionViewHolder.
    target.sectionHeader = Utils.castView(Utils.findRequiredView(source, R.id.ballina_video_section, "field 'sectionHeader'"), R.id.ballina_video_section, "field 'sectionHeader'", TextView.class);
    target.channelsRecView = Utils.castView(Utils.findRequiredView(source, R.id.video_channels_recycler_view, "field 'channelsRecView'"), R.id.video_channels_recycler_view, "field 'channelsRecView'", RecyclerView.class);
    target.channelVideosRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.video_videos_list_recycler_view, "field 'channelVideosRecyclerView'"), R.id.video_videos_list_recycler_view, "field 'channelVideosRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.SectionViewHolder target = this.target;
    // The binding can be undone only once: the first unbind nulls target, so any later call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeader = null;
    target.channelsRecView = null;
    target.channelVideosRecyclerView = null;
  }
}
