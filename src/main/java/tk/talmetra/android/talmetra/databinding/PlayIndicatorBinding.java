/*
 * Holds the three child views of the play_indicator layout in final fields so callers reach them
 * without repeated lookups. The layout is inflated straight into a parent the caller supplies, and
 * bind then searches that parent for the three ids, so the binding's root is the parent itself. If
 * any of the three ids is absent, construction stops with a NullPointerException that names the
 * resource.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class PlayIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View animateView1;

  @NonNull
  public final View animateView2;

  @NonNull
  public final View animateView3;

  private PlayIndicatorBinding(@NonNull View rootView, @NonNull View animateView1,
      @NonNull View animateView2, @NonNull View animateView3) {
    this.rootView = rootView;
    this.animateView1 = animateView1;
    this.animateView2 = animateView2;
    this.animateView3 = animateView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first because the views are added to it directly and it later
    // becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and the two-argument form, LayoutInflater attaches the inflated views
    // to parent, so the return value is dropped and parent is bound instead.
    inflater.inflate(R.layout.play_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that was absent;
    // the first gap in the order 1, 2, 3 is the one reported.
    missingId: {
      id = R.id.animate_view_1;
      View animateView1 = ViewBindings.findChildViewById(rootView, id);
      if (animateView1 == null) {
        break missingId;
      }

      id = R.id.animate_view_2;
      View animateView2 = ViewBindings.findChildViewById(rootView, id);
      if (animateView2 == null) {
        break missingId;
      }

      id = R.id.animate_view_3;
      View animateView3 = ViewBindings.findChildViewById(rootView, id);
      if (animateView3 == null) {
        break missingId;
      }

      return new PlayIndicatorBinding(rootView, animateView1, animateView2, animateView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
