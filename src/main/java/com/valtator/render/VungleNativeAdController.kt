/*
 * Controls a Vungle native ad held by the ViewBinder, whose nativeAd is set from outside; destroy
 * releases it and dispatches DESTROYED.
 */
package com.valtator.render

import android.util.Log
import com.valtator.NimbusAd
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdListener

internal class VungleNativeAdController(nimbusAd: NimbusAd, val binder: ViewBinder) :
    AdController(), NativeAdListener {

    internal class ViewBinder(val bind: (Any) -> Any?) {
        var nativeAd: NativeAd? = null
    }

    override fun destroy() {
        // Skips all teardown once the state is DESTROYED.
        if (state == AdState.DESTROYED) return
        binder.apply {
            nativeAd?.let {
                Log.d("NativeAd", "destroy()")
                it.b?.let { m ->
                    m.clear()
                    it.b = null
                }
            }
            nativeAd = null
        }
        dispatchAdEvent(AdEvent.DESTROYED)
    }
}
