/*
 * Inflates or wraps one daily-video card and resolves its thumbnail, length and title views by id,
 * in that order, failing at creation if any of them is absent. The fields are final and set once,
 * so reading them later needs no further lookups.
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

/**
 * Binds ballina_daily_video_item, one card of the home screen's daily videos row: thumbnail,
 * length and title. All three views are required.
 */
public final class BallinaDailyVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Thumbnail target; this binding only finds the view and loads nothing into it.
   */
  @NonNull
  public final ImageView videoItemImage;

  /**
   * Length and title are separate TextViews, and both are required in the layout just as the image
   * is.
   */
  @NonNull
  public final TextView videoItemLength;

  @NonNull
  public final TextView videoItemTitle;

  private BallinaDailyVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoItemImage, @NonNull TextView videoItemLength,
      @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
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
  public static BallinaDailyVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallinaDailyVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.ballina_daily_video_item, parent, false);
    // When attached, the same root is both added to the parent and wrapped by bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallinaDailyVideoItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // Each id is stored in id before its lookup, so after a break it still names the view that was
    // not found: with the image present and the length absent, the message names
    // video_item_length.
    missingId: {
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

      // Reached only when all three lookups succeed; the root must also be a RelativeLayout.
      return new BallinaDailyVideoItemBinding((RelativeLayout) rootView, videoItemImage,
          videoItemLength, videoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
