/*
 * Inflates or wraps the item_moti_header layout, a ConstraintLayout root holding an arrow
 * ImageView and a header TextView. The inflate overloads build the tree and call bind, which finds
 * both children by id, arrow first. A missing child makes bind throw a NullPointerException naming
 * that id, so a returned binding always holds both views.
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

public final class ItemMotiHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imhArrowImageView;

  @NonNull
  public final TextView imhHeaderTextView;

  private ItemMotiHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imhArrowImageView, @NonNull TextView imhHeaderTextView) {
    this.rootView = rootView;
    this.imhArrowImageView = imhArrowImageView;
    this.imhHeaderTextView = imhHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this overload never touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so the
    // returned view stays this layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moti_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The arrow is looked up first, so a layout lacking both views reports imhArrowImageView.
      id = R.id.imhArrowImageView;
      ImageView imhArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (imhArrowImageView == null) {
        break missingId;
      }

      id = R.id.imhHeaderTextView;
      TextView imhHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (imhHeaderTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMotiHeaderBinding((ConstraintLayout) rootView, imhArrowImageView,
          imhHeaderTextView);
    }
    // id is whichever lookup just returned null; getResourceName renders it as package:type/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
