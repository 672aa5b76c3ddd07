/*
 * Holds the views of an inflated media_source_item layout: a RelativeLayout root with a CardView,
 * an ImageView and a TextView under it. The inflate overloads build the tree from the layout
 * resource and pass the root to bind. bind looks up the three children by ID, card first, then
 * image, then title. It stops at the first lookup that comes back null and throws a
 * NullPointerException naming that ID; otherwise it builds an instance whose fields cannot be
 * reassigned.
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

public final class MediaSourceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView lajmeMediaCard;

  @NonNull
  public final ImageView lajmeMediaImage;

  @NonNull
  public final TextView lajmeMediaTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private MediaSourceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView lajmeMediaCard, @NonNull ImageView lajmeMediaImage,
      @NonNull TextView lajmeMediaTitle) {
    this.rootView = rootView;
    this.lajmeMediaCard = lajmeMediaCard;
    this.lajmeMediaImage = lajmeMediaImage;
    this.lajmeMediaTitle = lajmeMediaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.media_source_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSourceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the error below reports exactly the lookup that
      // failed.
      id = R.id.lajme_media_card;
      CardView lajmeMediaCard = ViewBindings.findChildViewById(rootView, id);
      if (lajmeMediaCard == null) {
        break missingId;
      }

      id = R.id.lajme_media_image;
      ImageView lajmeMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (lajmeMediaImage == null) {
        break missingId;
      }

      id = R.id.lajme_media_title;
      TextView lajmeMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (lajmeMediaTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with a ClassCastException instead of returning a
      // binding.
      return new MediaSourceItemBinding((RelativeLayout) rootView, lajmeMediaCard, lajmeMediaImage,
          lajmeMediaTitle);
    }
    // If the card is found but the image is not, id still holds lajme_media_image, so the message
    // ends with ":id/lajme_media_image" in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
