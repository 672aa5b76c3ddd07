/*
 * Wraps the invalid_data_text_layout layout, whose root is itself a TextView, so the binding holds
 * no child views and getRoot is the only handle on that text view.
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

public final class InvalidDataTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private InvalidDataTextLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidDataTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidDataTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself rather than the parent, and a
    // given parent still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.invalid_data_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvalidDataTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    return new InvalidDataTextLayoutBinding((TextView) rootView);
  }
}
