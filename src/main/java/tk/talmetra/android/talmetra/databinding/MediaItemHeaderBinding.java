/*
 * Wraps an inflated media_item_header layout whose root is itself a TextView, so the binding has
 * no child fields and getRoot returns that TextView directly. The inflate overloads create the
 * view from the layout resource and hand it to bind, which checks it for null and casts it.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;

public final class MediaItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MediaItemHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the TextView root rather than the parent, and a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.media_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is what turns a null root
    // into an error with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MediaItemHeaderBinding((TextView) rootView);
  }
}
