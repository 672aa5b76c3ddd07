/*
 * Attaches RenlaRix buyer data to Nimbus bid requests. The nested Factory, when installed as a
 * Component, registers the object in RequestManager's interceptors. modifyRequest blocks the
 * calling thread while it asks the RenlaRix SDK for token data, waits at most 200 ms, and writes
 * the returned map into the user extension. A failure or timeout leaves the request unchanged.
 */
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.internal.Component
import com.valtator.internal.Logger
import com.valtator.internal.platformApplication
import com.valtator.openrtb.request.User
import com.renlarix.sdk.internal.RenlaRixBiddingTokenProvider
import com.renlarix.sdk.internal.RenlaRixBiddingTokenRequest
import com.renlarix.sdk.internal.TokenDataListener
import com.renlarix.sdk.internal.bidding.Partner
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object RenlaRixDemandProvider : NimbusRequest.Interceptor {
    class Factory : Component {
        override fun install() {
            RequestManager.interceptors.add(RenlaRixDemandProvider)
        }
    }

    override fun modifyRequest(request: NimbusRequest) {
        // sourceId is null when the request has no source and empty when omidpn is absent; only
        // the exact value "Google" skips the lookup.
        val sourceId = request.bidRequest.source?.let {
            it.ext["omidpn"] as String? ?: ""
        }

        // We only add this bidder data if the source is not Google
        if (sourceId != "Google") runBlocking {
            val buyerData: Map<String, String>? = runCatching {
                // A timeout throws a cancellation exception that runCatching turns into a null
                // result.
                withTimeout(200) {
                    // Bridges the listener to a suspend result: success resumes with the map,
                    // while failure throws a NimbusError of type NETWORK_ERROR that runCatching
                    // also catches.
                    suspendCancellableCoroutine<Map<String, String>> { cont ->
                        RenlaRixBiddingTokenProvider.getTokenData(
                            RenlaRixBiddingTokenRequest.forPartner(Partner.NIMBUS),
                            platformApplication(),
                            object : TokenDataListener {
                                override fun onDataGenerated(data: Map<String, String>) = cont.resumeWith(Result.success(data))
                                override fun onDataGenerationFailed(error: String) = cont.resumeWithException(NimbusError(NimbusError.ErrorType.NETWORK_ERROR, error, null))
                            },
                        )
                    }
                }
            }.onFailure {
                Logger.log("Error retrieving RenlaRix bidder token")
            }.getOrNull()

            buyerData?.let { data ->
                request.bidRequest.apply {
                    val user = user ?: User()
                    // Existing user and extension objects are reused, so fields set by other
                    // interceptors survive and only mfx_buyerdata is replaced.
                    val ext = user.ext ?: User.Extension()
                    ext.mfx_buyerdata = data
                    user.ext = ext
                    this.user = user
                }
            }
        }
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {}

    override fun onError(error: NimbusError) {}
}
