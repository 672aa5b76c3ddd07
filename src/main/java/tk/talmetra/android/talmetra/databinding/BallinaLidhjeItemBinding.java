/*
 * Inflates or wraps one link item and resolves its image and title views by id. It throws at
 * creation when either view is missing, so users of the binding never see null fields.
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
 * Binds ballina_lidhje_item, one link of the home screen's links row: logo and name. Both views
 * are required.
 */
public final class BallinaLidhjeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lidhjeItemImage;

  @NonNull
  public final TextView lidhjeItemTitle;

  /**
   * Private, so instances come only from bind, which has already checked both views.
   */
  private BallinaLidhjeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lidhjeItemImage, @NonNull TextView lidhjeItemTitle) {
    this.rootView = rootView;
    this.lidhjeItemImage = lidhjeItemImage;
    this.lidhjeItemTitle = lidhjeItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallinaLidhjeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root are not applied, since there is
    // no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallinaLidhjeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.ballina_lidhje_item, parent, false);
    if (attachToParent) {
      // The root is attached only on request; with attachToParent false, the caller adds it
      // wherever it wants.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallinaLidhjeItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // Breaks out on the first missing view; leaving the block this way is the only route to the
    // throw.
    missingId: {
      id = R.id.lidhje_item_image;
      ImageView lidhjeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (lidhjeItemImage == null) {
        break missingId;
      }

      id = R.id.lidhje_item_title;
      TextView lidhjeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lidhjeItemTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's root type
      // changes.
      return new BallinaLidhjeItemBinding((RelativeLayout) rootView, lidhjeItemImage,
          lidhjeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, looked up through the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
