/*
 * Binds item_radio_horizontal_recycler_favourite, a ConstraintLayout root containing a TextView, a
 * heart ImageView and a RecyclerView. Both inflate overloads inflate the layout without attaching
 * it and then call bind. bind can also be used on a view inflated elsewhere. bind resolves the
 * three ids in order and returns a holder whose fields are all non-null, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemRadioHorizontalRecyclerFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exists whether or not the list has items; this holder sets no visibility on it or on
   * irhsRecyclerView.
   */
  @NonNull
  public final TextView irhsEmptyRecyclerTextView;

  @NonNull
  public final ImageView irhsHeartIcon;

  @NonNull
  public final RecyclerView irhsRecyclerView;

  private ItemRadioHorizontalRecyclerFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView irhsEmptyRecyclerTextView, @NonNull ImageView irhsHeartIcon,
      @NonNull RecyclerView irhsRecyclerView) {
    this.rootView = rootView;
    this.irhsEmptyRecyclerTextView = irhsEmptyRecyclerTextView;
    this.irhsHeartIcon = irhsHeartIcon;
    this.irhsRecyclerView = irhsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioHorizontalRecyclerFavouriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioHorizontalRecyclerFavouriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater, so the view handed to
    // bind is always the item root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_radio_horizontal_recycler_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioHorizontalRecyclerFavouriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run as irhsEmptyRecyclerTextView, irhsHeartIcon, irhsRecyclerView. If the heart icon
    // is absent, the first lookup succeeds, id becomes R.id.irhsHeartIcon, the block breaks, and
    // the RecyclerView is never searched.
    missingId: {
      id = R.id.irhsEmptyRecyclerTextView;
      // findChildViewById returns null when no descendant of rootView has the id. That null is the
      // only failure this block checks.
      TextView irhsEmptyRecyclerTextView = ViewBindings.findChildViewById(rootView, id);
      if (irhsEmptyRecyclerTextView == null) {
        break missingId;
      }

      id = R.id.irhsHeartIcon;
      ImageView irhsHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (irhsHeartIcon == null) {
        break missingId;
      }

      id = R.id.irhsRecyclerView;
      RecyclerView irhsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (irhsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type throws
      // ClassCastException here rather than the missing-id message.
      return new ItemRadioHorizontalRecyclerFavouriteBinding((ConstraintLayout) rootView,
          irhsEmptyRecyclerTextView, irhsHeartIcon, irhsRecyclerView);
    }
    // Reached only through a break, so id is one of the three ids above; getResourceName renders
    // it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
