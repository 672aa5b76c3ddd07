/*
 * Wraps the player_item_page layout, whose root is a ConstraintLayout, and exposes its title,
 * three subtitles, images, shadow and the nested radio block as typed final fields. Both inflate
 * overloads inflate without attaching and then pass the new root to bind, which looks up all eight
 * child ids in a fixed order. The object is built only after every lookup succeeds, so each public
 * field is non-null. A missing id raises a NullPointerException carrying the resource name, and a
 * root of the wrong type raises a ClassCastException.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class PlayerItemPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playerItemImageview;

  @NonNull
  public final ConstraintLayout playerItemRadio;

  @NonNull
  public final ImageView playerItemRadioHeadphoneImageView;

  @NonNull
  public final TextView playerItemRadioListeningTextView;

  @NonNull
  public final TextView playerItemSubtitle1;

  @NonNull
  public final TextView playerItemSubtitle2;

  @NonNull
  public final TextView playerItemSubtitle3;

  @NonNull
  public final TextView playerItemTitle;

  @NonNull
  public final ImageView shadow;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee on every field
   * holds.
   */
  private PlayerItemPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playerItemImageview, @NonNull ConstraintLayout playerItemRadio,
      @NonNull ImageView playerItemRadioHeadphoneImageView,
      @NonNull TextView playerItemRadioListeningTextView, @NonNull TextView playerItemSubtitle1,
      @NonNull TextView playerItemSubtitle2, @NonNull TextView playerItemSubtitle3,
      @NonNull TextView playerItemTitle, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.playerItemImageview = playerItemImageview;
    this.playerItemRadio = playerItemRadio;
    this.playerItemRadioHeadphoneImageView = playerItemRadioHeadphoneImageView;
    this.playerItemRadioListeningTextView = playerItemRadioListeningTextView;
    this.playerItemSubtitle1 = playerItemSubtitle1;
    this.playerItemSubtitle2 = playerItemSubtitle2;
    this.playerItemSubtitle3 = playerItemSubtitle3;
    this.playerItemTitle = playerItemTitle;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root has no parent and gets no layout params
   * from a container.
   */
  @NonNull
  public static PlayerItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent serves only to build layout params; attaching happens
    // separately, which keeps the inflated view, not parent, as the root given to bind.
    View root = inflater.inflate(R.layout.player_item_page, parent, false);
    // attachToParent true requires a non-null parent, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with id still
    // holding the failing resource, for example player_item_subtitle2 if only that view is absent.
    missingId: {
      id = R.id.player_item_imageview;
      ImageView playerItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (playerItemImageview == null) {
        break missingId;
      }

      id = R.id.player_item_radio;
      // findChildViewById returns the view typed by the assignment target, so a view with this id
      // that is not a ConstraintLayout fails here with a ClassCastException rather than returning
      // null.
      ConstraintLayout playerItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (playerItemRadio == null) {
        break missingId;
      }

      id = R.id.player_item_radio_headphoneImageView;
      ImageView playerItemRadioHeadphoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerItemRadioHeadphoneImageView == null) {
        break missingId;
      }

      id = R.id.player_item_radio_listeningTextView;
      TextView playerItemRadioListeningTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerItemRadioListeningTextView == null) {
        break missingId;
      }

      id = R.id.player_item_subtitle1;
      TextView playerItemSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (playerItemSubtitle1 == null) {
        break missingId;
      }

      id = R.id.player_item_subtitle2;
      TextView playerItemSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (playerItemSubtitle2 == null) {
        break missingId;
      }

      id = R.id.player_item_subtitle3;
      TextView playerItemSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (playerItemSubtitle3 == null) {
        break missingId;
      }

      id = R.id.player_item_title;
      TextView playerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerItemTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child id was found.
      return new PlayerItemPageBinding((ConstraintLayout) rootView, playerItemImageview,
          playerItemRadio, playerItemRadioHeadphoneImageView, playerItemRadioListeningTextView,
          playerItemSubtitle1, playerItemSubtitle2, playerItemSubtitle3, playerItemTitle, shadow);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
