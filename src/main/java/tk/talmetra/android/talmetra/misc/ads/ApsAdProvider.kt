/*
 * Wraps a single APS bid request and posts its outcome to the main thread, so the completion can
 * touch views directly.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.os.Handler
import android.os.Looper
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdLoader
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize

/**
 * Asks APS for one bid of the given size. The completion runs on the main thread with the loader
 * (to reload the bid later) and the bid, or null when APS had none.
 */
class ApsAdProvider {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(size: DTBAdSize, completion: (DTBAdLoader?, DTBAdResponse?) -> Unit) {
        // A new request is made for each call, with only the one size set.
        val request = DTBAdRequest()
        request.setSizes(size)
        request.loadAd(object : DTBAdCallback {
            override fun onFailure(error: AdError) {
                // Both outcomes go through the main handler, so the completion never runs on the
                // SDK's callback thread.
                mainHandler.post { completion(error.adLoader, null) }
            }

            override fun onSuccess(response: DTBAdResponse) {
                mainHandler.post { completion(response.adLoader, response) }
            }
        })
    }
}
