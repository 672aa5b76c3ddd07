/*
 * Gives typed access to the single RecyclerView with id irgh_recyclerView inside the
 * ConstraintLayout root of item_radio_group_scroll_horizontal. inflate creates the layout and
 * passes it to bind. bind either returns a holder with the RecyclerView set or throws a
 * NullPointerException naming that id.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemRadioGroupScrollHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView irghRecyclerView;

  private ItemRadioGroupScrollHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView irghRecyclerView) {
    this.rootView = rootView;
    this.irghRecyclerView = irghRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGroupScrollHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioGroupScrollHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root is returned. When attachToParent is true,
    // addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_group_scroll_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioGroupScrollHorizontalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With one lookup, the only way to reach the throw is that irgh_recyclerView is not among the
    // root's descendants.
    missingId: {
      id = R.id.irgh_recyclerView;
      RecyclerView irghRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (irghRecyclerView == null) {
        break missingId;
      }

      // Cast after the lookup, so a non-ConstraintLayout root whose RecyclerView is found fails
      // here with ClassCastException.
      return new ItemRadioGroupScrollHorizontalBinding((ConstraintLayout) rootView,
          irghRecyclerView);
    }
    // getResourceName gives the full name of irgh_recyclerView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
