/*
 * Binds the TV screen layout and exposes five of its children: an ad area, the list, the refresh
 * layout, a tab shadow and a container. inflate creates the tree from the TV layout and passes its
 * root to bind, which searches for the five ids in that order. The first id that cannot be found
 * aborts the search and is reported in a NullPointerException, so a returned binding holds no null
 * field. The container is a child found by id rather than the root itself.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view the layout declares under this id must be that type or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final ListView fragmentTvListview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Kept as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View tabShadow;

  @NonNull
  public final FrameLayout tvContainer;

  private FragmentTvBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull ListView fragmentTvListview, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull View tabShadow, @NonNull FrameLayout tvContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.fragmentTvListview = fragmentTvListview;
    this.swipeLayout = swipeLayout;
    this.tabShadow = tabShadow;
    this.tvContainer = tvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout root; the attach flag is honored just
    // below.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    int id;
    // Ordered lookups: adView, list, refresh layout, tab shadow, container; if only the tab shadow
    // is missing, the first three succeed and the exception names tab_shadow.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fragment_tv_listview;
      ListView fragmentTvListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvListview == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tab_shadow;
      View tabShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabShadow == null) {
        break missingId;
      }

      id = R.id.tv_container;
      FrameLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type returned by getRoot.
      return new FragmentTvBinding((RelativeLayout) rootView, adView, fragmentTvListview,
          swipeLayout, tabShadow, tvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers need not null-check the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
