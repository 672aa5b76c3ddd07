/*
 * Binds a pull-to-refresh media list layout. Its SwipeRefreshLayout root holds a container frame
 * and a RecyclerView. bind finds the frame and the list beneath the root, reuses the root as the
 * swipe layout, and returns all three together. A missing child stops binding with a
 * NullPointerException that names it.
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

public final class FragmentLajmeMediaBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final RecyclerView recView;

  /**
   * Refers to the same object as rootView, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentLajmeMediaBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout mediaContainer, @NonNull RecyclerView recView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.recView = recView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLajmeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLajmeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; optional attachment follows.
    View root = inflater.inflate(R.layout.fragment_lajme_media, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLajmeMediaBinding bind(@NonNull View rootView) {
    int id;
    // media_container is checked first, then recView. If both are missing, only media_container is
    // named, because the first break ends the search.
    missingId: {
      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The root doubles as the swipe layout, so the root must be a SwipeRefreshLayout or this
      // cast throws a ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLajmeMediaBinding((SwipeRefreshLayout) rootView, mediaContainer, recView,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
