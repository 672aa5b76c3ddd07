/*
 * Keeps a list of extended user-id providers, built once during init, and routes SDK state
 * signals, directly supplied ids and app foreground/background events to them. Signals collect in
 * a shared set, and one task posted on the handler 100 ms after the latest signal flushes them to
 * every provider, so a burst becomes a single call; the init signal is flushed at once. Direct ids
 * set before init wait in a map keyed by provider class and are applied once the providers exist.
 * When a provider reports a new id, the targeting listener, if set, gets the value, its source and
 * whether the mode is managed.
 */
package com.renlarix.sdk.identity

import android.os.Handler
import com.renlarix.sdk.AppLifecycleHelper
import com.renlarix.sdk.RenlaRixTargetingData
import com.renlarix.sdk.Utils
import com.renlarix.sdk.identity.api.ExtendedUidListener
import com.renlarix.sdk.identity.impl.FabrickProvider
import com.renlarix.sdk.identity.impl.LiveRampIdProvider
import com.renlarix.sdk.service.RenlaRixService
import kotlin.reflect.KClass

object ExtendedUserIdService : RenlaRixService() {

    /**
     * Makes repeated init calls complete at once, and decides whether a direct id goes straight to
     * a provider or waits in the map.
     */
    private var initialized = false

    val handler: Handler = Utils.getHandler()
    private val providers = ArrayList<ExtendedUserIdProvider>()

    // Debounced notification of all providers about collected update signals
    private val sdkStateChangedDebouceTask = Runnable { callSdkStateChangedOnProviders() }

    /**
     * Holds one value per class, so a later call for the same class replaces the earlier one; it
     * is looked up by each provider's exact runtime class.
     */
    private val awaitingDirectUserIdsMap =
        mutableMapOf<KClass<out ExtendedUserIdProvider>, String>()
    /**
     * A set, so a signal repeated within one debounce window reaches providers once.
     */
    private val awaitingUpdateSignals = mutableSetOf<IdentifierUpdateSignal>()

    override fun initServiceImpl(completeAction: (RenlaRixService, Boolean) -> Unit) {
        if (initialized) {
            completeAction(this, true)
            return
        }
        initialized = true

        val giContext = AppLifecycleHelper.getGlobalContext()

        providers.add(
            LiveRampIdProvider(
                giContext,
                ::onProviderIdentifierUpdated,
                "13848"
            )
        )
        providers.add(
            FabrickProvider(
                giContext,
                ::onProviderIdentifierUpdated,
                "2166430447"
            )
        )

        AppLifecycleHelper.addActivityLifecycleObserver(activityLifecycleObserver)

        // Not delayed, so providers handle SDK_INIT before completeAction runs; any pending
        // debounce is cancelled and its signals go out in this same call.
        handleSdkStateChanged(setOf(IdentifierUpdateSignal.SDK_INIT), false)
        applyAwaitingDirectUserIdValues()

        completeAction(this, true)
    }

    private fun applyAwaitingDirectUserIdValues() {
        providers.forEach { provider ->
            awaitingDirectUserIdsMap[provider::class]?.let { directIdValue ->
                provider.setDirectUserIdValue(directIdValue)
            }
        }
    }

    @JvmStatic
    fun getIdsAsHttpParams(): Map<String, String> = providers.filterWithEnabledVendors().toHttpParams()

    fun <T : ExtendedUserIdProvider> getUserIdValueOrNull(
        providerClass: KClass<T>
    ): String? = getProviderByClass(providerClass)?.getUserIdValueOrNull()

    private fun <T : ExtendedUserIdProvider> getProviderByClass(providerClass: KClass<T>) =
        providers.firstOrNull { providerClass.isInstance(it) }

    fun <T : ExtendedUserIdProvider> setDirectUserIdValue(
        value: String,
        providerClass: KClass<T>
    ): Unit? {
        // After init this returns null when no provider matches the class; before init it always
        // returns Unit.
        return if (initialized) {
            val provider = getProviderByClass(providerClass)
            provider?.setDirectUserIdValue(value.trim())
        } else {
            // store value as awaiting one
            awaitingDirectUserIdsMap[providerClass] = value.trim()
            Unit
        }
    }

    @JvmStatic
    fun handleSdkStateChanged(signal: IdentifierUpdateSignal) {
        handleSdkStateChanged(setOf(signal))
    }

    @JvmStatic
    fun handleSdkStateChanged(signals: Set<IdentifierUpdateSignal>) {
        handleSdkStateChanged(signals, true)
    }

    private fun handleSdkStateChanged(
        signals: Set<IdentifierUpdateSignal>,
        delayed: Boolean = true
    ) {
        // Cancelling before re-posting restarts the window: signals at 0, 50 and 120 ms give one
        // flush at 220 ms.
        handler.removeCallbacks(sdkStateChangedDebouceTask)

        awaitingUpdateSignals.addAll(signals)

        if (delayed) {
            handler.postDelayed(sdkStateChangedDebouceTask, 100)
        } else {
            sdkStateChangedDebouceTask.run()
        }
    }

    internal fun callSdkStateChangedOnProviders() {
        providers.forEach { provider ->
            provider.handleSdkStateChanged(awaitingUpdateSignals)
        }

        // Cleared only after the loop, so every provider receives the same full set.
        awaitingUpdateSignals.clear()
    }

    override fun resetImpl() {
        initialized = false
        providers.clear()
        awaitingDirectUserIdsMap.clear()
        awaitingUpdateSignals.clear()
    }

    /**
     * Given to each provider at construction as its update callback.
     */
    private fun onProviderIdentifierUpdated(provider: ExtendedUserIdProvider) =
        RenlaRixTargetingData.userIdListener?.onChanged(
            identifier = provider.getUserIdValueOrNull(),
            source = provider.getProviderType(),
            isManaged = provider.getMode() == ExtendedUserIdProviderMode.MANAGED
        )

    /**
     * Only providers that implement ApplicationLifecycle receive these events.
     */
    private val activityLifecycleObserver = object : AppLifecycleHelper.ActivityLifecycleObserver {
        override fun onApplicationInForeground() {
            providers.forEach { provider ->
                if (provider is ApplicationLifecycle) provider.onApplicationInForeground()
            }
        }

        override fun onApplicationInBackground() {
            providers.forEach { provider ->
                if (provider is ApplicationLifecycle) provider.onApplicationInBackground()
            }
        }
    }
}
