/*
 * Inflates or wraps the video channel list screen's layout and resolves its list, overlay,
 * progress bar and swipe-to-refresh container by id in one pass, keeping them in final fields. The
 * lookups run in a fixed order and stop at the first one that fails, so the thrown message names
 * only that id even when several views are missing.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/**
 * Binds activity_video_channel_list: the channel's video list inside its pull-to-refresh layout,
 * and the overlay and progress shown while the first page loads. All four views are required.
 */
public final class ActivityVideoChannelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView activityVideoChannelListview;

  /**
   * Typed as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View activityVideoChannelOverlay;

  @NonNull
  public final ProgressBar progress;

  /**
   * Found by id anywhere under the root; the binding does not check how it nests with the list.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityVideoChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView activityVideoChannelListview, @NonNull View activityVideoChannelOverlay,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.activityVideoChannelListview = activityVideoChannelListview;
    this.activityVideoChannelOverlay = activityVideoChannelOverlay;
    this.progress = progress;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.activity_video_channel_list, parent, false);
    if (attachToParent) {
      // The root is added after inflating, so the binding wraps the layout's own root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChannelListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // The labelled block sends every missing view to the single error path below; reaching the end
    // of the block means all four views were found.
    missingId: {
      id = R.id.activity_video_channel_listview;
      ListView activityVideoChannelListview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoChannelListview == null) {
        break missingId;
      }

      id = R.id.activity_video_channel_overlay;
      View activityVideoChannelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoChannelOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Looked up last, so if it and an earlier view are both missing, the error names the earlier
      // one.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityVideoChannelListBinding((RelativeLayout) rootView,
          activityVideoChannelListview, activityVideoChannelOverlay, progress, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so inflate and bind fail the same way whichever view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
