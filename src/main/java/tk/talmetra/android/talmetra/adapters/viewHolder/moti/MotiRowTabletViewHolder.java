/*
 * Fills one day's row of the tablet forecast table with text from the item's forecast: weekday,
 * short date, max and min temperatures with degree signs, chance of rain, sunrise, sunset, wind
 * and humidity. It has no icon and no expand toggle.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.databinding.ItemMotiTabletRowBinding;
import tk.talmetra.android.talmetra.models.MotiRowTabletItem;

public class MotiRowTabletViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiRowTabletViewHolder_ViewBinding) names them.
    TextView dayOfWeek, date, maxTemp, minTemp, chanceOfRain, sunrise, sunset, wind, humidity;

    private final ItemMotiTabletRowBinding binding;

    public MotiRowTabletViewHolder(ItemMotiTabletRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Every line reads getForecast(), so the forecast must be non-null.
     */
    public void bind(MotiRowTabletItem motiRowTabletItem) {
        // Weekday and date text are formatted by the forecast using the view's context.
        binding.imrDayOfWeekTextView.setText(motiRowTabletItem.getForecast().getWeekdayString(itemView.getContext()));
        binding.imrDateTextView.setText(motiRowTabletItem.getForecast().getShortDateString(itemView.getContext()));
        // Example: a maximum of 28 shows as "28°"; the minimum is formatted the same way.
        String maxTempTitle = motiRowTabletItem.getForecast().getMaxTemperature() + "°";
        binding.imrMaxTempTextView.setText(maxTempTitle);
        String minTempTitle = motiRowTabletItem.getForecast().getMinTemperature() + "°";
        binding.imrMinTempTextView.setText(minTempTitle);
        binding.imrChanceOfRainTextView.setText(motiRowTabletItem.getForecast().getChanceOfRainString());
        binding.imrSunriseTimeTextView.setText(motiRowTabletItem.getForecast().getSunrise());
        binding.imrSunsetTimeTextView.setText(motiRowTabletItem.getForecast().getSunset());
        binding.imrWindValueTextView.setText(motiRowTabletItem.getForecast().getWindString(itemView.getContext()));
        binding.imrHumidityValueTextView.setText(motiRowTabletItem.getForecast().getHumidityString());
    }
}
