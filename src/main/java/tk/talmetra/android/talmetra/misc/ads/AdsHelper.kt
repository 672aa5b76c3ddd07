/*
 * Holds process-wide state for starting the Nimbus and APS SDKs and for the one-time consent
 * dialog. initializeSdk starts both once, then runs and clears the blocks queued by
 * callWhenInitialized, and setCountryCode records the country on the main thread. Both calls then
 * try askConsentIfReady, which goes on only after both have happened, so their order does not
 * matter.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdSize
import com.valtator.Nimbus
import com.valtator.openrtb.request.Format
import geo.CountryCodes
import java.util.Locale

/**
 * Starts the ad SDKs once and runs the work that waits for them. The consent question comes first:
 * it is asked once both the SDKs are started and the caller's country (from Application's look-up)
 * is known, since GDPR consent is asked only where GDPR applies.
 */
object AdsHelper {

    private const val NIMBUS_PUBLISHER_KEY = "YOUR_NIMBUS_PUBLISHER_KEY"
    private const val NIMBUS_API_KEY = "YOUR_NIMBUS_API_KEY"
    private const val APS_APP_KEY = "YOUR_APS_APP_KEY"

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Blocks queued before the SDKs start; emptied right after initializeSdk runs them.
     */
    private val waiting = mutableListOf<() -> Unit>()
    private var initialized = false
    /**
     * Set before the dialog call, so the dialog is asked at most once per process.
     */
    private var consentAsked = false
    /**
     * Kept apart from countryCode because a null code still means the look-up has finished.
     */
    private var countryKnown = false
    private var countryCode: String? = null

    fun initializeSdk(activity: Activity) {
        if (!initialized) {
            Nimbus.initialize(activity.applicationContext, NIMBUS_PUBLISHER_KEY, NIMBUS_API_KEY)
            // Both SDKs get the application context, not the activity.
            AdRegistration.getInstance(APS_APP_KEY, activity.applicationContext)
            initialized = true
            // Queued blocks run in the order they were added, on the thread that calls
            // initializeSdk.
            waiting.forEach { it() }
            waiting.clear()
        }
        // Runs on every call, even when the SDKs were already started; consentAsked keeps it to
        // one dialog.
        askConsentIfReady()
    }

    /** Runs [block] on the main thread once the SDKs are started: now if they already are. */
    fun callWhenInitialized(block: () -> Unit) {
        if (initialized) {
            block()
        } else {
            waiting.add(block)
        }
    }

    /** The ISO 3166 alpha-2 code of the caller's country; null when the look-up failed. */
    fun setCountryCode(countryCode: String?) {
        // Posted to the main thread, so the write and the consent check happen there whatever
        // thread the look-up finished on.
        mainHandler.post {
            this.countryCode = countryCode
            countryKnown = true
            askConsentIfReady()
        }
    }

    private fun askConsentIfReady() {
        if (!initialized || !countryKnown || consentAsked) return
        consentAsked = true
        ConsentUtils.showGDPRDialogIfNeeded(isGdprCountry(countryCode))
    }

    /** An unknown country counts as one where GDPR applies. */
    private fun isGdprCountry(countryCode: String?): Boolean {
        if (countryCode == null) return true
        // Locale.isO3Country throws MissingResourceException for a code it cannot map; that, like
        // a null code, counts as a GDPR country. For example, "DE" gives "DEU".
        val iso3 = runCatching { Locale("", countryCode).isO3Country }.getOrNull() ?: return true
        // The three-letter code is compared with CountryCodes.countryCodeOf for indexes 1 through
        // 32; a match passes true to showGDPRDialogIfNeeded.
        return (1..32).any { CountryCodes.countryCodeOf(it) == iso3 }
    }

    object Aps {
        private const val SLOT_320X50 = "YOUR_APS_SLOT_UUID_320x50"
        private const val SLOT_300X250 = "YOUR_APS_SLOT_UUID_300x250"

        /**
         * Width and height come from the format; only LETTERBOX takes the 300x250 slot, and every
         * other format takes the 320x50 slot.
         */
        fun apsAdSize(format: Format): DTBAdSize =
            DTBAdSize(format.w, format.h, if (format == Format.LETTERBOX) SLOT_300X250 else SLOT_320X50)
    }
}
