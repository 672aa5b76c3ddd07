/*
 * Binds the item_radio_group layout: a ConstraintLayout root holding a CircleImageView logo, a
 * view with id shadow and a TextView with id tite. inflate builds the layout and passes it to
 * bind. bind finds the three children in that order and throws a NullPointerException naming the
 * first one that is absent.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tk.talmetra.android.talmetra.R;

public final class ItemRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView logo;

  /**
   * Typed as plain View, so bind accepts any view class that carries the shadow id.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tite;

  private ItemRadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView logo,
      @NonNull View shadow, @NonNull TextView tite) {
    this.rootView = rootView;
    this.logo = logo;
    this.shadow = shadow;
    this.tite = tite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. Attaching happens below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is logo, shadow, tite. If shadow is missing, id is R.id.shadow when the block
    // breaks, and tite is never looked up.
    missingId: {
      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tite;
      TextView tite = ViewBindings.findChildViewById(rootView, id);
      if (tite == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root of another type therefore throws
      // ClassCastException here, not the missing-id message.
      return new ItemRadioGroupBinding((ConstraintLayout) rootView, logo, shadow, tite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
