/*
 * Binds the settings layout, giving direct fields for its toolbar, progress bar and settings list.
 * inflate builds the tree from the settings layout and passes its root to bind, which resolves the
 * toolbar first, then the progress bar, then the list. The toolbar is an included layout, so it is
 * wrapped in a ToolbarBinding; the others are kept as plain views. A missing id stops the search
 * and raises a NullPointerException with that id's resource name, so no field of a returned
 * binding is null.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding localToolbar;

  /**
   * Required progress bar; bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView settingsListview;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding localToolbar, @NonNull ProgressBar progress,
      @NonNull ListView settingsListview) {
    this.rootView = rootView;
    this.localToolbar = localToolbar;
    this.progress = progress;
    this.settingsListview = settingsListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the root passed to bind is the layout's RelativeLayout
      // and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it receives the found include
      // root.
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.settings_listview;
      ListView settingsListview = ViewBindings.findChildViewById(rootView, id);
      if (settingsListview == null) {
        break missingId;
      }

      // rootView is cast here without an id lookup, so its type depends on the layout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, binding_localToolbar, progress,
          settingsListview);
    }
    // Only reached through a break; id is the last value assigned before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
