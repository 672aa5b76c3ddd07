/*
 * Binds item_section_header, a layout that is a single TextView. That view serves as both the root
 * and ishSectionNameTextView. bind performs no id lookups, so it fails only on a null root or one
 * that is not a TextView.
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

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ishSectionNameTextView;

  private ItemSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView ishSectionNameTextView) {
    this.rootView = rootView;
    this.ishSectionNameTextView = ishSectionNameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only NullPointerException path. A root
    // that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, because the whole layout is this one view.
    TextView ishSectionNameTextView = (TextView) rootView;

    return new ItemSectionHeaderBinding((TextView) rootView, ishSectionNameTextView);
  }
}
