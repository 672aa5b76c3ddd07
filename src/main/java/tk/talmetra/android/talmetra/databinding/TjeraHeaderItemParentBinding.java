/*
 * Holds the icon and title of a section header item, inside a RelativeLayout root. The
 * single-argument inflate passes a null parent and no attach to the three-argument overload. That
 * overload inflates the layout, attaches the root to the parent only when asked, and then calls
 * bind. bind resolves the icon and then the title by id and fails with the name of the first one
 * missing. The result is an immutable holder the caller reads through its public fields.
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
public final class TjeraHeaderItemParentBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  /** Layout views. */
  @NonNull public final ImageView tjeraSectionHeaderIcon;

  @NonNull public final TextView tjeraSectionHeaderTitle;

  private TjeraHeaderItemParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tjeraSectionHeaderIcon, @NonNull TextView tjeraSectionHeaderTitle) {
    this.rootView = rootView;
    this.tjeraSectionHeaderIcon = tjeraSectionHeaderIcon;
    this.tjeraSectionHeaderTitle = tjeraSectionHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjeraHeaderItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjeraHeaderItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach here matters: if the inflater attached the view itself, it would
    // return the parent instead of the layout root, and bind would search the wrong tree.
    final View root = inflater.inflate(R.layout.tjera_header_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjeraHeaderItemParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The icon is checked first; a layout missing both views reports tjera_section_header_icon.
      id = R.id.tjera_section_header_icon;
      ImageView tjeraSectionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSectionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tjera_section_header_title;
      TextView tjeraSectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSectionHeaderTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TjeraHeaderItemParentBinding((RelativeLayout) rootView, tjeraSectionHeaderIcon,
          tjeraSectionHeaderTitle);
    }
    // Only the break paths reach this point, so id always names a view that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
