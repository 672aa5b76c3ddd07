/*
 * Binds the recycler list, the empty-list message and the heart icon of a
 * RadioHorizontalRecyclerViewHolder to views found under a root view, and unbind releases them.
 * The only state here is target, which unbind nulls before it clears the three fields, so each
 * instance supports exactly one unbind.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class RadioHorizontalRecyclerViewHolder_ViewBinding implements Unbinder {
  private RadioHorizontalRecyclerViewHolder target;

  public RadioHorizontalRecyclerViewHolder_ViewBinding(
      RadioHorizontalRecyclerViewHolder target, View source) {
    this.target = target;

    // The view is cast to the androidx RecyclerView class, and a view of any other class under
    // this id makes the cast throw.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.irhsRecyclerView, "field 'recyclerView'"), R.id.irhsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyRecyclerMessage = Utils.castView(Utils.findRequiredView(source, R.id.irhsEmptyRecyclerTextView, "field 'emptyRecyclerMessage'"), R.id.irhsEmptyRecyclerTextView, "field 'emptyRecyclerMessage'", TextView.class);
    target.heartIcon = Utils.castView(Utils.findRequiredView(source, R.id.irhsHeartIcon, "field 'heartIcon'"), R.id.irhsHeartIcon, "field 'heartIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadioHorizontalRecyclerViewHolder target = this.target;
    // Throws on a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyRecyclerMessage = null;
    target.heartIcon = null;
  }
}
