// Stand-in for the InMobi Choice consent SDK (not served here): Google's Additional Consent string.
package com.inmobi.cmp.core.model

data class ACData(val acString: String?)
