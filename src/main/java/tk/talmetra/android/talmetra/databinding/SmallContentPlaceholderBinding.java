/*
 * Binds a loading-placeholder layout whose root is a ShimmerFrameLayout from the Facebook shimmer
 * library, holding two plain child views named view and view1. Both inflate overloads end in bind.
 * bind looks up the two children by id and builds the binding only if both are present. getRoot
 * returns the shimmer root, so callers reach its shimmer controls through that method.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class SmallContentPlaceholderBinding implements ViewBinding {
  @NonNull private final ShimmerFrameLayout rootView;
  /** Layout views. */
  @NonNull public final View view;

  @NonNull public final View view1;

  private SmallContentPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.small_content_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallContentPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // view is checked before view1, so when both are absent the error names view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root itself is cast rather than found by id, so a layout whose root is not a
      // ShimmerFrameLayout throws ClassCastException here.
      return new SmallContentPlaceholderBinding((ShimmerFrameLayout) rootView, view, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
