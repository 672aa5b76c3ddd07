/*
 * Binds a ConstraintLayout screen with an error message, a refresh layout and a weather
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds the three children
 * by id in that order and returns them with the root. The first child it cannot find ends binding
 * with a NullPointerException naming that child.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentNewChildMotiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * A child found by id, not the root. getRoot() returns the enclosing ConstraintLayout instead.
   */
  @NonNull
  public final SwipeRefreshLayout fcmRefreshLayout;

  @NonNull
  public final RecyclerView fcmWeatherRecyclerView;

  private FragmentNewChildMotiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull SwipeRefreshLayout fcmRefreshLayout,
      @NonNull RecyclerView fcmWeatherRecyclerView) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.fcmRefreshLayout = fcmRefreshLayout;
    this.fcmWeatherRecyclerView = fcmWeatherRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewChildMotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewChildMotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_new_child_moti, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewChildMotiBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is error_message, fcmRefreshLayout, fcmWeatherRecyclerView. If only the
    // recycler view is absent, the first two lookups succeed and the message names
    // fcmWeatherRecyclerView.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fcmRefreshLayout;
      // The generic lookup casts to SwipeRefreshLayout on assignment; a view of another class with
      // this id throws a ClassCastException.
      SwipeRefreshLayout fcmRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcmRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fcmWeatherRecyclerView;
      RecyclerView fcmWeatherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fcmWeatherRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNewChildMotiBinding((ConstraintLayout) rootView, errorMessage,
          fcmRefreshLayout, fcmWeatherRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
