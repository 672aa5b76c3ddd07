/*
 * MotiItemsManager delivers the MotiItem rows it builds for a city here on the main thread.
 */
package tk.talmetra.android.talmetra.listeners;

import java.util.List;

import tk.talmetra.android.talmetra.models.MotiItem;

public interface WeatherLoadListener {
    void onWeatherLoadedForCity(List<MotiItem> motiItems);
}
