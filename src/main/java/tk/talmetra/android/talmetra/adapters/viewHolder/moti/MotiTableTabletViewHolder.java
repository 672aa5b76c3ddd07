/*
 * Fills one tablet row of a RecyclerView with a two-day weather table, showing today beside
 * tomorrow. bind takes one MotiTableTabletItem and runs six private helpers in turn: headers,
 * dates, temperatures, icons, feels-like text and rain chance. Each helper writes into the
 * generated view binding kept from construction. Both forecasts use the same sub-layout shape, so
 * every helper writes the same set of fields twice, once under imttTodayWeather and once under
 * imttTomorrowWeather. The helpers that read hourly data treat slots 0 to 3 as morning, day,
 * evening and night.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.ItemMotiTableTabletBinding;
import tk.talmetra.android.talmetra.models.MotiTableTabletItem;

public class MotiTableTabletViewHolder extends RecyclerView.ViewHolder {

    /**
     * Held for the holder's whole life and reused on every bind, because RecyclerView recycles the
     * holder for different items; each bind overwrites every view it touches, so nothing from the
     * previous item stays.
     */
    private final ItemMotiTableTabletBinding binding;

    /**
     * The binding's root becomes itemView, whose Context every helper uses to build date and
     * weekday strings, read the feels-like resource and resolve icons.
     */
    public MotiTableTabletViewHolder(ItemMotiTableTabletBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Precondition: the item, both of its forecasts and their hourly lists are non-null, and each
     * hourly list has entries at indices 0 to 3, since nothing here checks them. The helpers write
     * disjoint views, so their order does not change the result.
     */
    public void bind(MotiTableTabletItem motiTableTabletItem) {
        initHeaders(motiTableTabletItem);

        initDate(motiTableTabletItem);
        initTemperature(motiTableTabletItem);
        initWeatherImages(motiTableTabletItem);
        initFeelsTemp(motiTableTabletItem);
        initChanceOfRain(motiTableTabletItem);
    }

    /**
     * Header texts are used as the item supplies them; nothing here formats or localises them.
     */
    private void initHeaders(MotiTableTabletItem motiTableTabletItem) {
        binding.imttTodayHeader.setText(motiTableTabletItem.getTodayHeader());
        binding.imttTomorrowHeader.setText(motiTableTabletItem.getTomorrowHeader());
    }

    /**
     * Weekday and date go into separate views, and a comma is appended to the weekday so the pair
     * reads as one phrase, e.g. a weekday string "Mon" is shown as "Mon," next to the short date.
     */
    private void initDate(MotiTableTabletItem motiTableTabletItem) {
        binding.imttTodayWeather.imtDateTextView.setText(
                motiTableTabletItem.getTodayForecast().getShortDateString(itemView.getContext())
        );
        String todayDay = motiTableTabletItem.getTodayForecast().getWeekdayString(itemView.getContext()) + ",";
        binding.imttTodayWeather.imtDayTextView.setText(todayDay);

        binding.imttTomorrowWeather.imtDateTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getShortDateString(itemView.getContext())
        );
        // Tomorrow's weekday gets the same trailing comma as today's so both columns look alike.
        String tomorrowDay = motiTableTabletItem.getTomorrowForecast().
                getWeekdayString(itemView.getContext()) + ",";
        binding.imttTomorrowWeather.imtDayTextView.setText(tomorrowDay);
    }

    /**
     * Slot-to-view mapping used by every hourly helper: index 0 morning, 1 day, 2 evening, 3
     * night; changing it in one helper without the others would put values from different times of
     * day in the same column.
     */
    private void initTemperature(MotiTableTabletItem motiTableTabletItem) {
        binding.imttTodayWeather.imtMorningTempTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(0).getCurrentTemp()
        );
        binding.imttTodayWeather.imtDayTempTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(1).getCurrentTemp()
        );
        binding.imttTodayWeather.imtEveningTempTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(2).getCurrentTemp()
        );
        binding.imttTodayWeather.imtNightTempTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(3).getCurrentTemp()
        );

        // Tomorrow's column repeats the exact index mapping used for today.
        binding.imttTomorrowWeather.imtMorningTempTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(0).getCurrentTemp()
        );
        binding.imttTomorrowWeather.imtDayTempTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(1).getCurrentTemp()
        );
        binding.imttTomorrowWeather.imtEveningTempTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(2).getCurrentTemp()
        );
        binding.imttTomorrowWeather.imtNightTempTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(3).getCurrentTemp()
        );
    }

    /**
     * Each hourly icon name is passed with the row's Context to CommonUtils.getAndroidDrawable,
     * and whatever drawable comes back is set on the matching image view unchanged.
     */
    private void initWeatherImages(MotiTableTabletItem motiTableTabletItem) {
        binding.imttTodayWeather.imtMorningWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTodayForecast().getHourlyForecast().get(0).getIconName(),
                        itemView.getContext())
                );
        binding.imttTodayWeather.imtDayWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTodayForecast().getHourlyForecast().get(1).getIconName(),
                        itemView.getContext())
                );
        binding.imttTodayWeather.imtEveningWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTodayForecast().getHourlyForecast().get(2).getIconName(),
                        itemView.getContext())
                );
        binding.imttTodayWeather.imtNightWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTodayForecast().getHourlyForecast().get(3).getIconName(),
                        itemView.getContext())
                );

        // Tomorrow's icons follow the same 0 to 3 mapping as today's.
        binding.imttTomorrowWeather.imtMorningWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(0).getIconName(),
                        itemView.getContext())
                );
        binding.imttTomorrowWeather.imtDayWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(1).getIconName(),
                        itemView.getContext())
                );
        binding.imttTomorrowWeather.imtEveningWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(2).getIconName(),
                        itemView.getContext())
                );
        binding.imttTomorrowWeather.imtNightWeatherImageView
                .setImageDrawable(CommonUtils.getAndroidDrawable(
                        motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(3).getIconName(),
                        itemView.getContext())
                );
    }

    /**
     * The feels-like label is read from resources once per bind and shared by all eight texts.
     */
    private void initFeelsTemp(MotiTableTabletItem motiTableTabletItem) {
        String feels_like_title = itemView.getContext().getString(R.string.feels_like_title);

        // Label and value are joined with no separator added here, so any spacing must live in the
        // resource string; e.g. a label "Feels like " and a value "12°" give "Feels like 12°".
        String morningFeelTemp = feels_like_title + motiTableTabletItem.getTodayForecast()
                .getHourlyForecast().get(0).getFeelsLikeTemp();
        binding.imttTodayWeather.imtMorningFeelingTempTextView.setText(morningFeelTemp);

        String dayFeelTemp = feels_like_title + motiTableTabletItem.getTodayForecast()
                .getHourlyForecast().get(1).getFeelsLikeTemp();
        binding.imttTodayWeather.imtDayFeelingTempTextView.setText(dayFeelTemp);

        String eveningFeelTemp = feels_like_title + motiTableTabletItem.getTodayForecast()
                .getHourlyForecast().get(2).getFeelsLikeTemp();
        binding.imttTodayWeather.imtEveningFeelingTempTextView.setText(eveningFeelTemp);

        String nightFeelTemp = feels_like_title + motiTableTabletItem.getTodayForecast()
                .getHourlyForecast().get(3).getFeelsLikeTemp();
        binding.imttTodayWeather.imtNightFeelingTempTextView.setText(nightFeelTemp);


        // Tomorrow's feels-like texts are built the same way, using the same label string.
        String tomorrowMorningFeelTemp = feels_like_title + motiTableTabletItem.getTomorrowForecast()
                .getHourlyForecast().get(0).getFeelsLikeTemp();
        binding.imttTomorrowWeather.imtMorningFeelingTempTextView.setText(tomorrowMorningFeelTemp);

        String tomorrowDayFeelTemp = feels_like_title + motiTableTabletItem.getTomorrowForecast()
                .getHourlyForecast().get(1).getFeelsLikeTemp();
        binding.imttTomorrowWeather.imtDayFeelingTempTextView.setText(tomorrowDayFeelTemp);

        String tomorrowEveningFeelTemp = feels_like_title + motiTableTabletItem.getTomorrowForecast()
                .getHourlyForecast().get(2).getFeelsLikeTemp();
        binding.imttTomorrowWeather.imtEveningFeelingTempTextView.setText(tomorrowEveningFeelTemp);

        String tomorrowNightFeelTemp = feels_like_title + motiTableTabletItem.getTomorrowForecast()
                .getHourlyForecast().get(3).getFeelsLikeTemp();
        binding.imttTomorrowWeather.imtNightFeelingTempTextView.setText(tomorrowNightFeelTemp);
    }

    /**
     * Rain chance is shown exactly as the hourly entry returns it; no percent sign or rounding is
     * added in this class.
     */
    private void initChanceOfRain(MotiTableTabletItem motiTableTabletItem) {
        binding.imttTodayWeather.imtMorningRainChanceTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(0)
                        .getChanceOfRain()
        );
        binding.imttTodayWeather.imtDayRainChanceTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(1)
                        .getChanceOfRain()
        );
        binding.imttTodayWeather.imtEveningRainChanceTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(2)
                        .getChanceOfRain()
        );
        binding.imttTodayWeather.imtNightRainChanceTextView.setText(
                motiTableTabletItem.getTodayForecast().getHourlyForecast().get(3)
                        .getChanceOfRain()
        );

        // Tomorrow's rain chances use the same slot mapping as today's.
        binding.imttTomorrowWeather.imtMorningRainChanceTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(0)
                        .getChanceOfRain()
        );
        binding.imttTomorrowWeather.imtDayRainChanceTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(1)
                        .getChanceOfRain()
        );
        binding.imttTomorrowWeather.imtEveningRainChanceTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(2)
                        .getChanceOfRain()
        );
        binding.imttTomorrowWeather.imtNightRainChanceTextView.setText(
                motiTableTabletItem.getTomorrowForecast().getHourlyForecast().get(3)
                        .getChanceOfRain()
        );
    }
}
