// Stand-in for the renamed Nimbus ads SDK (not served here): the answer to an ad request.
package com.valtator.request

import com.valtator.openrtb.response.BidResponse

class NimbusResponse(val bid: BidResponse) {
    val auctionId: String
        get() = bid.auction_id

    fun isInterstitial(): Boolean = bid.is_interstitial == 1

    fun isMraid(): Boolean = bid.is_mraid == 1

    override fun toString(): String = "NimbusResponse(${bid.position}, ${bid.width}x${bid.height}, ${bid.network})"
}
