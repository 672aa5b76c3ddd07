// Stand-in for the renamed Nimbus ads SDK (not served here): a banner that asks for a new ad every refresh interval until destroyed.
package com.valtator.render

import android.os.Handler
import android.os.Looper
import com.valtator.NimbusAdManager
import com.valtator.request.NimbusRequest

class RefreshingAdController(
    override val view: NimbusAdView,
    private val listener: NimbusAdManager.Listener,
    private val adManager: NimbusAdManager,
    val request: NimbusRequest,
    private val refreshMillis: Int
) : AdController() {
    private val handler = Handler(Looper.getMainLooper())
    private val refresh = Runnable { load() }
    private var destroyed = false

    init {
        load()
    }

    private fun load() {
        if (destroyed) return
        adManager.makeRequest(request, { response ->
            if (!destroyed) {
                listener.onAdResponse(response)
                view.showPlaceholder(response)
                dispatchEvent(AdEvent.LOADED)
                dispatchEvent(AdEvent.IMPRESSION)
                handler.postDelayed(refresh, refreshMillis.toLong())
            }
        }, { error ->
            if (!destroyed) {
                listener.onError(error)
                view.clear()
                handler.postDelayed(refresh, refreshMillis.toLong())
            }
        })
    }

    override fun destroy() {
        if (destroyed) return
        destroyed = true
        handler.removeCallbacks(refresh)
        view.clear()
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        view.adController = null
        dispatchEvent(AdEvent.DESTROYED)
    }
}
