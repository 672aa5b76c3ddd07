/*
 * Binds a source item layout made of two header areas inside a RelativeLayout root. One is a
 * section header container with its title, and the other is a source header container with an
 * icon, a title and an expand icon. Both inflate overloads end in bind. bind looks up all six
 * children by id in a fixed order, breaks at the first one not found, and otherwise passes them
 * all to the private constructor. Every field is final, so the binding is a fixed snapshot of the
 * view references taken at bind time.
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
public final class TjeraSourceItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  /** Layout views. */
  @NonNull public final RelativeLayout tjeraSectionHeaderContainer;

  @NonNull public final TextView tjeraSectionHeaderTitle;

  @NonNull public final ImageView tjeraSourceExpandIcon;

  /**
   * Also a child found by id and distinct from rootView, even though both are RelativeLayouts.
   */
  @NonNull public final RelativeLayout tjeraSourceHeaderContainer;

  @NonNull public final ImageView tjeraSourceIcon;

  @NonNull public final TextView tjeraSourceTitle;

  private TjeraSourceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tjeraSectionHeaderContainer,
      @NonNull TextView tjeraSectionHeaderTitle, @NonNull ImageView tjeraSourceExpandIcon,
      @NonNull RelativeLayout tjeraSourceHeaderContainer, @NonNull ImageView tjeraSourceIcon,
      @NonNull TextView tjeraSourceTitle) {
    this.rootView = rootView;
    this.tjeraSectionHeaderContainer = tjeraSectionHeaderContainer;
    this.tjeraSectionHeaderTitle = tjeraSectionHeaderTitle;
    this.tjeraSourceExpandIcon = tjeraSourceExpandIcon;
    this.tjeraSourceHeaderContainer = tjeraSourceHeaderContainer;
    this.tjeraSourceIcon = tjeraSourceIcon;
    this.tjeraSourceTitle = tjeraSourceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjeraSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjeraSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when a parent is given it still supplies the layout params for the
    // root, and adding to the parent happens next only on request.
    final View root = inflater.inflate(R.layout.tjera_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjeraSourceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order section container, section title, expand icon, source container,
      // source icon, source title. If only the source icon and source title are missing, id is
      // tjera_source_icon at the break, and that is the name reported.
      id = R.id.tjera_section_header_container;
      RelativeLayout tjeraSectionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSectionHeaderContainer == null) {
        break missingId;
      }

      // The id tjera_section_header_title is also looked up in TjeraHeaderItemParentBinding; each
      // binding searches only its own root, so the shared name does not cross between layouts.
      id = R.id.tjera_section_header_title;
      TextView tjeraSectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSectionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tjera_source_expand_icon;
      ImageView tjeraSourceExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceExpandIcon == null) {
        break missingId;
      }

      id = R.id.tjera_source_header_container;
      RelativeLayout tjeraSourceHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tjera_source_icon;
      ImageView tjeraSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceIcon == null) {
        break missingId;
      }

      id = R.id.tjera_source_title;
      TextView tjeraSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-RelativeLayout root throws
      // ClassCastException here, after all six lookups have succeeded.
      return new TjeraSourceItemBinding((RelativeLayout) rootView, tjeraSectionHeaderContainer,
          tjeraSectionHeaderTitle, tjeraSourceExpandIcon, tjeraSourceHeaderContainer, tjeraSourceIcon,
          tjeraSourceTitle);
    }
    // The name of the first missing id becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
