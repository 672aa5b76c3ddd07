/*
 * Loads one letterbox-format ad for a single native ad unit through a BannerAdLoader and hands the
 * response, null or not, to the completion together with the layout it was loaded into.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.content.Context
import android.widget.FrameLayout

import com.valtator.openrtb.request.Format
import com.valtator.request.NimbusResponse

class NativeAdHelper(
    private val context: Context,
    private val adUnit: NativeAdType,
    private val completion: (NimbusResponse?, FrameLayout) -> Unit
) {
    private val adLoader = BannerAdLoader(true)

    fun destroy() {
        adLoader.destroy()
    }

    fun loadAd(layout: FrameLayout? = null) {
        // Without a caller layout, a new full-width, content-height FrameLayout is made; this same
        // instance goes to the loader and to the completion.
        val bannerLayout = layout ?: FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        adLoader.loadAd(adUnit.placement, Format.LETTERBOX, bannerLayout) {
            completion(it, bannerLayout)
        }
    }
}
