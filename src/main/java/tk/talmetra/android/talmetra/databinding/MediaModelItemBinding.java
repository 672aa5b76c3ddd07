/*
 * Wraps an inflated media_model_item layout whose root is a RecyclerView, with no child views to
 * look up. Both inflate overloads create the view from the layout resource and route it through
 * bind, which rejects a null root and casts it, so getRoot gives callers the RecyclerView itself.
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

public final class MediaModelItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MediaModelItemBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the RecyclerView root comes back for bind, and attaching, if asked
    // for, is done with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.media_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaModelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with a ClassCastException here, not later when the binding is
    // used.
    return new MediaModelItemBinding((RecyclerView) rootView);
  }
}
