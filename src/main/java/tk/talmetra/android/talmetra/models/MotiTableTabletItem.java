/*
 * List item pairing two forecasts with their header strings, all given once at construction and
 * exposed through getters only; isAd reports false.
 */
package tk.talmetra.android.talmetra.models;

public class MotiTableTabletItem extends MotiItem {

    private String todayHeader;
    private String tomorrowHeader;
    private MotiForecast todayForecast;
    private MotiForecast tomorrowForecast;

    /**
     * Arguments are stored as passed, without null checks, so each getter returns exactly what the
     * caller supplied.
     */
    public MotiTableTabletItem(String todayHeader, String tomorrowHeader, MotiForecast todayForecast, MotiForecast tomorrowForecast) {
        this.todayHeader = todayHeader;
        this.tomorrowHeader = tomorrowHeader;
        this.todayForecast = todayForecast;
        this.tomorrowForecast = tomorrowForecast;
    }

    public MotiForecast getTodayForecast() {
        return todayForecast;
    }

    public String getTodayHeader() {
        return todayHeader;
    }

    public MotiForecast getTomorrowForecast() {
        return tomorrowForecast;
    }

    public String getTomorrowHeader() {
        return tomorrowHeader;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
