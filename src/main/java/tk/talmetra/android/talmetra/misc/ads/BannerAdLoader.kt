/*
 * Loads a banner ad through the Nimbus ad manager after first asking an APS provider for a bid,
 * and places the result in a FrameLayout supplied by the caller. loadAd builds a NimbusRequest for
 * the banner size and starts the APS load. Its callback, showAd, merges any APS result into the
 * request. It then either hands the request straight to the ad manager or attaches a refreshing
 * controller to a NimbusAdView inside the container. One shared listener passes the first response
 * to the caller's callback and records the controller that renders. destroy tears down that
 * controller, the container's views and the pending state.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.util.Log
import android.widget.FrameLayout
import com.valtator.Nimbus
import com.valtator.NimbusAdManager
import com.valtator.NimbusError
import com.valtator.ViewabilityProvider
import com.valtator.openrtb.request.Banner
import com.valtator.openrtb.request.Format
import com.valtator.render.AdController
import com.valtator.render.AdEvent
import com.valtator.render.NimbusAdView
import com.valtator.render.RefreshingAdController
import com.valtator.request.ApsInterceptor
import com.valtator.request.toRequestParams
import com.valtator.request.NimbusRequest
import com.valtator.request.NimbusResponse
import com.amazon.device.ads.DTBAdLoader
import com.amazon.device.ads.DTBAdResponse

/**
 * nativeBanner sets the banner position written into the request. For the LETTERBOX format only,
 * it also makes showAd use a one-time ad manager render instead of a refreshing controller.
 */
class BannerAdLoader(private val nativeBanner: Boolean) {

    /**
     * Controller of the ad currently shown. The controller listener clears it on DESTROYED or on
     * an error, and destroy clears it too.
     */
    internal var controller: AdController? = null
    private val adManager = NimbusAdManager()
    private var adView: FrameLayout? = null
    /**
     * Non-null only between loadAd and destroy; showAd returns early when it is null, so APS
     * callbacks that arrive after destroy do nothing.
     */
    private var aps: ApsAdProvider? = null


    /**
     * The caller's callback. onAdResponse invokes it and then clears it, so later responses
     * through the same listener find it null.
     */
    private var completion: ((NimbusResponse?) -> Unit)? = null


    /**
     * Logs every event and error of a rendered controller under the given name. An error also
     * drops the loader's reference to that controller.
     */
    private fun addListener(controller: AdController, controllerName: String) {
        controller.listeners.add(object : AdController.Listener {
            override fun onAdEvent(event: AdEvent) {
                Log.d("$controllerName: %s", event.name)
                // Clears the reference once the controller is gone so destroy() does not destroy it again
                // on it again.
                if (event == AdEvent.DESTROYED)
                    this@BannerAdLoader.controller = null
            }

            override fun onError(error: NimbusError) {
                Log.e("$controllerName: %s", error.message ?: "ERROR")
                this@BannerAdLoader.controller = null
            }
        })
    }


    private var firstTime = true
    /**
     * One listener shared by the direct ad manager path and by every RefreshingAdController
     * created in showAd.
     */
    private val listener = object : NimbusAdManager.Listener {

        override fun onAdResponse(response: NimbusResponse) {
            Log.d("BannerAdLoader", "onAdResponse: $response")

            this@BannerAdLoader.completion?.invoke(response)
            this@BannerAdLoader.completion = null

        }

        override fun onAdRendered(controller: AdController) {

            Log.d("BannerAdLoader", "onAdRendered: $controller")
            addListener(controller, "Banner Controller")

            this@BannerAdLoader.controller = controller

        }

        // Reports the failure to the caller as a null response.
        override fun onError(error: NimbusError) {
            Log.e("BannerAdLoader", "onError: ${error.message}")
            this@BannerAdLoader.completion?.invoke(null)

        }
    }


    /**
     * Stores the container and callback, then builds the request. The call returns before any ad
     * is shown: the work continues in showAd once the APS provider calls back. Calling again
     * replaces the stored callback, so the earlier one is not invoked afterwards.
     */
    fun loadAd(
        adUnit: String,
        format: Format,
        adView: FrameLayout,
        completion: (NimbusResponse?) -> Unit
    ) {

        this.adView = adView
        firstTime = true
        this.completion = completion


        // For example, nativeBanner = true gives position 0 and false gives 5; the value is stored
        // as a Byte in the Banner.
        val position = if (nativeBanner) 0 else 5
        val mRequest = NimbusRequest(adUnit)


        // Only the first impression is set here; showAd later reads the same impression through
        // first() to add APS parameters.
        mRequest.request.imp[0].banner = Banner(
            format.w,
            format.h,
            position = position.toByte(),
            api = NimbusRequest.supportedApis
        )
        // A fresh provider for each load; its callback passes the request built above together
        // with this call's format.
        aps = ApsAdProvider()

        aps?.load(AdsHelper.Aps.apsAdSize(format)) { event, providers ->
            showAd(mRequest, event, providers, format)
        }

    }


    /**
     * A non-null DTBAdResponse is converted to request params and appended to the first
     * impression's aps set. A non-null DTBAdLoader is added to an ApsInterceptor, reusing the one
     * already on the request or creating a new one.
     */
    private fun showAd(
        request: NimbusRequest,
        event: DTBAdLoader?,
        providers: DTBAdResponse?,
        format: Format
    ) {

        if (aps == null) return
        providers?.let {
            val ext = request.request.imp.first().ext
            ext.aps = ext.aps + setOf(it.toRequestParams())
        }

        event?.let {

            val apsInterceptor =
                request.interceptors.firstOrNull { it is ApsInterceptor } as? ApsInterceptor
                    ?: ApsInterceptor(request)

            // waitingForResponse takes the Boolean returned by add on dtbRequests.
            apsInterceptor.waitingForResponse = apsInterceptor.dtbRequests.add(it)
        }

        // Letterbox native banners are rendered once through the ad manager. Every other case is
        // kept in the container by a RefreshingAdController.
        if (format == Format.LETTERBOX && nativeBanner) {
            adManager.showAd(request, adView!!, listener)
        } else {
            val container = adView!!
            // reading these initialises the Nimbus SDK classes
            Nimbus
            ViewabilityProvider
            // A NimbusAdView left in the container by an earlier call is found by its fixed id, so
            // repeated loads reuse its controller.
            var refreshingController =
                container.findViewById<NimbusAdView>(2131362619)?.adController as? RefreshingAdController
            // a controller left from another position is destroyed and replaced
            if (refreshingController != null && refreshingController.request.position != request.position) {
                refreshingController.destroy()
                refreshingController = null
            }
            // The new view gets the same fixed id so the next call can find it. Its minimum width
            // and height are set to 1.
            if (refreshingController == null) {
                val nimbusAdView = NimbusAdView(container.context)
                nimbusAdView.id = 2131362619
                nimbusAdView.minimumWidth = 1
                nimbusAdView.minimumHeight = 1
                refreshingController =
                    RefreshingAdController(nimbusAdView, listener, adManager, request, 30000)
                nimbusAdView.adController = refreshingController
                container.addView(nimbusAdView)
            }
            // Both reused and new controllers go through the shared listener, which stores the
            // controller and attaches logging. A reused controller therefore gains another logging
            // listener on every call.
            listener.onAdRendered(refreshingController)
        }
    }


    /**
     * Removes every view in the container, including the NimbusAdView, and clears aps so a pending
     * APS callback returns early in showAd.
     */
    fun destroy() {

        this.controller?.destroy()

        this.controller = null
        this.adView?.removeAllViews()
        this.adView = null
        completion = null
        aps = null

    }


}


/**
 * Multi-line dump of a response for logging.
 */
fun NimbusResponse.tostring(): String =
    "NimbusResponse = {auctionId = $auctionId" +
            "\nposition = ${bid.position}" +
            "\ntype = ${bid.type}" +
            "\nmarkup = ${bid.markup}" +
            "\nnetwork = ${bid.network}" +
            "\nplacementId = ${bid.placement_id}" +
            "\nbidInCents = ${bid.bid_in_cents}" +
            "\nbidRaw = ${bid.bid_raw}" +
            "\nheight = ${bid.height}" +
            "\nisInterstitial = ${isInterstitial()}" +
            "\nisMraid = ${isMraid()}" +
            "\n}"
