/*
 * Wraps the video_list_footer layout, exposing only its RelativeLayout root. No child views are
 * looked up, so bind only guards against null and casts.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;

public final class VideoListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VideoListFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListFooterBinding bind(@NonNull View rootView) {
    // A null root would cast without error and end up stored. This check instead throws at once
    // with the message rootView, since there is no child lookup to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoListFooterBinding((RelativeLayout) rootView);
  }
}
