// Stand-in for the InMobi Choice consent SDK (not served here): keeps the TCF consent in the IABTCF_* preferences and asks for it in CmpActivity, a plain AlertDialog.
package com.inmobi.cmp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Base64
import com.inmobi.cmp.core.model.TCData
import com.inmobi.cmp.data.model.ChoiceStylesResources
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn
import com.inmobi.cmp.presentation.components.CmpActivity

object ChoiceCmp {
    /** InMobi's id on the IAB CMP list. */
    private const val CMP_ID = 10
    private const val CMP_VERSION = 1
    private const val TCF_POLICY_VERSION = 4
    /** No global vendor list is served here, so no vendor is named in the consent. */
    private const val VENDOR_LIST_VERSION = 0
    private const val PURPOSES = 11
    private const val SPECIAL_FEATURES = 2
    private val P_CODE = Regex("^(p-)?([A-Za-z0-9_-]+)$")

    private var app: Application? = null
    private var callback: ChoiceCmpCallback? = null

    /**
     * Starts the CMP: a valid p-code loads it, and without a stored consent its screen opens in a new task.
     */
    @JvmStatic
    @JvmOverloads
    fun startChoice(
        app: Application,
        packageId: String,
        pCode: String,
        callback: ChoiceCmpCallback,
        choiceStylesResources: ChoiceStylesResources = ChoiceStylesResources()
    ) {
        // The styles argument is ignored in this stub, while the SDK styles its screens with it.
        this.callback = callback
        if (!P_CODE.matches(pCode)) {
            callback.onCmpError(ChoiceError.INVALID_PCODE)
            return
        }
        this.app = app
        val consentStored = preferences(app).getString(KEY_TC_STRING, null) != null
        callback.onCmpLoaded(ping(if (consentStored) "hidden" else "visible"))
        if (!consentStored) {
            app.startActivity(Intent(app, CmpActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the consent screen again, whatever was stored. */
    @JvmStatic
    fun forceDisplayUI(activity: Activity) {
        if (app == null) {
            callback?.onCmpError(ChoiceError.MISSING_INITIALIZATION)
            return
        }
        activity.startActivity(Intent(activity, CmpActivity::class.java))
    }

    internal fun onUiShown() {
        callback?.onCmpUIShown(ping("visible"))
    }

    /** Accept gives consent to every purpose and special feature, reject to none. */
    internal fun onUserChoice(context: Context, accepted: Boolean) {
        val purposes = BooleanArray(PURPOSES) { accepted }
        val specialFeatures = BooleanArray(SPECIAL_FEATURES) { accepted }
        val tcString = encodeTcString(System.currentTimeMillis(), purposes, specialFeatures)
        // Only these keys are written in this stub, while the TCF spec also has a CMP store vendor
        // consents, legitimate interests, publisher country and purpose one treatment.
        preferences(context).edit()
            .putInt("IABTCF_CmpSdkID", CMP_ID)
            .putInt("IABTCF_CmpSdkVersion", CMP_VERSION)
            .putInt("IABTCF_PolicyVersion", TCF_POLICY_VERSION)
            .putInt("IABTCF_gdprApplies", 1)
            .putString(KEY_TC_STRING, tcString)
            .putString("IABTCF_PurposeConsents", purposes.joinToString("") { if (it) "1" else "0" })
            .putString("IABTCF_SpecialFeaturesOptIns", specialFeatures.joinToString("") { if (it) "1" else "0" })
            .apply()
        val tcData = TCData(
            gdprApplies = true,
            cmpId = CMP_ID,
            cmpStatus = "loaded",
            cmpVersion = CMP_VERSION,
            tcString = tcString,
            tcfPolicyVersion = TCF_POLICY_VERSION,
            purposeConsents = purposes.withIndex().associate { it.index + 1 to it.value }
        )
        callback?.onIABVendorConsentGiven(tcData)
        callback?.onNonIABVendorConsentGiven(NonIABData(true, emptyMap()))
    }

    private const val KEY_TC_STRING = "IABTCF_TCString"

    /** The IAB TCF v2 consent lives in the app's default shared preferences. */
    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun ping(displayStatus: String) = PingReturn(true, true, "loaded", displayStatus)

    /** The TC string's core segment (TCF v2), with no vendors and no publisher restrictions. */
    private fun encodeTcString(now: Long, purposes: BooleanArray, specialFeatures: BooleanArray): String {
        val bits = StringBuilder()
        fun put(value: Long, length: Int) {
            for (i in length - 1 downTo 0) bits.append(if ((value shr i) and 1L == 1L) '1' else '0')
        }
        fun put(flags: BooleanArray, length: Int) {
            for (i in 0 until length) bits.append(if (i < flags.size && flags[i]) '1' else '0')
        }
        fun putLetters(letters: String) = letters.forEach { put((it - 'A').toLong(), 6) }
        val deciseconds = now / 100
        put(2, 6)                       // version
        put(deciseconds, 36)            // created
        put(deciseconds, 36)            // last updated
        put(CMP_ID.toLong(), 12)
        put(CMP_VERSION.toLong(), 12)
        put(1, 6)                       // consent screen
        putLetters("EN")                // consent language
        put(VENDOR_LIST_VERSION.toLong(), 12)
        put(TCF_POLICY_VERSION.toLong(), 6)
        put(1, 1)                       // service specific
        put(0, 1)                       // standard texts
        put(specialFeatures, 12)
        put(purposes, 24)               // purpose consents
        put(BooleanArray(0), 24)        // purpose legitimate interests
        put(0, 1)                       // purpose one treatment
        putLetters("AA")                // publisher country unknown
        // No vendor gets consent in this stub, whatever the choice, while a TCF CMP encodes the
        // vendors the user accepted.
        put(0, 16); put(0, 1)           // vendor consents: none, bit field
        put(0, 16); put(0, 1)           // vendor legitimate interests: none, bit field
        put(0, 12)                      // publisher restrictions
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
