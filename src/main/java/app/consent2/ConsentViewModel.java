/*
 * Lifecycle ViewModel that holds the consent screen's collaborators: shared storage, the CMP
 * callback, a preferences store, ad config, a consent config source and a purpose response object.
 */
package app.consent2;

import androidx.lifecycle.ViewModel;

import com.inmobi.cmp.ChoiceCmpCallback;
import com.inmobi.cmp.data.storage.SharedStorage;

import app.gbc.model.GbcPurposeResponse;

import consent.ConsentConfigSource;

import preferences.ConsentPreferencesStore;

import util.AdConfig2;

public final class ConsentViewModel extends ViewModel {
    public final SharedStorage storage;
    public final ChoiceCmpCallback callback;
    public final ConsentPreferencesStore preferences;
    public final AdConfig2 requestHandler;
    public final ConsentConfigSource configSource;
    public final GbcPurposeResponse eventLogger;

    /**
     * Only stores the six references. Nothing is checked or loaded here, so a null passed in stays
     * null until some caller uses that field.
     */
    public ConsentViewModel(SharedStorage storage, ChoiceCmpCallback callback, ConsentPreferencesStore preferences, AdConfig2 requestHandler, ConsentConfigSource configSource, GbcPurposeResponse eventLogger) {
        this.storage = storage;
        this.callback = callback;
        this.preferences = preferences;
        this.requestHandler = requestHandler;
        this.configSource = configSource;
        this.eventLogger = eventLogger;
    }
}
