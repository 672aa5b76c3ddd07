/*
 * Wraps a layout that has only a LinearLayout root and no child views to bind. The inflate
 * overloads inflate it and pass the root to bind. bind does no id lookups: it checks the argument
 * for null and casts it.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class TvHeaderFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private TvHeaderFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.tv_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHeaderFooterBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check makes a null
    // argument fail at once with a message that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException, the only failure
    // left once the null check passes.
    return new TvHeaderFooterBinding((LinearLayout) rootView);
  }
}
