/*
 * Saves the CCPA consent choice through the view model's config source, passing storage.g's result
 * for the PRIVACY_STRING key.
 */
package app.consent2

import consent.PolicyType
import consent2.IabTcfKey

class SavePrivacyStringCoroutine(private val viewModel: ConsentViewModel, private val userConsent: Boolean) {
    suspend fun invokeSuspend() {
        viewModel.configSource.saveConsent(userConsent, null, null, viewModel.storage.g(IabTcfKey.PRIVACY_STRING), PolicyType.CCPA)
    }
}
