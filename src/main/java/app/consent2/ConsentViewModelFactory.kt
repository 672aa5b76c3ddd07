/*
 * Builds a ConsentViewModel from global AppState and ChoiceCmp values, whatever class is asked
 * for. It first assembles a ConsentPreferencesStore in which each text setting falls back to the
 * translated screen texts when empty. It then passes that store to the view model's constructor
 * with storage, config source and GBC purposes.
 */
package app.consent2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.ConsentConfig
import preferences.ConsentPreferencesStore
import app.settings.AppState
import com.inmobi.cmp.ChoiceCmp

class ConsentViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cfg = AppState.consentConfig() as ConsentConfig
        // Each field takes the settings value unless it is empty, then uses the matching
        // screenTexts value. For example, an empty settings.header means bannerHeader gets
        // translationsText.screenTexts.header.
        val prefsPreloaded = ConsentPreferencesStore(
            languageCode = cfg.settings.languageCode.ifEmpty { cfg.translationsText.screenTexts.languageCode },
            purposes = cfg.settings.purposes.ifEmpty { cfg.translationsText.screenTexts.purposes },
            bannerHeading = cfg.settings.banner.ifEmpty { cfg.translationsText.screenTexts.banner },
            bannerHeader = cfg.settings.header.ifEmpty { cfg.translationsText.screenTexts.header },
            bannerFooter = cfg.settings.footer.ifEmpty { cfg.translationsText.screenTexts.footer },
            cmpId = cfg.cmpId(),
        )
        // adConfig is null unless ChoiceCmp.k() returns true.
        val adConfig = if (ChoiceCmp.k()) ChoiceCmp.e.adConfig else null

        // modelClass is never consulted, so every request gets a ConsentViewModel under an
        // unchecked cast to T.
        return ConsentViewModel(
            AppState.storage(),
            ChoiceCmp.b,
            prefsPreloaded,
            adConfig,
            AppState.configSource(),
            AppState.gbcPurposes(),
        ) as T
    }
}
