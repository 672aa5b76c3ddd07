/*
 * Wraps the popup_video_container layout, whose only bound view is its FrameLayout root. inflate
 * builds the view, optionally attaches it, and passes it to bind, which does no child lookups, so
 * binding fails only on a null root or a root that is not a FrameLayout.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;

public final class PopupVideoContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * Both arguments are the same FrameLayout when called from bind, so customViewContainer and
   * getRoot return one object.
   */
  private PopupVideoContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customViewContainer) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below so the inflated FrameLayout stays the root
    // given to bind.
    View root = inflater.inflate(R.layout.popup_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoContainerBinding bind(@NonNull View rootView) {
    // Checked by hand because no id lookup follows that would otherwise stop a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a child, so no id search is made; a root of
    // another type throws a ClassCastException here.
    FrameLayout customViewContainer = (FrameLayout) rootView;

    return new PopupVideoContainerBinding((FrameLayout) rootView, customViewContainer);
  }
}
