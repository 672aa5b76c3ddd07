/*
 * Row item wrapping a single forecast given at construction, exposed read-only, with isAd
 * returning false.
 */
package tk.talmetra.android.talmetra.models;

public class MotiRowTabletItem extends MotiItem {

    private MotiForecast forecast;

    public MotiRowTabletItem(MotiForecast forecast) {
        this.forecast = forecast;
    }

    public MotiForecast getForecast() {
        return forecast;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
