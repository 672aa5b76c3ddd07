/*
 * Binds a layout whose root is the app's CustomSwipeToRefresh and which holds one ListView.
 * inflate builds the tree and passes its root to bind. bind looks up the list beneath the root and
 * returns both. If the list is absent, it throws a NullPointerException naming
 * fragment_moti_listview.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CustomSwipeToRefresh;

public final class FragmentMotiScreenBinding implements ViewBinding {
  /**
   * The refresh container is the root itself and is exposed only through getRoot().
   */
  @NonNull
  private final CustomSwipeToRefresh rootView;

  @NonNull
  public final ListView fragmentMotiListview;

  private FragmentMotiScreenBinding(@NonNull CustomSwipeToRefresh rootView,
      @NonNull ListView fragmentMotiListview) {
    this.rootView = rootView;
    this.fragmentMotiListview = fragmentMotiListview;
  }

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotiScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the CustomSwipeToRefresh root.
    View root = inflater.inflate(R.layout.fragment_moti_screen, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotiScreenBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a thrown message always names fragment_moti_listview.
    missingId: {
      id = R.id.fragment_moti_listview;
      ListView fragmentMotiListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMotiListview == null) {
        break missingId;
      }

      // The root is cast to CustomSwipeToRefresh, so a layout root of another class throws a
      // ClassCastException here.
      return new FragmentMotiScreenBinding((CustomSwipeToRefresh) rootView, fragmentMotiListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
