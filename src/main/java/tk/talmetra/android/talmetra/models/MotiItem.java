/*
 * Base for forecast list rows; isAd reports false by default.
 */
package tk.talmetra.android.talmetra.models;

public abstract class MotiItem extends AdModel {
    @Override
    public boolean isAd() {
        return false;
    }
}
