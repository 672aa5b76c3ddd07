package com.valtator.render

import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.internal.Component
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.NativeAd
import com.vungle.warren.error.VungleException

/**
 * Nimbus [Renderer] for Vungle
 */
object VungleRenderer : Renderer {
    /**
     * Installing registers this one singleton under the "vungle" key in both renderer maps, so a
     * lookup in either map resolves to the same object.
     */
    class Factory : Component {
        override fun install() {
            Renderer.providerRenderers.put("vungle", VungleRenderer)
            Renderer.renderers.put("vungle", VungleRenderer)
        }
    }

    /**
     * Builds a RENDERER_ERROR whose message carries the placement id; the cause may be null, as on
     * the missing-banner path below.
     */
    @JvmStatic
    fun createError(placementId: String?, e: Throwable?) = NimbusError(
        NimbusError.ErrorType.RENDERER_ERROR,
        "Error loading Vungle Ad $placementId",
        e
    )

    override fun render(ad: NimbusAd, container: ViewGroup, listener: Renderer.Listener) {
        try {
            // Any ad type other than "native" takes the banner path.
            val isNative = ad.type() == "native"
            if (isNative) {
                // A null placement id throws here, and the catch at the end turns that into an
                // onError report.
                val placementId = ad.placementId()!!
                val vungleAd = NativeAd(container.context, placementId)
                val vungleAdController = VungleNativeAdController(
                    ad,
                    VungleNativeAdController.ViewBinder { false }.apply { nativeAd = vungleAd }
                )

                // Blank markup is passed to the load as null rather than as an empty string. The
                // listener receives the controller right after the load starts, not after it
                // completes.
                vungleAd.loadAd(AdConfig(), ad.markup().ifBlank { null }, vungleAdController)
                listener.onAdRendered(vungleAdController)
            } else {
                val placementId = ad.placementId()!!
                val adMarkup = ad.markup().ifBlank { null }

                // The size is picked by height first, then by width: 320x50 gives BANNER, 300x50
                // gives BANNER_SHORT, and any other width at height 50 gives VUNGLE_DEFAULT.
                // Height 250 or 90 maps to MREC or LEADERBOARD whatever the width.
                val adSize = when (ad.height()) {
                    50 -> when (ad.width()) {
                        320 -> AdConfig.AdSize.BANNER
                        300 -> AdConfig.AdSize.BANNER_SHORT
                        else -> AdConfig.AdSize.VUNGLE_DEFAULT
                    }
                    250 -> AdConfig.AdSize.VUNGLE_MREC
                    90 -> AdConfig.AdSize.BANNER_LEADERBOARD
                    else -> AdConfig.AdSize.VUNGLE_DEFAULT
                }
                val bannerAdConfig = BannerAdConfig(adSize).apply {
                    d()
                }
                // The wrapper view is created up front but is only attached to the container once
                // a banner has been obtained.
                val frameLayout = NimbusAdView(container.context)
                Banners.b(placementId, adMarkup, bannerAdConfig, object : LoadAdCallback {
                    override fun c(id: String) {
                        val vungleBannerAdController = VungleBannerAdController(ad)
                        val bannerAd = Banners.a(
                            placementId,
                            adMarkup,
                            bannerAdConfig,
                            vungleBannerAdController
                        )
                        if (bannerAd == null) {
                            (listener as NimbusError.Listener).onError(
                                createError(placementId, e = null)
                            )
                        } else {
                            bannerAd.g = true
                            // The banner is nested inside the wrapper, and the wrapper goes into
                            // the container, so the container never holds the banner directly.
                            frameLayout.addView(bannerAd)
                            container.addView(frameLayout)
                            bannerAd.d()
                            // The controller is bound to the banner before onAdRendered, so the
                            // listener gets a controller that already references its view.
                            vungleBannerAdController.banner = bannerAd
                            listener.onAdRendered(vungleBannerAdController)
                        }
                    }

                    // Load failures go through the same error path, with the Vungle exception
                    // attached as the cause.
                    override fun a(exception: VungleException, id: String) {
                        (listener as NimbusError.Listener).onError(createError(placementId, exception))
                    }
                })
            }
        } catch (t: Throwable) {
            (listener as NimbusError.Listener).onError(
                createError(ad.placementId(), t)
            )
        }
    }
}
