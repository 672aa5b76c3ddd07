/*
 * Inflates or wraps the weather placeholder, whose root is a ShimmerFrameLayout, and returns that
 * root already typed as the shimmer layout, so callers can use its API without casting.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tk.talmetra.android.talmetra.R;

/**
 * Binds moti_placeholder, the shimmering stand-in for the home screen's weather block while it
 * loads. The layout names no views, so the binding holds only its root.
 */
public final class MotiPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private MotiPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotiPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotiPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.moti_placeholder, parent, false);
    if (attachToParent) {
      // When attaching, the parent receives the shimmer root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotiPlaceholderBinding bind(@NonNull View rootView) {
    // The layout has no views with ids: only the root is checked and cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ShimmerFrameLayout fails here with a ClassCastException.
    return new MotiPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
