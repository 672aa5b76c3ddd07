/*
 * Model type whose only method, isAd, always returns true.
 */
package tk.talmetra.android.talmetra.models;

public class AdModel {

    public boolean isAd(){
        return true;
    }
}
