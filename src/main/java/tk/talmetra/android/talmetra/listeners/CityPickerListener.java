/*
 * Notified when the header is clicked so that a city can be picked.
 */
package tk.talmetra.android.talmetra.listeners;

public interface CityPickerListener {
    //City picker
    void onHeaderClickedToPickCity();
}
