/*
 * Holds the title and description text views of a settings header row, under a ConstraintLayout
 * root. The one-argument inflate passes a null parent and no attach to the full overload. The full
 * overload inflates the layout and then hands the root to bind. bind finds the two children by id
 * and throws if one is absent, so a returned instance always has both fields set. Callers reach
 * the views through the public fields and the root through getRoot.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class SettingsHeaderRowBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /** Layout views. */
  @NonNull public final TextView settingsHeaderDescriptionTextview;

  @NonNull public final TextView settingsHeaderTextview;

  private SettingsHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsHeaderDescriptionTextview,
      @NonNull TextView settingsHeaderTextview) {
    this.rootView = rootView;
    this.settingsHeaderDescriptionTextview = settingsHeaderDescriptionTextview;
    this.settingsHeaderTextview = settingsHeaderTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // while letting bind run on the detached root.
    final View root = inflater.inflate(R.layout.settings_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHeaderRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.settings_header_description_textview;
      TextView settingsHeaderDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.settings_header_textview;
      TextView settingsHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderTextview == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root must itself be a ConstraintLayout or
      // this line throws ClassCastException.
      return new SettingsHeaderRowBinding((ConstraintLayout) rootView,
          settingsHeaderDescriptionTextview, settingsHeaderTextview);
    }
    // If the description view is missing, the check on the title view is never reached, so the
    // message names settings_header_description_textview even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
