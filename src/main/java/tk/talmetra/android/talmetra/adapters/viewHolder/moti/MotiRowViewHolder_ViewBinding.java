/*
 * Binds MotiRowViewHolder's day, date, temperature, rain, sun, wind and humidity text views, plus
 * a weather icon, an arrow image and a ConstraintLayout Group, each by id, and nulls them all in
 * unbind. The binding is made from the inflated row and may be unbound at most once.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiRowViewHolder_ViewBinding implements Unbinder {
  private MotiRowViewHolder target;

  public MotiRowViewHolder_ViewBinding(MotiRowViewHolder target, View source) {
    this.target = target;

    // Each of the twelve lookups throws at construction if the id is missing from source or the
    // view has another class, with the field name in the message.
    target.dayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.imrDayOfWeekTextView, "field 'dayOfWeek'"), R.id.imrDayOfWeekTextView, "field 'dayOfWeek'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.imrDateTextView, "field 'date'"), R.id.imrDateTextView, "field 'date'", TextView.class);
    // weatherImage, arrow and infoGroup are the three views this holder has beyond
    // MotiRowTabletViewHolder, which binds the other nine from the same ids.
    target.weatherImage = Utils.castView(Utils.findRequiredView(source, R.id.imrWeatherIconImageView, "field 'weatherImage'"), R.id.imrWeatherIconImageView, "field 'weatherImage'", ImageView.class);
    target.maxTemp = Utils.castView(Utils.findRequiredView(source, R.id.imrMaxTempTextView, "field 'maxTemp'"), R.id.imrMaxTempTextView, "field 'maxTemp'", TextView.class);
    target.minTemp = Utils.castView(Utils.findRequiredView(source, R.id.imrMinTempTextView, "field 'minTemp'"), R.id.imrMinTempTextView, "field 'minTemp'", TextView.class);
    target.chanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imrChanceOfRainTextView, "field 'chanceOfRain'"), R.id.imrChanceOfRainTextView, "field 'chanceOfRain'", TextView.class);
    target.sunrise = Utils.castView(Utils.findRequiredView(source, R.id.imrSunriseTimeTextView, "field 'sunrise'"), R.id.imrSunriseTimeTextView, "field 'sunrise'", TextView.class);
    target.sunset = Utils.castView(Utils.findRequiredView(source, R.id.imrSunsetTimeTextView, "field 'sunset'"), R.id.imrSunsetTimeTextView, "field 'sunset'", TextView.class);
    target.wind = Utils.castView(Utils.findRequiredView(source, R.id.imrWindValueTextView, "field 'wind'"), R.id.imrWindValueTextView, "field 'wind'", TextView.class);
    target.humidity = Utils.castView(Utils.findRequiredView(source, R.id.imrHumidityValueTextView, "field 'humidity'"), R.id.imrHumidityValueTextView, "field 'humidity'", TextView.class);
    target.arrow = Utils.castView(Utils.findRequiredView(source, R.id.imrMoreArrowImageView, "field 'arrow'"), R.id.imrMoreArrowImageView, "field 'arrow'", ImageView.class);
    // A Group is a ConstraintLayout helper that applies its visibility to the views it references.
    // Like the others, it must be declared in the layout under this id.
    target.infoGroup = Utils.castView(Utils.findRequiredView(source, R.id.imrAdditionalInfoGroup, "field 'infoGroup'"), R.id.imrAdditionalInfoGroup, "field 'infoGroup'", Group.class);
  }

  @Override
  public void unbind() {
    MotiRowViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayOfWeek = null;
    target.date = null;
    target.weatherImage = null;
    target.maxTemp = null;
    target.minTemp = null;
    target.chanceOfRain = null;
    target.sunrise = null;
    target.sunset = null;
    target.wind = null;
    target.humidity = null;
    target.arrow = null;
    target.infoGroup = null;
  }
}
