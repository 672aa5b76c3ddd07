// Stand-in for the renamed Nimbus ads SDK's OpenRTB response model (not served here): the winning bid.
package com.valtator.openrtb.response

@Suppress("PropertyName")
data class BidResponse(
    val type: String,
    val auction_id: String,
    val position: String,
    val markup: String,
    val network: String,
    val placement_id: String?,
    val bid_in_cents: Int,
    val bid_raw: Float,
    val width: Int,
    val height: Int,
    val is_interstitial: Int,
    val is_mraid: Int
)
