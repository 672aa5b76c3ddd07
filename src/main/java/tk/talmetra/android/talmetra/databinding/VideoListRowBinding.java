/*
 * Binds the video_list_row layout: a RelativeLayout root holding two TextViews, two inner
 * RelativeLayouts and a TwoWayView. The inflate overloads build the tree and hand it to bind. bind
 * checks the five children in a fixed order and throws naming the first missing id. A returned
 * binding therefore has every public field populated.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

import twowayview.TwoWayView;

public final class VideoListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView videoRowChannelTextview;

  @NonNull
  public final RelativeLayout videoRowHorizontalHolder;

  @NonNull
  public final TwoWayView videoRowHorizontalListview;

  @NonNull
  public final TextView videoRowSeeMoreTextview;

  @NonNull
  public final RelativeLayout videoRowTop;

  private VideoListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView videoRowChannelTextview,
      @NonNull RelativeLayout videoRowHorizontalHolder,
      @NonNull TwoWayView videoRowHorizontalListview, @NonNull TextView videoRowSeeMoreTextview,
      @NonNull RelativeLayout videoRowTop) {
    this.rootView = rootView;
    this.videoRowChannelTextview = videoRowChannelTextview;
    this.videoRowHorizontalHolder = videoRowHorizontalHolder;
    this.videoRowHorizontalListview = videoRowHorizontalListview;
    this.videoRowSeeMoreTextview = videoRowSeeMoreTextview;
    this.videoRowTop = videoRowTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the row itself, not the parent. This matters
    // because bind casts root to RelativeLayout and searches beneath it. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.video_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go channel text, horizontal holder, horizontal list, see-more text, then top. If
    // video_row_top is the only one absent, the first four succeed and id is R.id.video_row_top at
    // the break. A lookup whose view exists but has a different class than its declared type is
    // not caught by the null check.
    missingId: {
      id = R.id.video_row_channel_textview;
      TextView videoRowChannelTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoRowChannelTextview == null) {
        break missingId;
      }

      id = R.id.video_row_horizontal_holder;
      RelativeLayout videoRowHorizontalHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoRowHorizontalHolder == null) {
        break missingId;
      }

      id = R.id.video_row_horizontal_listview;
      TwoWayView videoRowHorizontalListview = ViewBindings.findChildViewById(rootView, id);
      if (videoRowHorizontalListview == null) {
        break missingId;
      }

      id = R.id.video_row_see_more_textview;
      TextView videoRowSeeMoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoRowSeeMoreTextview == null) {
        break missingId;
      }

      id = R.id.video_row_top;
      RelativeLayout videoRowTop = ViewBindings.findChildViewById(rootView, id);
      if (videoRowTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. This
      // is checked only after all five children were found.
      return new VideoListRowBinding((RelativeLayout) rootView, videoRowChannelTextview,
          videoRowHorizontalHolder, videoRowHorizontalListview, videoRowSeeMoreTextview,
          videoRowTop);
    }
    // The message names the id left by the failing step, resolved as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
