/*
 * MotiItemsManager delivers its parsed MotiCountry list here on the main thread.
 */
package tk.talmetra.android.talmetra.listeners;

import java.util.List;

import tk.talmetra.android.talmetra.models.MotiCountry;

public interface CountriesLoadListener {
    void onCountryLoaded(List<MotiCountry> countries);
}
