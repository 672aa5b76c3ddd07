/*
 * Row item that keeps one forecast reference from its constructor and reports it is not an ad.
 */
package tk.talmetra.android.talmetra.models;

public class MotiRowItem extends MotiItem {

    private MotiForecast forecast;

    public MotiRowItem(MotiForecast forecast) {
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
