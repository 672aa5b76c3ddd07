/*
 * Looks up the seven text views of MotiCurrentWeatherTabletViewHolder by id in the given view and
 * assigns them to the holder's fields, and unbind clears them again. It must be built after the
 * layout holding all seven ids is inflated, and unbind may run only once.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiCurrentWeatherTabletViewHolder_ViewBinding implements Unbinder {
  private MotiCurrentWeatherTabletViewHolder target;

  public MotiCurrentWeatherTabletViewHolder_ViewBinding(MotiCurrentWeatherTabletViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction, with a message naming the field, if the id is absent from
    // source or the view is not a TextView. A layout that drops one of these ids therefore breaks
    // binding rather than leaving a null field.
    target.currentTemp = Utils.castView(Utils.findRequiredView(source, R.id.imcwpCurrentTempTextView, "field 'currentTemp'"), R.id.imcwpCurrentTempTextView, "field 'currentTemp'", TextView.class);
    target.feelingTemp = Utils.castView(Utils.findRequiredView(source, R.id.imcwpFeelingTextView, "field 'feelingTemp'"), R.id.imcwpFeelingTextView, "field 'feelingTemp'", TextView.class);
    target.humidity = Utils.castView(Utils.findRequiredView(source, R.id.moti_header_humidity_tv, "field 'humidity'"), R.id.moti_header_humidity_tv, "field 'humidity'", TextView.class);
    target.visibility = Utils.castView(Utils.findRequiredView(source, R.id.moti_header_visibility_tv, "field 'visibility'"), R.id.moti_header_visibility_tv, "field 'visibility'", TextView.class);
    target.wind = Utils.castView(Utils.findRequiredView(source, R.id.moti_header_wind_tv, "field 'wind'"), R.id.moti_header_wind_tv, "field 'wind'", TextView.class);
    target.sunrise = Utils.castView(Utils.findRequiredView(source, R.id.moti_header_sunrise_tv, "field 'sunrise'"), R.id.moti_header_sunrise_tv, "field 'sunrise'", TextView.class);
    target.sunset = Utils.castView(Utils.findRequiredView(source, R.id.moti_header_sunset_tv, "field 'sunset'"), R.id.moti_header_sunset_tv, "field 'sunset'", TextView.class);
  }

  @Override
  public void unbind() {
    MotiCurrentWeatherTabletViewHolder target = this.target;
    // A second unbind throws, since target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTemp = null;
    target.feelingTemp = null;
    target.humidity = null;
    target.visibility = null;
    target.wind = null;
    target.sunrise = null;
    target.sunset = null;
  }
}
