// Stand-in for the InMobi Choice consent SDK (not served here): the CMP's state.
package com.inmobi.cmp.model

data class PingReturn(
    val gdprApplies: Boolean,
    val cmpLoaded: Boolean,
    val cmpStatus: String,
    val displayStatus: String
)
