/*
 * Fills weather header views for one country from a list of countries, using the selected city's
 * current forecast. The country index is either set explicitly or, while still unset, taken from
 * the stored start weather country. setLayout must be called before any init or setup method,
 * since they look up views in that layout. initFirstPage shows temperature, feels-like and icon,
 * and initSecondPage shows humidity, visibility, wind and sun times. setupMotiTablet fills both
 * sets at once.
 */
package tk.talmetra.android.talmetra.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.models.MotiCity;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.MotiForecast;

public class BallinaMotiHelper {
  private Context context;
  private ArrayList<MotiCountry> countries;
  /**
   * -1 means no explicit choice; every reader then falls back to getDefaultWeatherCountry.
   */
  private int currentCountryPosition = -1;
  private View layout;

  public BallinaMotiHelper (Context context, ArrayList<MotiCountry> countries) {
    this.context = context;
    this.countries = countries;
  }

  public ArrayList<MotiCountry> getCountries() {
    return countries;
  }

  public int getCurrentCountryPosition() {
    if (currentCountryPosition == -1) {
      return getDefaultWeatherCountry();
    } else {
      return currentCountryPosition;
    }
  }
  public MotiCity getDefaultCountryCity(MotiCountry country) {
    //Returns the selected city of the given country
    return country.getSelectedCity();
  }
  public int getDefaultWeatherCountry() {
    int countryIndex = CommonUtils.getIndexOfStartWeatherCountry(context);

    // Falls back to the first country when nothing is stored or the stored index is too large.
    // With 4 countries, a stored index of 2 gives 2, while 5 or -1 gives 0.
    return countryIndex == -1 || countryIndex >= countries.size() ? 0 : countryIndex;
  }

  public void initFirstPage () {
    // An empty list leaves the views untouched.
    if (countries.size() > 0) {
      int position = currentCountryPosition == -1 ? getDefaultWeatherCountry() : currentCountryPosition;
      // An explicitly set position can still be past the end of the list, so it is checked before
      // get.
      if (position < countries.size()) {
        MotiForecast nowForecast = countries.get(position).getSelectedCity().getNowForecast();
        TextView currentTempTv = layout.findViewById(R.id.imcwpCurrentTempTextView);
        TextView feelingTv = layout.findViewById(R.id.imcwpFeelingTextView);
        ImageView currentWeatherImageView = layout.findViewById(R.id.imcwpCurrentWeatherImageView);

        // Only tablets recolour the header, and only if the layout contains one.
        if (CompatibilityUtils.isTablet(context)) {
          View header = layout.findViewById(R.id.moti_city_header);
          if (header != null) {
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.moti_blue));
          }
        }
        // Without a current forecast the views keep their previous content.
        if (nowForecast != null) {
          currentTempTv.setText(nowForecast.getTempString());
          feelingTv.setText("Ndjehet si: " + nowForecast.getFeelsLikeTemp() + "°");
          currentWeatherImageView.setImageDrawable(CommonUtils.getAndroidDrawable(
            nowForecast.getIconName(), layout.getContext()));
        }
      }

    }
  }

  public void initSecondPage() {
    if (countries.size() > 0) {
      int position = currentCountryPosition == -1 ? getDefaultWeatherCountry() : currentCountryPosition;
      if (position < countries.size()) {
        // Recomputes the same index as position above, so the bounds check still covers it.
        MotiForecast nowForecast = countries.get(currentCountryPosition == -1 ? getDefaultWeatherCountry() : currentCountryPosition)
                    .getSelectedCity().getNowForecast();
        TextView humidityTv = layout.findViewById(R.id.moti_header_humidity_tv);
        TextView visibilityTv = layout.findViewById(R.id.moti_header_visibility_tv);
        TextView windTv = layout.findViewById(R.id.moti_header_wind_tv);
        TextView sunriseTv = layout.findViewById(R.id.moti_header_sunrise_tv);
        TextView sunsetTv = layout.findViewById(R.id.moti_header_sunset_tv);

        if (nowForecast != null) {
          humidityTv.setText("Lagështira: " + nowForecast.getHumidityString());
          visibilityTv.setText("Dukshmëria: " + nowForecast.getVisibilityString());
          windTv.setText("Era: " + nowForecast.getWindString(context));
          sunriseTv.setText("Lindja: " + nowForecast.getSunrise());
          sunsetTv.setText("Perëndimi: " + nowForecast.getSunset());
        }
      }

    }
  }

  public void setCurrentCountryPosition(int currentCountryPosition) {
    this.currentCountryPosition = currentCountryPosition;
  }

  public void setLayout(View layout) {
    this.layout = layout;
  }

  /**
   * Reads the country without an empty-list or bounds check, so the list must be non-empty and any
   * set position must be in range.
   */
  public void setupMotiTablet () {
    int position = currentCountryPosition == -1 ? getDefaultWeatherCountry() : currentCountryPosition;
    MotiForecast nowForecast = countries.get(position).getSelectedCity().getNowForecast();
    TextView currentTempTv = layout.findViewById(R.id.imcwpCurrentTempTextView);
    TextView feelingTv = layout.findViewById(R.id.imcwpFeelingTextView);

    if (nowForecast != null) {
      // Formats raw values here: a degree sign on the temperature, % on humidity and " km" on
      // visibility, unlike the page methods, which use the forecast's string getters.
      currentTempTv.setText(nowForecast.getTemperature() + "°");
      feelingTv.setText("Ndjehet si: " + nowForecast.getFeelsLikeTemp() + "°");
      ImageView currentImageView = layout.findViewById(R.id.imcwpCurrentWeatherImageView);
      currentImageView.setImageDrawable(CommonUtils.getAndroidDrawable(nowForecast.getIconName(), layout.getContext()));

      TextView humidityTv = layout.findViewById(R.id.moti_header_humidity_tv);
      humidityTv.setText("Lagështira: " + nowForecast.getHumidity() + "%");

      TextView visibilityTv = layout.findViewById(R.id.moti_header_visibility_tv);
      visibilityTv.setText("Dukshmëria: " + nowForecast.getVisibility() + " km");

      TextView windTv = layout.findViewById(R.id.moti_header_wind_tv);
      windTv.setText("Era: " + nowForecast.getWindString(layout.getContext()));

      TextView sunriseTv = layout.findViewById(R.id.moti_header_sunrise_tv);
      sunriseTv.setText("Lindja: " + nowForecast.getSunrise());

      TextView sunsetTv = layout.findViewById(R.id.moti_header_sunset_tv);
      sunsetTv.setText("Përendimi: " + nowForecast.getSunset());
    }
  }
}
