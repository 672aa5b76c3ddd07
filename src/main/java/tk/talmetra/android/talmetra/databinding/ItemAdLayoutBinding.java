/*
 * Inflates or wraps the item_ad_layout layout and exposes its ConstraintLayout root along with two
 * required descendants, a FrameLayout and a TextView. Both inflate overloads end in bind, so
 * inflating and wrapping an existing view go through the same checks. Bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * binding object exists only when every view was found.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ialRoot;

  @NonNull
  public final TextView ialTitle;

  private ItemAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ialRoot,
      @NonNull TextView ialTitle) {
    this.rootView = rootView;
    this.ialRoot = ialRoot;
    this.ialTitle = ialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than the parent;
    // the parent only lends layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ialRoot;
      // findChildViewById searches below rootView, so ialRoot is a FrameLayout inside the layout,
      // separate from the ConstraintLayout that getRoot returns.
      FrameLayout ialRoot = ViewBindings.findChildViewById(rootView, id);
      if (ialRoot == null) {
        break missingId;
      }

      id = R.id.ialTitle;
      TextView ialTitle = ViewBindings.findChildViewById(rootView, id);
      if (ialTitle == null) {
        break missingId;
      }

      return new ItemAdLayoutBinding((ConstraintLayout) rootView, ialRoot, ialTitle);
    }
    // By here id holds the last id tried, which is the one that failed; for example, with ialRoot
    // present and ialTitle absent, the message names ialTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
