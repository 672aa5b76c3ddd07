/*
 * Renders RenlaRix banner bids inline. It builds a muted banner sized from the ad's dimensions and
 * wires a RenlaRixBannerAdController as its listener. It then starts the load from the bid markup,
 * adds the banner to the container and hands the controller to the listener. Any throw along the
 * way becomes a renderer error.
 */
package com.valtator.render

import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.internal.Component
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixBannerAd.AdSize.BANNER_300x250
import com.renlarix.sdk.RenlaRixBannerAd.AdSize.BANNER_300x50
import com.renlarix.sdk.RenlaRixBannerAd.AdSize.BANNER_320x50
import com.renlarix.sdk.RenlaRixBannerAd.AdSize.BANNER_728x90
import com.renlarix.sdk.RenlaRixBannerAd.AdSize.BANNER_ADAPTIVE

object RenlaRixRenderer : Renderer {

    override fun render(ad: NimbusAd, container: ViewGroup, listener: Renderer.Listener) {
        kotlin.runCatching {
            // A null placement id throws here and is reported through onFailure like any other
            // error.
            val bannerAd = RenlaRixBannerAd(
                container.context,
                ad.placementId()!!,
                when (ad.height()) {
                    // Height 50 picks by width: 300 gives BANNER_300x50, 320 gives BANNER_320x50,
                    // and any other width, such as 728, falls back to BANNER_ADAPTIVE. Heights 250
                    // and 90 ignore width.
                    50 -> when (ad.width()) {
                        300 -> BANNER_300x50
                        320 -> BANNER_320x50
                        else -> BANNER_ADAPTIVE
                    }
                    250 -> BANNER_300x250
                    90 -> BANNER_728x90
                    else -> BANNER_ADAPTIVE
                }
            ).apply {
                setMuted(true)
            }
            val controller = RenlaRixBannerAdController(ad, bannerAd)
            // The listener is set before the load starts, so SDK callbacks reach the controller.
            bannerAd.setListener(controller)
            bannerAd.loadAdFromBiddingToken(ad.markup())
            container.addView(bannerAd)
            listener.onAdRendered(controller)
        }.onFailure { t ->
            (listener as NimbusError.Listener).onError(
                NimbusError(
                    NimbusError.ErrorType.RENDERER_ERROR, "Error loading RenlaRix Ad ${ad.placementId()}", t
                )
            )
        }
    }

    internal class Factory : Component {
        override fun install() {
            // Both keys map to the same singleton renderer.
            Renderer.blockingRenderers.put("mobilefusesdk", RenlaRixRenderer)
            Renderer.inlineRenderers.put("mobilefusesdk", RenlaRixRenderer)
        }
    }
}
