package com.valtator.request

import com.amazon.device.ads.AdType
import com.amazon.device.ads.DTBAdResponse

/**
 * Extension function to return the [DTBAdResponse]'s custom params as request param entries with multiple values
 */
internal fun DTBAdResponse.toRequestParams(): Map<String, List<String>> = when (dtbAds.firstOrNull()?.dtbAdType) {
    // Video values are wrapped as single-element lists; an empty ad list takes the display branch.
    AdType.VIDEO -> defaultVideoAdsRequestCustomParams.mapValues { listOf(it.value) }
    else -> defaultDisplayAdsRequestCustomParams
}
