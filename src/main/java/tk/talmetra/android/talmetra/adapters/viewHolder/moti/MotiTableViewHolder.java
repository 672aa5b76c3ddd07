/*
 * Fills one phone-layout RecyclerView row with a single day's weather: the weekday, the date and,
 * for hourly slots 0 to 3 (morning, day, evening, night), the temperature, feels-like text, rain
 * chance and icon. bind reads everything from the item's single forecast and writes it into the
 * generated binding kept from construction. Unlike the two-day tablet row, every write here sits
 * behind a null check on the forecast.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.ItemMotiTableBinding;
import tk.talmetra.android.talmetra.models.MotiTableItem;

public class MotiTableViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiTableViewHolder_ViewBinding) names them.
    TextView day, date, morningTemp, dayTemp, eveningTemp, nightTemp, morningFeelsTemp, dayFeelsTemp, eveningFeelsTemp, nightFeelsTemp, morningChanceOfRain, dayChanceOfRain, eveningChanceOfRain, nightChanceOfRain;

    /**
     * Reused across binds as RecyclerView recycles this holder; each bind with a forecast
     * overwrites every view it sets.
     */
    private final ItemMotiTableBinding binding;

    /**
     * The binding's root becomes itemView, the source of the Context used for strings and
     * drawables below.
     */
    public MotiTableViewHolder(ItemMotiTableBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Precondition: the item is non-null, and when it has a forecast, its hourly list holds
     * entries at indices 0 to 3.
     */
    public void bind(MotiTableItem motiTableItem) {
        // When getForecast() returns null, no view is touched, so a recycled row keeps whatever
        // text and icons it last displayed.
        if (motiTableItem.getForecast() != null) {
            // A comma is appended to the weekday, e.g. "Tue" becomes "Tue,", so it reads as one
            // phrase with the date shown next to it.
            String weekDay = motiTableItem.getForecast().getWeekdayString(itemView.getContext()) + ",";
            binding.imtDayTextView.setText(weekDay);
            binding.imtDateTextView.setText(motiTableItem.getForecast().getShortDateString(itemView.getContext()));

            // Index 0 fills the morning views, 1 day, 2 evening and 3 night; the feels-like, rain
            // and icon blocks below use the same mapping.
            binding.imtMorningTempTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(0).getCurrentTemp()
            );
            binding.imtDayTempTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(1).getCurrentTemp()
            );
            binding.imtEveningTempTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(2).getCurrentTemp()
            );
            binding.imtNightTempTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(3).getCurrentTemp()
            );

            // The label is joined directly to each value with no separator, so a label "Feels like
            // " and a value "8°" display as "Feels like 8°".
            String feels_like_title = itemView.getContext().getString(R.string.feels_like_title);
            String morningFeealsLike = feels_like_title + motiTableItem.getForecast()
                    .getHourlyForecast().get(0).getFeelsLikeTemp();
            binding.imtMorningFeelingTempTextView.setText(morningFeealsLike);

            String dayFeealsLike = feels_like_title + motiTableItem.getForecast()
                    .getHourlyForecast().get(1).getFeelsLikeTemp();
            binding.imtDayFeelingTempTextView.setText(dayFeealsLike);

            String eveningFeealsLike = feels_like_title + motiTableItem.getForecast()
                    .getHourlyForecast().get(2).getFeelsLikeTemp();
            binding.imtEveningFeelingTempTextView.setText(eveningFeealsLike);

            String nightFeealsLike = feels_like_title + motiTableItem.getForecast()
                    .getHourlyForecast().get(3).getFeelsLikeTemp();
            binding.imtNightFeelingTempTextView.setText(nightFeealsLike);

            // Rain chance is set exactly as returned, without added formatting.
            binding.imtMorningRainChanceTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(0).getChanceOfRain()
            );
            binding.imtDayRainChanceTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(1).getChanceOfRain()
            );
            binding.imtEveningRainChanceTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(2).getChanceOfRain()
            );
            binding.imtNightRainChanceTextView.setText(
                    motiTableItem.getForecast().getHourlyForecast().get(3).getChanceOfRain()
            );

            // Icons are the drawables CommonUtils.getAndroidDrawable returns for each slot's icon
            // name and the row's Context.
            binding.imtMorningWeatherImageView
                    .setImageDrawable(
                            CommonUtils.getAndroidDrawable(
                                    motiTableItem.getForecast().getHourlyForecast().get(0).getIconName(),
                                    itemView.getContext())
                    );
            binding.imtDayWeatherImageView
                    .setImageDrawable(
                            CommonUtils.getAndroidDrawable(
                                    motiTableItem.getForecast().getHourlyForecast().get(1).getIconName(),
                                    itemView.getContext())
                    );
            binding.imtEveningWeatherImageView
                    .setImageDrawable(
                            CommonUtils.getAndroidDrawable(
                                    motiTableItem.getForecast().getHourlyForecast().get(2).getIconName(),
                                    itemView.getContext())
                    );
            binding.imtNightWeatherImageView
                    .setImageDrawable(
                            CommonUtils.getAndroidDrawable(
                                    motiTableItem.getForecast().getHourlyForecast().get(3).getIconName(),
                                    itemView.getContext())
                    );
        }
    }
}
