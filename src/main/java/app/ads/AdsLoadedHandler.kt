/*
 * When IMA reports a loaded ads manager, the handler wraps it with the display container, player
 * and loader in an ImaVideoAdController. It then attaches that controller and player.c to the ad
 * view, inserts the ad view into the container and hands the controller to the listener. The ads
 * manager is initialised only after all of that is in place.
 */
package app.ads

import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.valtator.render.ExoPlayerVideoPlayer
import com.valtator.render.ImaVideoAdController
import com.valtator.render.NimbusAdView
import com.valtator.render.Renderer
import com.valtator.render.VideoAdRenderer
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

/**
 * Handles the ads-loaded callback from IMA and attaches the ad controller and player to a [NimbusAdView]
 */
class AdsLoadedHandler(
    val adView: NimbusAdView,
    val adDisplayContainer: AdDisplayContainer,
    val player: ExoPlayerVideoPlayer,
    val adsLoader: AdsLoader,
    val container: ViewGroup,
    val listener: Renderer.Listener,
    val renderer: VideoAdRenderer
) : AdsLoader.AdsLoadedListener {

    override fun onAdsManagerLoaded(adsManagerEvent: AdsManagerLoadedEvent) {
        val controller = ImaVideoAdController(
            adView,
            adDisplayContainer,
            player,
            adsLoader,
            adsManagerEvent.adsManager
        )

        // controller.k is hidden whenever VideoAdRenderer.i is false.
        if (!VideoAdRenderer.i) controller.k.visibility = GONE

        adView.e = controller
        adView.addView(player.c, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Android's addView throws if adView already has a parent, so the same ad view cannot be
        // attached by two load events.
        container.addView(adView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        listener.onAdRendered(controller)
        // The manager is initialised last, after the views are attached and the listener has the
        // controller, passing renderer.h.
        adsManagerEvent.adsManager.init(renderer.h)
    }
}
