/*
 * Base for radio list rows, reporting isAd as false.
 */
package tk.talmetra.android.talmetra.models;

public class RadioItem extends AdModel {
    @Override
    public boolean isAd() {
        return false;
    }
}
