/*
 * Binds the four child views of a settings row under a RelativeLayout root: an arrow image, a
 * divider, a detail text and a main text. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves each child by id in a fixed order and stops at the first one not
 * found. When all four are found, the private constructor stores them in final fields, and getRoot
 * returns the stored root.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class SettingsRowBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  /** Layout views. */
  @NonNull public final ImageView settingsArrowImageview;

  /**
   * Typed as a plain View, so the divider element may be any view class in the layout without
   * breaking the lookup.
   */
  @NonNull public final View settingsDivider;

  @NonNull public final TextView settingsRowDetailTextview;

  @NonNull public final TextView settingsRowTextview;

  private SettingsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingsArrowImageview, @NonNull View settingsDivider,
      @NonNull TextView settingsRowDetailTextview, @NonNull TextView settingsRowTextview) {
    this.rootView = rootView;
    this.settingsArrowImageview = settingsArrowImageview;
    this.settingsDivider = settingsDivider;
    this.settingsRowDetailTextview = settingsRowDetailTextview;
    this.settingsRowTextview = settingsRowTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument inflate, the inflated root gets no layout params
    // from a parent.
    final View root = inflater.inflate(R.layout.settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookups run in the order arrow, divider, detail text, main text. For a layout missing
    // both the divider and the main text, id still holds settings_divider at the break, and that
    // is the name reported.
    missingId: {
      id = R.id.settings_arrow_imageview;
      ImageView settingsArrowImageview = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrowImageview == null) {
        break missingId;
      }

      id = R.id.settings_divider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_row_detail_textview;
      TextView settingsRowDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowDetailTextview == null) {
        break missingId;
      }

      id = R.id.settings_row_textview;
      TextView settingsRowTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowTextview == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point, which upholds the NonNull promise on
      // each public field.
      return new SettingsRowBinding((RelativeLayout) rootView, settingsArrowImageview,
          settingsDivider, settingsRowDetailTextview, settingsRowTextview);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
