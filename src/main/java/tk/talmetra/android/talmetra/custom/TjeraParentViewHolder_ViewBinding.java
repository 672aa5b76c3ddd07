/*
 * Binds six views of a TjeraParentViewHolder, from two header areas, to its fields: a source
 * header with a title, an icon, an expand arrow and a container, and a section header with its own
 * container and title. The constructor resolves each id under source and casts it. Unbind drops
 * its own target reference, then clears the fields in the same order they were bound. Both header
 * areas must exist in the inflated layout, because every lookup is required.
 */
package tk.talmetra.android.talmetra.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class TjeraParentViewHolder_ViewBinding implements Unbinder {
  private TjeraParentViewHolder target;

  public TjeraParentViewHolder_ViewBinding(TjeraParentViewHolder target, View source) {
    this.target = target;

    target.sourceHeaderTitle = Utils.castView(Utils.findRequiredView(source, R.id.tjera_source_title, "field 'sourceHeaderTitle'"), R.id.tjera_source_title, "field 'sourceHeaderTitle'", TextView.class);
    target.sourceHeaderExpandImage = Utils.castView(Utils.findRequiredView(source, R.id.tjera_source_icon, "field 'sourceHeaderExpandImage'"), R.id.tjera_source_icon, "field 'sourceHeaderExpandImage'", ImageView.class);
    target.arrowExpandImageView = Utils.castView(Utils.findRequiredView(source, R.id.tjera_source_expand_icon, "field 'arrowExpandImageView'"), R.id.tjera_source_expand_icon, "field 'arrowExpandImageView'", ImageView.class);
    // Both containers are cast to RelativeLayout, so changing either layout tag to an unrelated
    // class makes construction throw.
    target.sourceHaderContainer = Utils.castView(Utils.findRequiredView(source, R.id.tjera_source_header_container, "field 'sourceHaderContainer'"), R.id.tjera_source_header_container, "field 'sourceHaderContainer'", RelativeLayout.class);
    target.sectionHeaderContainer = Utils.castView(Utils.findRequiredView(source, R.id.tjera_section_header_container, "field 'sectionHeaderContainer'"), R.id.tjera_section_header_container, "field 'sectionHeaderContainer'", RelativeLayout.class);
    target.sectionHeaderTitle = Utils.castView(Utils.findRequiredView(source, R.id.tjera_section_header_title, "field 'sectionHeaderTitle'"), R.id.tjera_section_header_title, "field 'sectionHeaderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TjeraParentViewHolder target = this.target;
    // Throws if an earlier call already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceHeaderTitle = null;
    target.sourceHeaderExpandImage = null;
    target.arrowExpandImageView = null;
    target.sourceHaderContainer = null;
    target.sectionHeaderContainer = null;
    target.sectionHeaderTitle = null;
  }
}
