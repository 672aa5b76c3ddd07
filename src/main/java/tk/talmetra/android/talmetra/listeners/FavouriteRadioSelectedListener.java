/*
 * Receives the device id of the favourite radio the user selected.
 */
package tk.talmetra.android.talmetra.listeners;

public interface FavouriteRadioSelectedListener {
    void onFavouriteRadioSelected(int deviceId);
}
