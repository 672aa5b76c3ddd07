/*
 * Controls a RenlaRix banner whose SDK view is itself the ad view, and tears it down on destroy
 * unless the state is already DESTROYED.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.renlarix.sdk.RenlaRixBannerAd

internal class RenlaRixBannerAdController(nimbusAd: NimbusAd, private val bannerAd: RenlaRixBannerAd) :
    BaseRenlaRixAdController(nimbusAd), RenlaRixBannerAd.Listener {
    override fun getView(): View = bannerAd

    override fun onAdExpanded() {}

    override fun onAdCollapsed() {}

    override fun destroy() {
        if (state != AdState.DESTROYED) {
            try {
                bannerAd.destroy()
                (bannerAd.parent as? ViewGroup)?.apply {
                    removeView(bannerAd);
                }
            } catch (ignored: Throwable) {} finally {
                dispatchAdEvent(AdEvent.DESTROYED)
            }
        }
    }
}
