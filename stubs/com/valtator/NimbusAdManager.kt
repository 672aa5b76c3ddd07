// Stand-in for the renamed Nimbus ads SDK (not served here): no auction is reachable, so a request answers with a placeholder ad, or no fill when Nimbus.noFill is set.
package com.valtator

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.valtator.openrtb.response.BidResponse
import com.valtator.render.AdController
import com.valtator.render.NimbusAdView
import com.valtator.render.PlaceholderAdController
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse
import java.util.UUID
import java.util.concurrent.Executors

class NimbusAdManager {

    interface Listener {
        fun onAdResponse(response: NimbusResponse)

        fun onAdRendered(controller: AdController)

        fun onError(error: NimbusError)
    }

    /** Requests an ad and shows it once in [viewGroup]. */
    fun showAd(request: NimbusRequest, viewGroup: ViewGroup, listener: Listener) {
        makeRequest(request, { response ->
            listener.onAdResponse(response)
            val adView = NimbusAdView(viewGroup.context)
            val controller = PlaceholderAdController(adView)
            adView.adController = controller
            adView.showPlaceholder(response)
            viewGroup.addView(adView)
            listener.onAdRendered(controller)
            controller.shown()
        }, listener::onError)
    }

    /** The interceptors run on a worker thread; the answer comes back on the main thread. */
    internal fun makeRequest(
        request: NimbusRequest,
        onResponse: (NimbusResponse) -> Unit,
        onError: (NimbusError) -> Unit
    ) {
        worker.execute {
            request.interceptors.forEach { it.modifyRequest(request) }
            val banner = request.request.imp[0].banner
            // Only imp[0]'s banner is read; a request without one also gets NO_BID, as with
            // Nimbus.noFill.
            if (Nimbus.noFill || banner == null) {
                val error = NimbusError(NimbusError.ErrorType.NO_BID, "No fill for ${request.position}")
                mainHandler.post {
                    request.interceptors.forEach { it.onError(error) }
                    onError(error)
                }
            } else {
                // All bid fields but position and size are fixed here, so the price is always 0,
                // unlike a real winning bid.
                val response = NimbusResponse(
                    BidResponse(
                        type = "static",
                        auction_id = UUID.randomUUID().toString(),
                        position = request.position,
                        markup = "Ad",
                        network = "placeholder",
                        placement_id = null,
                        bid_in_cents = 0,
                        bid_raw = 0f,
                        width = banner.w,
                        height = banner.h,
                        is_interstitial = 0,
                        is_mraid = 0
                    )
                )
                mainHandler.post {
                    request.interceptors.forEach { it.onAdResponse(response) }
                    onResponse(response)
                }
            }
        }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
