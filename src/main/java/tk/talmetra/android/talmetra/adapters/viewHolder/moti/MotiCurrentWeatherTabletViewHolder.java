/*
 * Fills the tablet's current-weather card from the item's today forecast. The temperature gets a
 * degree sign, and the feels-like, humidity, visibility, wind, sunrise and sunset lines each join
 * a label string resource with the forecast value. The weather icon is resolved from the
 * forecast's icon name.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.ItemMotiCurrentWeatherTabletBinding;
import tk.talmetra.android.talmetra.models.MotiCurrentWeatherTabletItem;

public class MotiCurrentWeatherTabletViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiCurrentWeatherTabletViewHolder_ViewBinding) names them.
    TextView currentTemp, feelingTemp, humidity, visibility, wind, sunrise, sunset;

    /**
     * Generated view binding through which bind reaches every text view of the card.
     */
    private final ItemMotiCurrentWeatherTabletBinding binding;

    public MotiCurrentWeatherTabletViewHolder(ItemMotiCurrentWeatherTabletBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Every line calls getTodayForecast(), so bind requires that value to be non-null.
     */
    public void bind(MotiCurrentWeatherTabletItem currentWeatherTabletItem) {
        // Example: a temperature of 21 becomes "21°".
        String motiCurrentTempTitle = currentWeatherTabletItem.getTodayForecast().getTemperature() + "°";
        binding.imcwpCurrentTempTextView.setText(motiCurrentTempTitle);

        // The label and the value are joined with no separator, so any spacing has to come from
        // the string resource.
        String motiFeelingTempTitle = itemView.getContext().getString(R.string.feels_like_pager_title) +
                currentWeatherTabletItem.getTodayForecast().getFeelsLikeTemp();
        binding.imcwpFeelingTextView.setText(motiFeelingTempTitle);

        // The icon view is looked up by id on itemView rather than through the binding.
        ImageView imageView = itemView.findViewById(R.id.imcwpCurrentWeatherImageView);
        // The drawable comes from CommonUtils using the forecast's icon name and the context.
        imageView.setImageDrawable(CommonUtils.getAndroidDrawable(currentWeatherTabletItem.getTodayForecast()
                .getIconName(), itemView.getContext()));

        String motiHeaderHumidityTitle = itemView.getContext().getString(R.string.humidity_title) +
                currentWeatherTabletItem.getTodayForecast().getHumidityString();
        binding.motiHeaderHumidityTv.setText(motiHeaderHumidityTitle);

        String motiHeaderVisibilityTitle = itemView.getContext().getString(R.string.visibility_title) +
                currentWeatherTabletItem.getTodayForecast().getVisibilityString();
        binding.motiHeaderVisibilityTv.setText(motiHeaderVisibilityTitle);

        // Wind is the only value here whose text needs a Context from the forecast.
        String motiHeaderWindTitle = itemView.getContext().getString(R.string.wind_title) +
                currentWeatherTabletItem.getTodayForecast().getWindString(itemView.getContext());
        binding.motiHeaderWindTv.setText(motiHeaderWindTitle);

        String motiHeaderSunriseTitle = itemView.getContext().getString(R.string.sunrise_title) +
                currentWeatherTabletItem.getTodayForecast().getSunrise();
        binding.motiHeaderSunriseTv.setText(motiHeaderSunriseTitle);

        String motiHeaderSunsetTitle = itemView.getContext().getString(R.string.sunset_title) +
                currentWeatherTabletItem.getTodayForecast().getSunset();
        binding.motiHeaderSunsetTv.setText(motiHeaderSunsetTitle);
    }
}
