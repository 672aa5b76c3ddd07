/*
 * Adds Facebook Audience Network bidding data to outgoing Nimbus requests. initialize sets the app
 * id, registers this object as a request interceptor and starts a coroutine that initializes the
 * Audience Network SDK and fetches a bidder token on the IO dispatcher into bidderToken.
 * modifyRequest reads that token on each request, and until the fetch finishes, or if it failed,
 * requests go out unchanged.
 */
package com.valtator.request

import android.content.Context
import com.valtator.NimbusError
import com.valtator.internal.Components
import com.valtator.internal.Logger
import com.valtator.openrtb.request.User
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FANDemandProvider : NimbusRequest.Interceptor {
    private lateinit var appId: String
    var bidderToken: String? = null

    fun initialize(context: Context) {
        appId = "YOUR_FAN_APP_ID"
        Components.scope.launch {
            if (!AudienceNetworkAds.isInitialized(context.applicationContext)) {
                AudienceNetworkAds.initialize(context.applicationContext)
            }
            AdSettings.setMediationService("Ads By Nimbus")
            withContext(Dispatchers.IO) {
                bidderToken = runCatching {
                    BidderTokenProvider.getBidderToken(context)
                }.onFailure {
                    Logger.log("Error retrieving Facebook Bidder Token ${it.message}")
                }.getOrNull()
            }
        }
        // Registration happens at once, before the launched coroutine stores a token, so early
        // requests see a null bidderToken and are skipped.
        RequestManager.interceptors.add(FANDemandProvider)
    }

    override fun modifyRequest(request: NimbusRequest) {
        bidderToken?.let { token ->
            Logger.log("Including Facebook Audience Network")
            request.bidRequest.apply {
                val user = user ?: User()
                val ext = user.ext
                // An existing user extension is kept and only its buyer uid is set; otherwise a
                // new extension is built holding the token.
                if (ext != null) ext.facebook_buyeruid = token
                else user.ext = User.Extension(facebook_buyeruid = token)
                this.user = user

                // Only the first impression receives the app id.
                imp[0].ext.facebook_app_id = appId
            }
        }
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {}

    override fun onError(error: NimbusError) {}
}
