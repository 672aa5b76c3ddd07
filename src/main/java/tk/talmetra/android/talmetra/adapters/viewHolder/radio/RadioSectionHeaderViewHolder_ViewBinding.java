/*
 * Looks up the section-name text view under a root view and stores it in a
 * RadioSectionHeaderViewHolder; unbind nulls it again and throws if called a second time.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class RadioSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private RadioSectionHeaderViewHolder target;

  public RadioSectionHeaderViewHolder_ViewBinding(
      RadioSectionHeaderViewHolder target, View source) {
    this.target = target;

    // Throws during construction if the id is missing or the view is not a TextView.
    target.sectionName = Utils.castView(Utils.findRequiredView(source, R.id.ishSectionNameTextView, "field 'sectionName'"), R.id.ishSectionNameTextView, "field 'sectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionName = null;
  }
}
