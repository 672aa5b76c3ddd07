/*
 * Binds a layout whose root is itself a RecyclerView. No children are looked up: bind only checks
 * for null and casts the root. inflate builds the view and optionally attaches it to a parent.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;

public final class FragmentLajmeBookmarksBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds only the root, because the layout defines no other views that callers need.
   */
  private FragmentLajmeBookmarksBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLajmeBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLajmeBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the RecyclerView and not the parent.
    View root = inflater.inflate(R.layout.fragment_lajme_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLajmeBookmarksBinding bind(@NonNull View rootView) {
    // This is the only check bind makes here, because there are no child ids whose absence could
    // be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a RecyclerView.
    return new FragmentLajmeBookmarksBinding((RecyclerView) rootView);
  }
}
