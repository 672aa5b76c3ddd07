// Stand-in for the InMobi Choice consent SDK (not served here): consent for vendors outside the IAB list.
package com.inmobi.cmp.model

data class NonIABData(val gdprApplies: Boolean, val nonIabVendorConsents: Map<Int, Boolean>)
