/*
 * Binds the activity_moti layout to two RelativeLayout fields, adView and motiTabsHolder, under a
 * RelativeLayout root. inflate builds the tree and calls bind, which returns a binding only when
 * both IDs are found.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ActivityMotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout: the view with this ID must be a RelativeLayout or a subclass of it,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final RelativeLayout motiTabsHolder;

  private ActivityMotiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull RelativeLayout motiTabsHolder) {
    this.rootView = rootView;
    this.adView = adView;
    this.motiTabsHolder = motiTabsHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and attached below only on request, so bind always receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_moti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.moti_tabs_holder;
      RelativeLayout motiTabsHolder = ViewBindings.findChildViewById(rootView, id);
      if (motiTabsHolder == null) {
        break missingId;
      }

      // Both lookups succeeded here; rootView is then cast to RelativeLayout, so the layout's top
      // view must be one.
      return new ActivityMotiBinding((RelativeLayout) rootView, adView, motiTabsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
