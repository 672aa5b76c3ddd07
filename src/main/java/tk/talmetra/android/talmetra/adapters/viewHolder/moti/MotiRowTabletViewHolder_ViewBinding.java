/*
 * Binds the nine text views of MotiRowTabletViewHolder by id and clears them in unbind. It uses
 * the same ids as MotiRowViewHolder_ViewBinding but looks up no weather icon, arrow or info group,
 * so a layout needs only these nine ids to bind this holder.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiRowTabletViewHolder_ViewBinding implements Unbinder {
  private MotiRowTabletViewHolder target;

  public MotiRowTabletViewHolder_ViewBinding(MotiRowTabletViewHolder target, View source) {
    this.target = target;

    // Every view is required: an absent id or a non-TextView throws at construction, with a
    // message naming the field, before the holder is usable.
    target.dayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.imrDayOfWeekTextView, "field 'dayOfWeek'"), R.id.imrDayOfWeekTextView, "field 'dayOfWeek'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.imrDateTextView, "field 'date'"), R.id.imrDateTextView, "field 'date'", TextView.class);
    target.maxTemp = Utils.castView(Utils.findRequiredView(source, R.id.imrMaxTempTextView, "field 'maxTemp'"), R.id.imrMaxTempTextView, "field 'maxTemp'", TextView.class);
    target.minTemp = Utils.castView(Utils.findRequiredView(source, R.id.imrMinTempTextView, "field 'minTemp'"), R.id.imrMinTempTextView, "field 'minTemp'", TextView.class);
    target.chanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imrChanceOfRainTextView, "field 'chanceOfRain'"), R.id.imrChanceOfRainTextView, "field 'chanceOfRain'", TextView.class);
    // These are the same R.id constants that MotiRowViewHolder_ViewBinding reads, so renaming any
    // of them changes both bindings.
    target.sunrise = Utils.castView(Utils.findRequiredView(source, R.id.imrSunriseTimeTextView, "field 'sunrise'"), R.id.imrSunriseTimeTextView, "field 'sunrise'", TextView.class);
    target.sunset = Utils.castView(Utils.findRequiredView(source, R.id.imrSunsetTimeTextView, "field 'sunset'"), R.id.imrSunsetTimeTextView, "field 'sunset'", TextView.class);
    target.wind = Utils.castView(Utils.findRequiredView(source, R.id.imrWindValueTextView, "field 'wind'"), R.id.imrWindValueTextView, "field 'wind'", TextView.class);
    target.humidity = Utils.castView(Utils.findRequiredView(source, R.id.imrHumidityValueTextView, "field 'humidity'"), R.id.imrHumidityValueTextView, "field 'humidity'", TextView.class);
  }

  @Override
  public void unbind() {
    MotiRowTabletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; the holder's fields are then nulled in
    // the same order they were bound.
    this.target = null;

    target.dayOfWeek = null;
    target.date = null;
    target.maxTemp = null;
    target.minTemp = null;
    target.chanceOfRain = null;
    target.sunrise = null;
    target.sunset = null;
    target.wind = null;
    target.humidity = null;
  }
}
