// Stand-in for the InMobi Choice consent SDK (not served here): Google basic consent signals.
package com.inmobi.cmp.core.model.gbc

data class GoogleBasicConsents(val adStorage: Boolean, val analyticsStorage: Boolean)
