/*
 * Holds process-wide consent state for ads. It fetches advertising ID info on a single background
 * thread and uses its limit-ad-tracking flag to decide whether consent dialogs may be shown. init
 * stores the activity weakly and starts the fetch, and onResume retries while no info is stored.
 * Every dialog path looks up the activity through getActivity and skips its work when that
 * activity is gone or clearContext has run. showGDPRDialogIfNeeded records whether GDPR applies
 * and, only on an app-present count of 1 and only when GDPR applies, starts the ChoiceCmp consent
 * flow, whose callbacks only log.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.TCData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.data.model.ChoiceStylesResources
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import tk.talmetra.android.talmetra.Application
import tk.talmetra.android.talmetra.R
import tk.talmetra.android.talmetra.custom.CommonUtils

/**
 * State lives in this singleton for the whole process, so the activity is held only through a
 * WeakReference that init replaces.
 */
object ConsentUtils {



    /**
     * Set by fetchAdInfo on the executor thread. It is null until a fetch succeeds, and a failed
     * fetch writes null again, so onResume keeps retrying.
     */
    private var adInfo: AdvertisingIdClient.Info? = null
    /**
     * A single thread, so fetches run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val backgroundRunnable = Runnable { fetchAdInfo() }


    private var weakActivity: WeakReference<Activity>? = null


    private const val P_CODE = "p-YOUR_PCODE"

    /**
     * Call before the other methods: every method that needs an activity reads it from the
     * reference stored here.
     */
    fun init(activity: Activity) {
        weakActivity = WeakReference(activity)
        executor.execute(backgroundRunnable)
    }

    /**
     * Queues another fetch only while no info has been stored.
     */
    fun onResume() {

        if (adInfo == null) {
            executor.execute(backgroundRunnable)
        }

    }


    fun clearContext() {
        weakActivity?.clear()
        weakActivity = null
    }


    /**
     * Reads the flag stored by showGDPRDialogIfNeeded; the activity passed to CommonUtils may be
     * null.
     */
    fun isGdprApplies(): Boolean {
        return CommonUtils.getIsGDPRApplicable(getActivity())
    }





    /**
     * The GDPR flag is stored first, even on the early return. For example, a count of 1 continues
     * to the tracking check, while a count of 0 or 2 calls setAppPresentCount and stops without
     * any dialog.
     */
    fun showGDPRDialogIfNeeded(gdprApplies: Boolean) {
        CommonUtils.setIsGDPRApplicable(getActivity(), gdprApplies)
        if (CommonUtils.getAppPresentsCount(getActivity()) != 1) {
            CommonUtils.setAppPresentCount(getActivity())
            return
        }
        if (isAdsTrackingDisabledShowToast()) {
            return
        }
        showConsentAndGDPRDialog(gdprApplies)
    }

    /**
     * When GDPR does not apply, only the non-IAB sync runs and no ChoiceCmp UI is started.
     */
    private fun showConsentAndGDPRDialog(gdprApplies: Boolean) {

        if (gdprApplies) {
            aibConsent(gdprApplies)
        } else {
            syncNonIABGDPRConsentStatus(gdprApplies)
        }
    }


    /**
     * getAdvertisingIdInfo blocks, which is why this runs on the executor. With no activity the
     * let yields null. Each of the three caught exception types prints its stack trace and yields
     * null; other exceptions are not caught here.
     */
    private fun fetchAdInfo() {
        val mActivity = getActivity()
        val _adInfo = try {
            mActivity?.let {
                AdvertisingIdClient.getAdvertisingIdInfo(mActivity)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            null
        }

        adInfo = _adInfo

    }


    /**
     * Returns true only when the CMP UI was forced onto a live activity. It returns false when ad
     * tracking is limited (after the toast) or when no activity remains.
     */
    fun editIABConsentDialog(): Boolean {
        if (isAdsTrackingDisabledShowToast()) {
            return false
        }
        var handledTheCall = false
        val activity = getActivity()
        if (activity != null) {
            ChoiceCmp.forceDisplayUI(activity)
            handledTheCall = true
        }
        return handledTheCall
    }

    /**
     * The activity is only checked for presence; startChoice is given the application context and
     * its package name.
     */
    private fun showIABConsentDialog() {
        if (isAdsTrackingDisabledShowToast()) {
            return
        }
        if (getActivity() != null) {
            val context = Application.getAppContext() as Application
            val packageName = context.packageName
            val resources = ChoiceStylesResources()
            // The SDK checks the p-code: a value it rejects reports an invalid-p-code error and stops setup.
            ChoiceCmp.startChoice(context, packageName, P_CODE, choiceCmpCallback, resources)
        }
    }

    /**
     * Returns null when init has not run, when clearContext has run, or when the activity has been
     * garbage collected.
     */
    private fun getActivity(): Activity? {
        return if (weakActivity != null) {
            weakActivity?.get()
        } else {
            null
        }
    }

    private fun aibConsent(gdprApplies: Boolean) {
        syncNonIABGDPRConsentStatus(gdprApplies)
        if (gdprApplies) {
            showIABConsentDialog()
        }
    }

    private fun syncNonIABGDPRConsentStatus(gdprApplies: Boolean) {
    }


    /**
     * Returns true only when info was fetched and limit-ad-tracking is on. The toast needs a live
     * activity, but the true result does not.
     */
    private fun isAdsTrackingDisabledShowToast(): Boolean {
        if (adInfo != null && adInfo!!.isLimitAdTrackingEnabled) {
            val mActivity = getActivity()
            if (mActivity != null) {
                Toast.makeText(
                    mActivity,
                    mActivity.getString(R.string.ads_tracking_disabled_in_settings),
                    Toast.LENGTH_LONG
                ).show()
            }
            return true
        }
        return false
    }


    // ChoiceCMP Listeners

    private val choiceCmpCallback = object : ChoiceCmpCallback {
        // Every callback in this object only logs; none of them changes the state held by
        // ConsentUtils.
        override fun onIABVendorConsentGiven(tcData: TCData) {
            Log.d("ChoiceCmpCallback", "onIABVendorConsentGiven: ${tcData.convertToString()}")
        }

        override fun onCCPAConsentGiven(iabUSPrivacy: String) {
            Log.d("ChoiceCmpCallback", "onCCPAConsentGiven: $iabUSPrivacy")
        }

        override fun onCmpLoaded(pingReturn: PingReturn) {
            Log.d("ChoiceCmpCallback", "onCmpLoaded: $pingReturn")
        }

        override fun onCmpError(choiceError: ChoiceError) {
            Log.e("ChoiceCmpCallback", "onCmpError: $choiceError")
        }

        override fun onCmpUIShown(pingReturn: PingReturn) {
            Log.d("ChoiceCmpCallback", "onCmpUIShown: $pingReturn")
        }

        override fun onNonIABVendorConsentGiven(nonIABData: NonIABData) {
            Log.d("ChoiceCmpCallback", "onNonIABVendorConsentGiven: $nonIABData")
        }

        override fun onGoogleVendorConsentGiven(acData: ACData) {
            Log.d("ChoiceCmpCallback", "onGoogleVendorConsentGiven: $acData")
        }

        override fun onGoogleBasicConsentChange(googleBasicConsents: GoogleBasicConsents) {
            Log.d("ChoiceCmpCallback", "onGoogleBasicConsentChange: $googleBasicConsents")
        }
    }
}



/**
 * Formats selected TCData fields on one line for the consent log in onIABVendorConsentGiven.
 */
fun TCData.convertToString(): String {
    return "TCData(gdprApplies=$gdprApplies, cmpId=$cmpId, cmpStatus=$cmpStatus, cmpVersion=$cmpVersion, tcString=$tcString, tcfPolicyVersion=$tcfPolicyVersion)"
}
