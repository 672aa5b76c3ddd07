/*
 * Binds MotiTableViewHolder's fourteen text views by id: day and date, then temperature,
 * feels-like temperature and chance of rain, each for morning, day, evening and night. unbind
 * drops all of them so the holder stops referencing the row's views, and it may run only once.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiTableViewHolder_ViewBinding implements Unbinder {
  private MotiTableViewHolder target;

  public MotiTableViewHolder_ViewBinding(MotiTableViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks one of these ids, or the view is not a
    // TextView, construction throws with the field name in the message.
    target.day = Utils.castView(Utils.findRequiredView(source, R.id.imtDayTextView, "field 'day'"), R.id.imtDayTextView, "field 'day'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.imtDateTextView, "field 'date'"), R.id.imtDateTextView, "field 'date'", TextView.class);
    // The twelve values form a grid of three rows by four periods, and within each group the ids
    // follow the same order: morning, day, evening, night.
    target.morningTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtMorningTempTextView, "field 'morningTemp'"), R.id.imtMorningTempTextView, "field 'morningTemp'", TextView.class);
    target.dayTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtDayTempTextView, "field 'dayTemp'"), R.id.imtDayTempTextView, "field 'dayTemp'", TextView.class);
    target.eveningTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtEveningTempTextView, "field 'eveningTemp'"), R.id.imtEveningTempTextView, "field 'eveningTemp'", TextView.class);
    target.nightTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtNightTempTextView, "field 'nightTemp'"), R.id.imtNightTempTextView, "field 'nightTemp'", TextView.class);
    // Feels-like fields pair with the plain temperatures above by period, for example
    // morningFeelsTemp with morningTemp. Their ids use the word Feeling while the fields use
    // Feels.
    target.morningFeelsTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtMorningFeelingTempTextView, "field 'morningFeelsTemp'"), R.id.imtMorningFeelingTempTextView, "field 'morningFeelsTemp'", TextView.class);
    target.dayFeelsTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtDayFeelingTempTextView, "field 'dayFeelsTemp'"), R.id.imtDayFeelingTempTextView, "field 'dayFeelsTemp'", TextView.class);
    target.eveningFeelsTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtEveningFeelingTempTextView, "field 'eveningFeelsTemp'"), R.id.imtEveningFeelingTempTextView, "field 'eveningFeelsTemp'", TextView.class);
    target.nightFeelsTemp = Utils.castView(Utils.findRequiredView(source, R.id.imtNightFeelingTempTextView, "field 'nightFeelsTemp'"), R.id.imtNightFeelingTempTextView, "field 'nightFeelsTemp'", TextView.class);
    // The rain fields come last; their ids end in RainChance while the fields end in ChanceOfRain.
    target.morningChanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imtMorningRainChanceTextView, "field 'morningChanceOfRain'"), R.id.imtMorningRainChanceTextView, "field 'morningChanceOfRain'", TextView.class);
    target.dayChanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imtDayRainChanceTextView, "field 'dayChanceOfRain'"), R.id.imtDayRainChanceTextView, "field 'dayChanceOfRain'", TextView.class);
    target.eveningChanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imtEveningRainChanceTextView, "field 'eveningChanceOfRain'"), R.id.imtEveningRainChanceTextView, "field 'eveningChanceOfRain'", TextView.class);
    target.nightChanceOfRain = Utils.castView(Utils.findRequiredView(source, R.id.imtNightRainChanceTextView, "field 'nightChanceOfRain'"), R.id.imtNightRainChanceTextView, "field 'nightChanceOfRain'", TextView.class);
  }

  @Override
  public void unbind() {
    MotiTableViewHolder target = this.target;
    // Nulling target first makes any later unbind throw IllegalStateException; the fourteen fields
    // are then cleared in binding order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.date = null;
    target.morningTemp = null;
    target.dayTemp = null;
    target.eveningTemp = null;
    target.nightTemp = null;
    target.morningFeelsTemp = null;
    target.dayFeelsTemp = null;
    target.eveningFeelsTemp = null;
    target.nightFeelsTemp = null;
    target.morningChanceOfRain = null;
    target.dayChanceOfRain = null;
    target.eveningChanceOfRain = null;
    target.nightChanceOfRain = null;
  }
}
