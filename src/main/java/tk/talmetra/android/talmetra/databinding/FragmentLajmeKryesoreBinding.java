/*
 * Binds a pull-to-refresh layout whose root is a SwipeRefreshLayout holding a container frame and
 * a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the two
 * children and reuses the root as the swipe layout. If a child is missing, it throws a
 * NullPointerException naming that child.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentLajmeKryesoreBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout kryesoreContainer;

  @NonNull
  public final RecyclerView recView;

  /**
   * This is the same object as rootView. getRoot() and swipeLayout can be used interchangeably.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentLajmeKryesoreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout kryesoreContainer, @NonNull RecyclerView recView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.kryesoreContainer = kryesoreContainer;
    this.recView = recView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLajmeKryesoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLajmeKryesoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's own root comes back for bind to inspect.
    View root = inflater.inflate(R.layout.fragment_lajme_kryesore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLajmeKryesoreBinding bind(@NonNull View rootView) {
    int id;
    // Only two children are looked up. If kryesore_container is missing, the break leaves id at
    // R.id.kryesore_container and the message names it; if only recView is missing, the message
    // names recView.
    missingId: {
      id = R.id.kryesore_container;
      FrameLayout kryesoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreContainer == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The swipe layout is not searched for among the children; the root itself is cast and used.
      // A root of any other class throws a ClassCastException here.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // rootView is passed twice, once as the root and once as swipeLayout.
      return new FragmentLajmeKryesoreBinding((SwipeRefreshLayout) rootView, kryesoreContainer,
          recView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
