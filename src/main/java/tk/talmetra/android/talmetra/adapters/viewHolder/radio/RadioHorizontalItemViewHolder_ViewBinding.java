/*
 * Wires the four view fields of a RadioHorizontalItemViewHolder to child views of a given root and
 * later clears them. The constructor looks up each id under source, casts the view to the field's
 * declared class and assigns it, and unbind then nulls the same four fields. The constructor must
 * run first, and unbind can succeed only once per instance.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public class RadioHorizontalItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private RadioHorizontalItemViewHolder target;

  public RadioHorizontalItemViewHolder_ViewBinding(RadioHorizontalItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class, so a
    // layout missing any of these four views cannot be bound.
    target.logo = Utils.castView(Utils.findRequiredView(source, R.id.irfRadioLogo, "field 'logo'"), R.id.irfRadioLogo, "field 'logo'", ImageView.class);
    target.radioName = Utils.castView(Utils.findRequiredView(source, R.id.irfRadioName, "field 'radioName'"), R.id.irfRadioName, "field 'radioName'", TextView.class);
    target.relativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.irfContainer, "field 'relativeLayout'"), R.id.irfContainer, "field 'relativeLayout'", RelativeLayout.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.irfPlayIndicator, "field 'indicator'"), R.id.irfPlayIndicator, "field 'indicator'", PlayIndicator.class);
  }

  @Override
  public void unbind() {
    RadioHorizontalItemViewHolder target = this.target;
    // A second unbind on the same instance throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.radioName = null;
    target.relativeLayout = null;
    target.indicator = null;
  }
}
