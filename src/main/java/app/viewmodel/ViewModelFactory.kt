/*
 * Whatever ViewModel class is requested, builds a KryesoreClickListener from AppState's storage
 * and repositories, ChoiceCmp's consent data and the config sections, then casts it to T.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.settings.AppState
import com.inmobi.cmp.ChoiceCmp

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // configRepository() is called again for each of the five config arguments.
            return KryesoreClickListener (
                AppState.storage(),
                AppState.repository(),
                AppState.configRepository(),
                ChoiceCmp.viewModel.consentData,
                AppState.configRepository().config.coreConfig(),
                AppState.configRepository().config.purposes,
                AppState.configRepository().config.vendors,
                AppState.configRepository().config.specialFeatures,
                AppState.configRepository().config.stacks
            ) as T
    }
}
