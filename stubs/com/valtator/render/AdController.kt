// Stand-in for the renamed Nimbus ads SDK (not served here): controls one shown ad and tells its listeners what happens to it.
package com.valtator.render

import android.view.View
import com.valtator.NimbusError
import java.util.concurrent.CopyOnWriteArrayList

abstract class AdController {
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    /** 0..100; the placeholder ad plays no sound, so it only keeps the value. */
    var volume: Int = 0

    abstract val view: View?

    abstract fun destroy()

    protected fun dispatchEvent(event: AdEvent) {
        listeners.forEach { it.onAdEvent(event) }
    }

    interface Listener {
        fun onAdEvent(event: AdEvent)

        fun onError(error: NimbusError)
    }
}

/** A one-shot ad: the placeholder stays until destroy. */
internal class PlaceholderAdController(override val view: NimbusAdView) : AdController() {
    private var destroyed = false

    /**
     * LOADED and IMPRESSION fire at once; taps go unhandled, so CLICKED never comes, whereas the
     * SDK reports clicks.
     */
    fun shown() {
        dispatchEvent(AdEvent.LOADED)
        dispatchEvent(AdEvent.IMPRESSION)
    }

    override fun destroy() {
        if (destroyed) return
        destroyed = true
        view.clear()
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        view.adController = null
        dispatchEvent(AdEvent.DESTROYED)
    }
}
