package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tk.talmetra.android.talmetra.R;

/**
 * Binds a CoordinatorLayout screen with an app bar, a group list, a main list, a refresh layout
 * and a container frame. inflate builds the tree and passes its root to bind. bind finds all five
 * children by id in a fixed order and returns them with the root. Here the swipe layout is a child
 * found by id, not the root. The first missing child ends binding with a NullPointerException
 * naming it.
 */
public final class FragmentLajmeTjeraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * One of two RecyclerViews in this layout. The two are told apart only by id: group_recyclerView
   * here and recView below.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final RecyclerView recView;

  /**
   * Found as a child by id, so it is a different object from getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final FrameLayout tjeraContainer;

  private FragmentLajmeTjeraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView groupRecyclerView,
      @NonNull RecyclerView recView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull FrameLayout tjeraContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.groupRecyclerView = groupRecyclerView;
    this.recView = recView;
    this.swipeLayout = swipeLayout;
    this.tjeraContainer = tjeraContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLajmeTjeraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLajmeTjeraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_lajme_tjera, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLajmeTjeraBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in order: app_bar, group_recyclerView, recView, swipeLayout, tjera_container.
    // For example, if only swipeLayout is absent, the first three succeed, id is R.id.swipeLayout
    // at the break, and the message names swipeLayout.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.group_recyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The generic lookup casts to SwipeRefreshLayout on assignment, so a view of another class
      // with this id throws a ClassCastException instead of reaching the null check.
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tjera_container;
      FrameLayout tjeraContainer = ViewBindings.findChildViewById(rootView, id);
      if (tjeraContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentLajmeTjeraBinding((CoordinatorLayout) rootView, appBar,
          groupRecyclerView, recView, swipeLayout, tjeraContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
