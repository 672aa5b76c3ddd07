/*
 * Inflates the ballina_videos_item layout and holds typed references to its CardView container,
 * ImageView and TextView, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which can also wrap a view that was already inflated elsewhere. The constructor is
 * private, so every instance comes from bind with all three references checked non-null.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class BallinaVideosItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ballinaVideoItemImageviewContainer;

  @NonNull
  public final ImageView videoItemImage;

  @NonNull
  public final TextView videoItemTitle;

  private BallinaVideosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ballinaVideoItemImageviewContainer, @NonNull ImageView videoItemImage,
      @NonNull TextView videoItemTitle) {
    this.rootView = rootView;
    this.ballinaVideoItemImageviewContainer = ballinaVideoItemImageviewContainer;
    this.videoItemImage = videoItemImage;
    this.videoItemTitle = videoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallinaVideosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallinaVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added in the next step only on
    // request, while the parent still supplies layout params. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ballina_videos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallinaVideosItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ballina_video_item_imageview_container;
      CardView ballinaVideoItemImageviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballinaVideoItemImageviewContainer == null) {
        break missingId;
      }

      id = R.id.video_item_image;
      ImageView videoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (videoItemImage == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      TextView videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new BallinaVideosItemBinding((ConstraintLayout) rootView,
          ballinaVideoItemImageviewContainer, videoItemImage, videoItemTitle);
    }
    // Example: if only video_item_title is absent, the first two lookups pass and id holds
    // R.id.video_item_title. The message then ends with that id's package:id/video_item_title
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
