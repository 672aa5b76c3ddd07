/*
 * Wraps the settings_clear_cache layout, a RelativeLayout with a divider view and one TextView.
 * The inflate overloads inflate without attaching, optionally add the view to a parent, and pass
 * the root to bind. bind looks up the divider first and then the text view, and returns an
 * instance only when both exist, so both fields are non-null. A missing id is named in a
 * NullPointerException, and a root that is not a RelativeLayout causes a ClassCastException.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class SettingsClearCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final TextView settingsRowTextview;

  private SettingsClearCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull View settingsDivider, @NonNull TextView settingsRowTextview) {
    this.rootView = rootView;
    this.settingsDivider = settingsDivider;
    this.settingsRowTextview = settingsRowTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the root passed to bind; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.settings_clear_cache, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the absent view; if both are
    // absent, settings_divider is the one reported because it is searched first.
    missingId: {
      id = R.id.settings_divider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_row_textview;
      TextView settingsRowTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowTextview == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root passed to bind is not a
      // RelativeLayout.
      return new SettingsClearCacheBinding((RelativeLayout) rootView, settingsDivider,
          settingsRowTextview);
    }
    // Only reached through a break; getResourceName builds the full resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
