/*
 * Binds the video_channel_item layout, a RelativeLayout that holds an ImageView, a CardView, an
 * inner RelativeLayout and a title TextView. Whether the view was just inflated or came from
 * elsewhere, both inflate overloads funnel into bind, so the same lookup order and failure rule
 * apply.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class VideoChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoChannelImage;

  @NonNull
  public final CardView videoChannelImageCard;

  @NonNull
  public final RelativeLayout videoItemBottom;

  @NonNull
  public final TextView videoItemTitle;

  private VideoChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoChannelImage, @NonNull CardView videoChannelImageCard,
      @NonNull RelativeLayout videoItemBottom, @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
    this.videoChannelImage = videoChannelImage;
    this.videoChannelImageCard = videoChannelImageCard;
    this.videoItemBottom = videoItemBottom;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the returned view the item itself rather than the parent, and
    // the item is added manually afterwards. Passing a null parent together with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.video_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below. The
    // four checks run in a fixed order, so only the first absent id is reported even if several
    // are missing.
    missingId: {
      id = R.id.video_channel_image;
      ImageView videoChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelImage == null) {
        break missingId;
      }

      id = R.id.video_channel_image_card;
      CardView videoChannelImageCard = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelImageCard == null) {
        break missingId;
      }

      id = R.id.video_item_bottom;
      RelativeLayout videoItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBottom == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      TextView videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      // This is reached only when all four children were found. The root must still be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new VideoChannelItemBinding((RelativeLayout) rootView, videoChannelImage,
          videoChannelImageCard, videoItemBottom, videoItemTitle);
    }
    // getResourceName turns the int id into a package:id/name string for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
