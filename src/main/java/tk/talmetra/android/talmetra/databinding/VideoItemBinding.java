/*
 * Binds the video_item layout: a RelativeLayout root with a bottom RelativeLayout, an image, and
 * text views for date, length and title. inflate creates the view tree and delegates to bind. bind
 * is the single place that verifies the layout shape, so both entry points behave identically when
 * a view is missing.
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

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoItemBottom;

  @NonNull
  public final TextView videoItemDate;

  @NonNull
  public final ImageView videoItemImage;

  @NonNull
  public final TextView videoItemLength;

  @NonNull
  public final TextView videoItemTitle;

  private VideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoItemBottom, @NonNull TextView videoItemDate,
      @NonNull ImageView videoItemImage, @NonNull TextView videoItemLength,
      @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
    this.videoItemBottom = videoItemBottom;
    this.videoItemDate = videoItemDate;
    this.videoItemImage = videoItemImage;
    this.videoItemLength = videoItemLength;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the item root. The parent is still
    // supplied for layout params. attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order: bottom, date, image, length, title. For example, an
    // item lacking both video_item_image and video_item_title reports only video_item_image,
    // because the block exits at the first null.
    missingId: {
      id = R.id.video_item_bottom;
      RelativeLayout videoItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBottom == null) {
        break missingId;
      }

      id = R.id.video_item_date;
      TextView videoItemDate = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDate == null) {
        break missingId;
      }

      id = R.id.video_item_image;
      ImageView videoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (videoItemImage == null) {
        break missingId;
      }

      id = R.id.video_item_length;
      TextView videoItemLength = ViewBindings.findChildViewById(rootView, id);
      if (videoItemLength == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      TextView videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      // Every field is known non-null here, which backs the NonNull annotations on the public
      // fields.
      return new VideoItemBinding((RelativeLayout) rootView, videoItemBottom, videoItemDate,
          videoItemImage, videoItemLength, videoItemTitle);
    }
    // The NullPointerException carries the resource name, such as package:id/video_item_length, so
    // a layout mismatch can be traced to a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
