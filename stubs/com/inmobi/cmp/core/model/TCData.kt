// Stand-in for the InMobi Choice consent SDK (not served here): the IAB TCF consent the user gave.
package com.inmobi.cmp.core.model

data class TCData(
    val gdprApplies: Boolean?,
    val cmpId: Int?,
    val cmpStatus: String?,
    val cmpVersion: Int?,
    val tcString: String?,
    val tcfPolicyVersion: Int?,
    val purposeConsents: Map<Int, Boolean>
)
