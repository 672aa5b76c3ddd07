/*
 * Assigns the header TextView found by id in the given view to MotiHeaderViewHolder.header,
 * failing if that id is missing, and unbind clears it again.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiHeaderViewHolder_ViewBinding implements Unbinder {
  private MotiHeaderViewHolder target;

  public MotiHeaderViewHolder_ViewBinding(MotiHeaderViewHolder target, View source) {
    this.target = target;

    target.header = Utils.castView(Utils.findRequiredView(source, R.id.imhHeaderTextView, "field 'header'"), R.id.imhHeaderTextView, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    MotiHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.header = null;
  }
}
