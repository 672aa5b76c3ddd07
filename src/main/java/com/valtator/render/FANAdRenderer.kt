/*
 * Renders Audience Network bids either into a container view or as full-screen ads, and install
 * registers the same instance under the facebook key for both inline and blocking use. Each path
 * initializes the SDK if needed and builds the SDK ad for the NimbusAd's placement. It wraps that
 * ad in an FANAdController whose ViewBinder lambda attaches or shows it, then loads it with the
 * bid markup and the controller as listener. Failures become a NimbusError on the inline path and
 * a null controller on the blocking path.
 */
package com.valtator.render

import android.content.Context
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.internal.Component
import com.valtator.internal.Logger
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdView
import com.facebook.ads.RewardedVideoAd

class FANAdRenderer : Renderer, Component {

    override fun install() {
        Renderer.inlineRenderers.put(FACEBOOK, this)
        Renderer.blockingRenderers.put(FACEBOOK, this)
    }

    override fun <T> render(ad: NimbusAd, container: ViewGroup, listener: T) where T : Renderer.Listener, T : NimbusError.Listener {
        // Initialization is checked on every render, so the first ad initializes the SDK and later
        // ones skip it.
        if (!AudienceNetworkAds.isInitialized(container.context))
            AudienceNetworkAds.initialize(container.context)

        try {
            when (ad.type()) {
                "static" -> {
                    // A height without a mapped size gives a null AdSize; see toFANSize.
                    val adView = AdView(container.context, ad.placementId(), ad.height().toFANSize(ad.placementId()))
                    val controller = FANAdController(ad, FANAdController.ViewBinder { fanAd ->
                        adView.placementId == fanAd?.placementId && true.also {
                            view = adView
                            container.addView(view, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            ))
                        }
                    })
                    // The listener gets the controller before loading starts, so it already holds
                    // it when the load callback dispatches LOADED or an error.
                    listener.onAdRendered(controller)
                    adView.loadAd(
                        adView.buildLoadAdConfig()
                            .withAdListener(controller)
                            .withBid(ad.markup())
                            .build()
                    )
                }
                "native" -> {
                    val nativeAd = NativeAd(container.context, ad.placementId())
                    val controller = FANAdController(ad, FANAdController.ViewBinder { fanAd ->
                        when {
                            // Any other ad, or one not yet loaded, fails the bind, and onAdLoaded
                            // then reports a renderer error.
                            nativeAd != fanAd || !nativeAd.isAdLoaded -> false
                            else -> NativeAdView.render(
                                container.context, nativeAd
                            ).let { nativeAdView ->
                                view = nativeAdView
                                container.addView(view, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                ))
                                true
                            }
                        }
                    })
                    listener.onAdRendered(controller)
                    nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .withBid(ad.markup())
                            .withAdListener(controller)
                            .build()
                    )
                }
                else -> listener.onError(
                    NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "Facebook ad not supported by this renderer", null)
                )
            }
        } catch (exception: Exception) {
            // Exceptions thrown while building the ad or starting the load reach the listener
            // instead of the caller; errors after that arrive through the controller.
            listener.onError(
                NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "Error loading Facebook Ad", exception)
            )
        }
    }

    /**
     * Blocking path for full-screen ads. It returns a controller whose bind shows the ad once
     * loaded, or null when the type is neither static nor video or when anything throws. No
     * listener is passed, so the caller gets the controller directly, and the SDK load has already
     * started by then.
     */
    fun render(ad: NimbusAd, context: Context): AdController? = kotlin.runCatching {

        if (!AudienceNetworkAds.isInitialized(context))
            AudienceNetworkAds.initialize(context)

        when (ad.type()) {
            "static" -> {
                val interstitialAd = InterstitialAd(context, ad.placementId())
                FANAdController(ad, FANAdController.ViewBinder { fanAd ->
                    interstitialAd == fanAd && interstitialAd.isAdLoaded && interstitialAd.show()
                }).also {
                    interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                            .withCacheFlags(CacheFlag.ALL)
                            .withBid(ad.markup())
                            .withAdListener(it)
                            .build()
                    )
                }
            }
            "video" -> {
                // Video bids use a rewarded video ad, whose completion callback makes the
                // controller dispatch COMPLETED.
                val interstitialAd = RewardedVideoAd(context, ad.placementId())
                FANAdController(ad, FANAdController.ViewBinder { fanAd ->
                    interstitialAd == fanAd && interstitialAd.isAdLoaded && interstitialAd.show()
                }).also {
                    interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                            .withBid(ad.markup())
                            .withAdListener(it)
                            .build()
                    )
                }
            }
            else -> null
        }
    }.onFailure {
        // Only a fixed message is logged; the exception is dropped and getOrNull yields null.
        Logger.log("Error loading Facebook Ad")
    }.getOrNull()

    interface Delegate

    companion object {
        const val FACEBOOK: String = "facebook"

        // Placement ids whose 50 high banners are requested as 320x50
        var legacyBannerPlacementIds: Collection<String> = emptyList()

        var delegate: Delegate? = null

        /**
         * Maps a banner height to an SDK size. 50 gives BANNER_320_50 when the placement id is in
         * legacyBannerPlacementIds and BANNER_HEIGHT_50 otherwise. 90 and 250 map to their fixed
         * sizes, and any other height, such as 300, gives null.
         */
        internal fun Int.toFANSize(placementId: String?): AdSize? = when (this) {
            50 -> if (placementId in legacyBannerPlacementIds) AdSize.BANNER_320_50 else AdSize.BANNER_HEIGHT_50
            90 -> AdSize.BANNER_HEIGHT_90
            250 -> AdSize.RECTANGLE_HEIGHT_250
            else -> null
        }
    }
}
