/*
 * Relays Vungle playback callbacks for a banner to AdController events. One callback reports an
 * error and destroys; others dispatch impression, loaded, click and completion, with impressions
 * and clicks also tracked on the NimbusAd. The banner view is assigned from outside and is what
 * getView returns, so it is null until set and after destroy.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.render.internal.track
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException

internal class VungleBannerAdController(val nimbusAd: NimbusAd) : AdController(), PlayAdCallback {
    var banner: VungleBanner? = null

    override fun getView(): View? = banner

    /**
     * The error is dispatched before destroy, so listeners see it ahead of DESTROYED.
     */
    override fun a(exception: VungleException, placementReferenceId: String) {
        dispatchError(
            NimbusError(
                NimbusError.ErrorType.CONTROLLER_ERROR, "Error during Vungle ad playback", exception,
            )
        )
        destroy()
    }

    override fun b(placementReferenceId: String) {
        dispatchAdEvent(AdEvent.IMPRESSION)
        nimbusAd.track(AdEvent.IMPRESSION)
    }

    override fun d(placementReferenceId: String) {
        dispatchAdEvent(AdEvent.LOADED)
    }

    override fun e(placementReferenceId: String) {
        dispatchAdEvent(AdEvent.CLICKED)
        nimbusAd.track(AdEvent.CLICKED)
    }

    override fun f(placementReferenceId: String) {}

    override fun g(placementReferenceId: String, completed: Boolean, isCTAClicked: Boolean) {}

    override fun h(placementReferenceId: String) {
        dispatchAdEvent(AdEvent.COMPLETED)
    }

    override fun i(placementReferenceId: String) {}

    override fun destroy() {
        if (state != AdState.DESTROYED) {
            banner?.apply {
                // Exceptions here are swallowed; if one is thrown, banner keeps its reference, yet
                // DESTROYED is still dispatched below.
                try {
                    b(true)
                    e = true
                    j = null
                    (parent as? ViewGroup)?.removeView(this)
                    banner = null
                } catch (ignored: Throwable) {
                }
            }
            dispatchAdEvent(AdEvent.DESTROYED)
        }
    }
}
