/*
 * Binds the video list layout, whose root is a swipe-to-refresh view wrapping a single list.
 * inflate builds the tree and calls bind, which finds only the list by id and gets the refresh
 * layout by casting the root. If the list id is absent, bind throws a NullPointerException naming
 * it.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView fragmentVideoListview;

  private FragmentVideoListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView fragmentVideoListview) {
    this.rootView = rootView;
    this.fragmentVideoListview = fragmentVideoListview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so the inflater returns the layout root and bind gets
    // it.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so when the block is left, id can only be the list's id.
    missingId: {
      id = R.id.fragment_video_listview;
      ListView fragmentVideoListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoListview == null) {
        break missingId;
      }

      // The cast expects the layout root to be a SwipeRefreshLayout.
      return new FragmentVideoListBinding((SwipeRefreshLayout) rootView, fragmentVideoListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
