// Stand-in for the InMobi Choice consent SDK (not served here): how the SDK reports to the app.
package com.inmobi.cmp

import com.inmobi.cmp.core.model.ACData
import com.inmobi.cmp.core.model.TCData
import com.inmobi.cmp.core.model.gbc.GoogleBasicConsents
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.NonIABData
import com.inmobi.cmp.model.PingReturn

interface ChoiceCmpCallback {
    fun onIABVendorConsentGiven(tcData: TCData)

    fun onCCPAConsentGiven(iabUSPrivacy: String)

    fun onCmpLoaded(pingReturn: PingReturn)

    fun onCmpError(choiceError: ChoiceError)

    fun onCmpUIShown(pingReturn: PingReturn)

    fun onNonIABVendorConsentGiven(nonIABData: NonIABData)

    fun onGoogleVendorConsentGiven(acData: ACData)

    fun onGoogleBasicConsentChange(googleBasicConsents: GoogleBasicConsents)
}
