/*
 * Item holding one forecast reference from its constructor; isAd reports false for it.
 */
package tk.talmetra.android.talmetra.models;

public class MotiTableItem extends MotiItem {

    private MotiForecast forecast;

    public MotiTableItem(MotiForecast forecast) {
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
