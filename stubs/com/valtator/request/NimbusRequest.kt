// Stand-in for the renamed Nimbus ads SDK (not served here): an ad request for one position, with its interceptors.
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.openrtb.request.BidRequest
import com.valtator.openrtb.request.Impression
import java.util.concurrent.CopyOnWriteArrayList

class NimbusRequest(val position: String) {
    val request = BidRequest(arrayOf(Impression()))
    val interceptors: MutableList<Interceptor> = CopyOnWriteArrayList()

    interface Interceptor {
        /** Called on a worker thread before the request is sent. */
        fun modifyRequest(request: NimbusRequest)

        fun onAdResponse(nimbusResponse: NimbusResponse)

        fun onError(error: NimbusError)
    }

    companion object {
        /** OpenRTB creative APIs the renderer supports: MRAID 1, MRAID 2, MRAID 3, OMID 1. */
        @JvmField
        val supportedApis = byteArrayOf(3, 5, 6, 7)
    }
}
