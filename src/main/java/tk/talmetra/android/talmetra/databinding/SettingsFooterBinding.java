/*
 * Holds direct references to the two text views of the settings footer layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each child by id and builds an instance only when every lookup
 * succeeds. All fields are final and set once in the private constructor, so a binding always
 * points at the same views.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class SettingsFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /** Layout views. */
  @NonNull public final TextView sfDateTextView;

  @NonNull public final TextView sfVersionTextView;

  private SettingsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sfDateTextView, @NonNull TextView sfVersionTextView) {
    this.rootView = rootView;
    this.sfDateTextView = sfDateTextView;
    this.sfVersionTextView = sfVersionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; when a parent is given, the inflater still uses it to build
    // the root's layout params, and the optional attach is done separately just below.
    final View root = inflater.inflate(R.layout.settings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.sfDateTextView;
      TextView sfDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sfDateTextView == null) {
        break missingId;
      }

      id = R.id.sfVersionTextView;
      TextView sfVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sfVersionTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new SettingsFooterBinding((LinearLayout) rootView, sfDateTextView, sfVersionTextView);
    }
    // Reached only through a break, so id holds the first id not found; if both text views are
    // absent, the message names sfDateTextView because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
