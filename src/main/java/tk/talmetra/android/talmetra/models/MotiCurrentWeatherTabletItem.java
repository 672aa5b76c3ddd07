/*
 * List item that stores one MotiForecast reference given at construction and reports isAd as
 * false.
 */
package tk.talmetra.android.talmetra.models;

public class MotiCurrentWeatherTabletItem extends MotiItem {

    private MotiForecast todayForecast;

    public MotiCurrentWeatherTabletItem(MotiForecast todayForecast) {
        this.todayForecast = todayForecast;
    }

    public MotiForecast getTodayForecast() {
        return todayForecast;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
