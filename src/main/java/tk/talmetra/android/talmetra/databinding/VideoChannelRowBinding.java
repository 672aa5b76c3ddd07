/*
 * Binds the video_channel_row layout, a RelativeLayout containing two ImageViews and four
 * TextViews. Callers inflate the layout or pass an existing view to bind. bind checks the six
 * children in declaration order and either returns a fully populated binding or throws naming the
 * first one it could not find.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class VideoChannelRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoArrowImageview;

  @NonNull
  public final TextView videoChannelDateTextview;

  @NonNull
  public final ImageView videoChannelImageview;

  @NonNull
  public final TextView videoChannelNameTextview;

  @NonNull
  public final TextView videoItemDate;

  @NonNull
  public final TextView videoItemViews;

  private VideoChannelRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoArrowImageview, @NonNull TextView videoChannelDateTextview,
      @NonNull ImageView videoChannelImageview, @NonNull TextView videoChannelNameTextview,
      @NonNull TextView videoItemDate, @NonNull TextView videoItemViews) {
    this.rootView = rootView;
    this.videoArrowImageview = videoArrowImageview;
    this.videoChannelDateTextview = videoChannelDateTextview;
    this.videoChannelImageview = videoChannelImageview;
    this.videoChannelNameTextview = videoChannelNameTextview;
    this.videoItemDate = videoItemDate;
    this.videoItemViews = videoItemViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChannelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChannelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps root as the row itself. Had
    // LayoutInflater attached it, the returned view would be the parent, and the six lookups in
    // bind would run against the parent instead of the row.
    View root = inflater.inflate(R.layout.video_channel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChannelRowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, which is what makes the error message accurate. If the
    // first four views exist but video_item_date does not, the break happens with id equal to
    // R.id.video_item_date, and video_item_views is never searched.
    missingId: {
      id = R.id.video_arrow_imageview;
      ImageView videoArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (videoArrowImageview == null) {
        break missingId;
      }

      id = R.id.video_channel_date_textview;
      TextView videoChannelDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelDateTextview == null) {
        break missingId;
      }

      id = R.id.video_channel_imageview;
      ImageView videoChannelImageview = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelImageview == null) {
        break missingId;
      }

      id = R.id.video_channel_name_textview;
      TextView videoChannelNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelNameTextview == null) {
        break missingId;
      }

      id = R.id.video_item_date;
      TextView videoItemDate = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDate == null) {
        break missingId;
      }

      id = R.id.video_item_views;
      TextView videoItemViews = ViewBindings.findChildViewById(rootView, id);
      if (videoItemViews == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null. The root itself must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new VideoChannelRowBinding((RelativeLayout) rootView, videoArrowImageview,
          videoChannelDateTextview, videoChannelImageview, videoChannelNameTextview, videoItemDate,
          videoItemViews);
    }
    // The reported name comes from the id left by the failing step, resolved through the root's
    // own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
