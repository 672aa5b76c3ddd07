package app.ads

import com.valtator.NimbusError
import com.valtator.render.Renderer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent

/**
 * Every IMA error becomes a RENDERER_ERROR with a fixed message. The original AdError goes along
 * as the third argument.
 */
class AdErrorForwarder(val listener: Renderer.Listener) : AdErrorEvent.AdErrorListener {
    override fun onAdError(error: AdErrorEvent) {
        /* IMA errors are forwarded to the renderer listener as renderer errors. */
        listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "Error loading VAST video", error.getError()))
    }
}
