/*
 * Binds one BannerAdLoader to one activity and container. showAdView picks the format from the
 * banner type and passes its placement, and destroy releases the loader. LajmeFragment calls
 * showAdView on every tab change and destroy in onDestroy.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.valtator.openrtb.request.Format
import com.valtator.request.NimbusResponse

/**
 * Shows a refreshing banner of a screen in its container; the medium rectangle type gets the
 * 300x250 size, the others 320x50.
 */
class BannerAdHelper(private val activity: Activity, private val container: FrameLayout) {
    /**
     * One loader per helper, reused by every showAdView call.
     */
    private val adLoader = BannerAdLoader(false)

    /** [completion] gets the first answer: the response, or null when no ad came. */
    fun showAdView(type: BannerAdType, completion: ((NimbusResponse?) -> Unit)?) {
        // Once the activity is finishing no load starts, and the completion is never called.
        if (activity.isFinishing) return
        val format = if (type.isMREC) Format.LETTERBOX else Format.BANNER_320_50
        // The loader's callback is forwarded; with a null completion the response is dropped.
        adLoader.loadAd(type.placement, format, container) { response ->
            completion?.invoke(response)
        }
    }

    fun destroy() {
        adLoader.destroy()
    }

    companion object {
        /**
         * Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5, which rounds to 138.
         */
        fun convertDpToPixels(context: Context, dp: Int): Int =
            Math.round(dp * context.resources.displayMetrics.density)
    }
}
