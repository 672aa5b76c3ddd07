/*
 * Fills the five views of a radio row holder (logo, name, city, listeners text and play indicator)
 * from a root view, then empties them on unbind. Each field is found by its own id and cast to its
 * declared type. Unbind reads target once, clears it, and nulls the same five fields, so the
 * holder no longer references the row's views.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public class RadioItemViewHolder_ViewBinding implements Unbinder {
  private RadioItemViewHolder target;

  public RadioItemViewHolder_ViewBinding(RadioItemViewHolder target, View source) {
    this.target = target;

    // All five ids are required: if one is missing from source, construction throws and target
    // keeps only the fields assigned before the failure.
    target.radioLogo = Utils.castView(Utils.findRequiredView(source, R.id.radio_row_imageview, "field 'radioLogo'"), R.id.radio_row_imageview, "field 'radioLogo'", ImageView.class);
    target.radioName = Utils.castView(Utils.findRequiredView(source, R.id.radio_row_name_textview, "field 'radioName'"), R.id.radio_row_name_textview, "field 'radioName'", TextView.class);
    target.city = Utils.castView(Utils.findRequiredView(source, R.id.radio_row_city_textview, "field 'city'"), R.id.radio_row_city_textview, "field 'city'", TextView.class);
    target.listeners = Utils.castView(Utils.findRequiredView(source, R.id.radio_headphone_textview, "field 'listeners'"), R.id.radio_headphone_textview, "field 'listeners'", TextView.class);
    // PlayIndicator is a project class, so the cast accepts that class or any subclass of it.
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.radio_row_play_indicator, "field 'indicator'"), R.id.radio_row_play_indicator, "field 'indicator'", PlayIndicator.class);
  }

  @Override
  public void unbind() {
    RadioItemViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioLogo = null;
    target.radioName = null;
    target.city = null;
    target.listeners = null;
    target.indicator = null;
  }
}
