/*
 * Loads weather data for the Moti screen and turns it into MotiItem rows. loadCountries fetches
 * and parses the country list on a new single-thread executor, then posts the result to the main
 * thread for the CountriesLoadListener. loadForecastByCountry requests the selected city's
 * forecast through OkHttpManager, hands the response to Toolbox.fillCityForecast with the city,
 * and posts the rows built by getMotiItems to the WeatherLoadListener on the main thread. Both
 * listeners are held until destroyLinks sets them to null; any result that arrives after that is
 * dropped by the null checks.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.listeners.CountriesLoadListener;
import tk.talmetra.android.talmetra.listeners.WeatherLoadListener;
import tk.talmetra.android.talmetra.models.MotiCity;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.MotiCurrentWeatherTabletItem;
import tk.talmetra.android.talmetra.models.MotiForecast;
import tk.talmetra.android.talmetra.models.MotiHeaderItem;
import tk.talmetra.android.talmetra.models.MotiItem;
import tk.talmetra.android.talmetra.models.MotiPagerItem;
import tk.talmetra.android.talmetra.models.MotiRowItem;
import tk.talmetra.android.talmetra.models.MotiRowTabletItem;
import tk.talmetra.android.talmetra.models.MotiTableItem;
import tk.talmetra.android.talmetra.models.MotiTableTabletItem;

public class MotiItemsManager {
    /**
     * The last parsed country list. It is written on the executor thread and read by
     * notifyCountriesLoaded on the main thread after the post.
     */
    private ArrayList<MotiCountry> countries;
    private Context context;
    private CountriesLoadListener countriesLoadListener;
    private WeatherLoadListener weatherLoadListener;

    public MotiItemsManager(Context appContext) {
        this.context = appContext;
    }

    /**
     * Static package-level wrappers that let other classes in this package reach the private
     * fetchCountries and notifyCountriesLoaded.
     */
    static void fetchCountries(MotiItemsManager manager) {
        manager.fetchCountries();
    }

    static void notifyCountriesLoaded(MotiItemsManager manager) {
        manager.notifyCountriesLoaded();
    }

    private void fetchCountries() {
        // Runs on the executor thread started by loadCountries, not on the calling thread.
        String result = Toolbox.getURLString(CommonUtils.MOTI_SCREEN_URL);
        // A null download leaves countries unchanged, and the listener is never notified for this
        // attempt.
        if (result == null) {
            return;
        }
        countries = MotiCountry.parse(result);

        // Notify countries loaded on Main Thread
        Handler handler = new Handler(Looper.getMainLooper());
        // The method reference reads the countries field only when the main thread runs it, so it
        // sees the list assigned just above.
        handler.post(this::notifyCountriesLoaded);
    }

    private void notifyCountriesLoaded() {
        if (countriesLoadListener != null) {
            countriesLoadListener.onCountryLoaded(countries);
        }
    }

    private void loadForecastByCity(final MotiCity city) {
        String cityId = null;
        try {
            // The city's request value is URL-encoded so that reserved characters survive the
            // query string; for example, "a b" becomes "a+b".
            cityId = URLEncoder.encode(city.getReq(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The query has the form MOTI_FORECAST_URL?a=city&c=<encoded request>.
        String url = CommonUtils.MOTI_FORECAST_URL + "?a=city" + "&c=" + cityId;
        OkHttpManager.getInstance().sendAsyncRequest(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String str = response.body().string();

                // getMotiItems reads its rows from city after this call, so this step must come
                // before the post below.
                Toolbox.fillCityForecast(str, city);

                Handler handler = new Handler(Looper.getMainLooper());
                // Rows are built and delivered on the main thread, and the listener is checked
                // there, so a destroyLinks call that ran first suppresses the callback.
                handler.post(() -> {
                    if (weatherLoadListener != null) {
                        weatherLoadListener.onWeatherLoadedForCity(getMotiItems(city));
                    }
                });
            }
        });
    }

    private MotiForecast getForecast(MotiCity city, int day) {
        // Returns null when the city has no forecast list. A list shorter than day + 1 throws
        // IndexOutOfBoundsException.
        return city.getForecasts() != null ? city.getForecasts().get(day) : null;
    }

    private List<MotiItem> getMotiItems(final MotiCity city) {
        ArrayList<MotiItem> items = new ArrayList<>();
        // Without forecasts the method returns an empty list, not null, and the listener still
        // receives it.
        if (city.getForecasts() != null) {
            // The tablet layout has 11 items: a city header, the current weather, one table with
            // today and tomorrow side by side, the 7-day header and seven rows.
            if (CompatibilityUtils.isTablet(context)) {
                items.add(new MotiHeaderItem(city.getName()));
                items.add(new MotiCurrentWeatherTabletItem(city.getNowForecast()));
                items.add((new MotiTableTabletItem(context.getString(R.string.weather_today_title), context.getString(R.string.weather_tomorrow_title),
                        city.getTodayForecast(), city.getTomorrowForecast())));

                items.add(new MotiHeaderItem(context.getString(R.string.weather_for_7_day_title)));
                items.add(new MotiRowTabletItem(city.getTodayForecast()));
                items.add(new MotiRowTabletItem(city.getTomorrowForecast()));
                // After today and tomorrow, forecast indices 0 to 4 fill the rest of the seven
                // days, so the forecast list needs at least five entries.
                items.add(new MotiRowTabletItem(getForecast(city, 0)));
                items.add(new MotiRowTabletItem(getForecast(city, 1)));
                items.add(new MotiRowTabletItem(getForecast(city, 2)));
                items.add(new MotiRowTabletItem(getForecast(city, 3)));
                items.add(new MotiRowTabletItem(getForecast(city, 4)));
            } else {
                // The phone layout has 14 items: a city header, a pager, separate headed tables
                // for today and tomorrow, then the 7-day header and seven rows.
                items.add(new MotiHeaderItem(city.getName()));
                items.add(new MotiPagerItem(city.getNowForecast()));
                items.add(new MotiHeaderItem(context.getString(R.string.weather_today_title)));
                items.add(new MotiTableItem(city.getTodayForecast()));
                items.add(new MotiHeaderItem(context.getString(R.string.weather_tomorrow_title)));
                items.add(new MotiTableItem(city.getTomorrowForecast()));

                items.add(new MotiHeaderItem(context.getString(R.string.weather_for_7_day_title)));
                items.add(new MotiRowItem(city.getTodayForecast()));
                items.add(new MotiRowItem(city.getTomorrowForecast()));
                items.add(new MotiRowItem(getForecast(city, 0)));
                items.add(new MotiRowItem(getForecast(city, 1)));
                items.add(new MotiRowItem(getForecast(city, 2)));
                items.add(new MotiRowItem(getForecast(city, 3)));
                items.add(new MotiRowItem(getForecast(city, 4)));
            }
        }
        return items;
    }

    /**
     * Releases both listeners. Pending posts and responses then skip their callbacks because each
     * one checks for null first.
     */
    public void destroyLinks() {
        countriesLoadListener = null;
        weatherLoadListener = null;
    }

    public void loadCountries() {
        // Each call creates a new single-thread executor, which runs fetchCountries off the
        // calling thread.
        Executors.newSingleThreadExecutor().execute(this::fetchCountries);
    }

    public void loadForecastByCountry(MotiCountry selectedCountry) {
        // A null country is ignored; otherwise only its selected city is requested.
        if (selectedCountry != null) {
            loadForecastByCity(selectedCountry.getSelectedCity());
        }
    }

    public void setCountriesLoadListener(CountriesLoadListener countriesLoadListener) {
        this.countriesLoadListener = countriesLoadListener;
    }

    public void setWeatherLoadListener(WeatherLoadListener weatherLoadListener) {
        this.weatherLoadListener = weatherLoadListener;
    }
}
