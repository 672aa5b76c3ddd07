/*
 * Turns Audience Network ad callbacks into AdController events for one NimbusAd. On load, the
 * ViewBinder's bind lambda decides whether the ad is attached or shown. Success dispatches LOADED;
 * failure dispatches a renderer error and destroys. Clicks and impressions are dispatched and also
 * tracked on the NimbusAd. SDK errors and interstitial dismissal destroy the controller, which
 * detaches and drops the binder's view.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.render.internal.track
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.facebook.ads.RewardedVideoAdListener

internal class FANAdController(val nimbusAd: NimbusAd, var binder: ViewBinder?) :
    AdController(), NativeAdListener, InterstitialAdListener, RewardedVideoAdListener {

    /**
     * bind runs with the binder as its receiver, so it can set view; returning false makes
     * onAdLoaded fail the load.
     */
    internal class ViewBinder(val bind: ViewBinder.(Ad?) -> Boolean) {
        var view: View? = null
    }

    override fun destroy() {
        // Once state is DESTROYED, the call returns without touching the binder or dispatching
        // again.
        if (state == AdState.DESTROYED) return
        binder?.apply {
            // Try to clean up item view manually
            val viewNow = view
            // Remove from parent
            (viewNow?.parent as? ViewGroup)?.apply {
                removeView(viewNow)
            }
            // Null out view reference
            view = null
        }
        binder = null
        dispatchAdEvent(AdEvent.DESTROYED)
    }

    override fun getView(): View? = binder?.view

    override fun onError(ad: Ad, adError: AdError) {
        dispatchError(NimbusError(NimbusError.ErrorType.CONTROLLER_ERROR, "${adError.errorCode} - ${adError.errorMessage}", null))
        destroy()
    }

    override fun onAdLoaded(ad: Ad) {
        // Copied to a local so the null check smart-casts and bind sees that same binder.
        val binder = binder
        if (binder == null || !binder.bind(binder, ad)) {
            dispatchError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, AdError.INTERNAL_ERROR.errorMessage, null))
            destroy()
        } else {
            dispatchAdEvent(AdEvent.LOADED)
        }
    }

    override fun onAdClicked(ad: Ad) {
        dispatchAdEvent(AdEvent.CLICKED)
        nimbusAd.track(AdEvent.CLICKED)
    }

    override fun onLoggingImpression(ad: Ad) {
        dispatchAdEvent(AdEvent.IMPRESSION)
        nimbusAd.track(AdEvent.IMPRESSION)
    }

    override fun onInterstitialDismissed(ad: Ad) {
        destroy()
    }

    override fun onMediaDownloaded(ad: Ad) {}

    override fun onInterstitialDisplayed(ad: Ad) {}

    override fun onRewardedVideoCompleted() {
        dispatchAdEvent(AdEvent.COMPLETED)
    }
}
