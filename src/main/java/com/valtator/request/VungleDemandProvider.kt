/*
 * Adds Vungle bid tokens to Nimbus requests and also acts as the Vungle SDK initialization
 * callback, which only logs success or failure. modifyRequest asks Vungle for tokens on every
 * request and leaves the request untouched when none are returned.
 */
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.internal.Logger
import com.valtator.internal.platformApplication
import com.valtator.openrtb.request.User
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

object VungleDemandProvider : NimbusRequest.Interceptor, InitCallback {
    override fun modifyRequest(request: NimbusRequest) {
        val bidTokens = Vungle.getAvailableBidTokens(platformApplication())
        if (bidTokens != null) {
            request.bidRequest.apply {
                val user = user ?: User()
                // Existing user and extension objects are reused, so only vungle_buyeruid is
                // overwritten.
                val ext = user.ext ?: User.Extension()
                ext.vungle_buyeruid = bidTokens
                user.ext = ext
                this.user = user
            }
        }
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {}

    override fun onError(error: NimbusError) {}

    override fun onSuccess() {
        Logger.log("Vungle successfully initialized")
    }

    /**
     * This overload receives SDK initialization failures, separate from the Nimbus onError above.
     */
    override fun onError(exception: VungleException) {
        Logger.log("Error initializing Vungle: ${exception.localizedMessage}")
    }

    override fun onAutoCacheAdAvailable(placementId: String?) {
        // Does nothing
    }
}
