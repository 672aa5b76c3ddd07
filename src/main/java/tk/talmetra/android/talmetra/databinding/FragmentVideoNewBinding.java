/*
 * Binds the new video screen layout: a toolbar, a recycler list, a custom refresh layout and a
 * container. inflate creates the tree and passes the root to bind, which finds the toolbar, list,
 * refresh layout and container in that order and wraps the included toolbar in a ToolbarBinding.
 * If any id is not found, binding stops at that id and a NullPointerException reports its name, so
 * all fields of a returned object are set.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CustomSwipeToRefresh;

public final class FragmentVideoNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding localToolbar;

  @NonNull
  public final RecyclerView recView;

  /**
   * Refresh layout of the project's own CustomSwipeToRefresh type, not the library class; the view
   * under this id must be that type.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeLayout;

  /**
   * Container found by id among the root's children, separate from the root.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private FragmentVideoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding localToolbar, @NonNull RecyclerView recView,
      @NonNull CustomSwipeToRefresh swipeLayout, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.localToolbar = localToolbar;
    this.recView = recView;
    this.swipeLayout = swipeLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given;
    // attaching is done next if requested.
    View root = inflater.inflate(R.layout.fragment_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.localToolbar;
      // Found as a plain View, since its concrete type is resolved when ToolbarBinding.bind wraps
      // it.
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The generic lookup infers CustomSwipeToRefresh from the assignment, so a mismatched view
      // fails with ClassCastException rather than the missing-id error.
      CustomSwipeToRefresh swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new FragmentVideoNewBinding((RelativeLayout) rootView, binding_localToolbar, recView,
          swipeLayout, videoContainer);
    }
    // id still holds the failed lookup's id, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
