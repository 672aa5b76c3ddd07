/*
 * List item holding the forecast passed to its constructor, readable through getTodayForecast; not
 * an ad.
 */
package tk.talmetra.android.talmetra.models;

public class MotiPagerItem extends MotiItem {

    private MotiForecast todayForecast;

    public MotiPagerItem(MotiForecast todayForecast) {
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
