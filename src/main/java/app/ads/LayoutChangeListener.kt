/*
 * Uses kind to choose between two jobs: any nonzero kind treats target as a CarouselLayoutManager
 * and posts a relayout when the bounds change, while kind 0 passes ep.m to ep.c on each layout.
 */
package app.ads

import android.view.View
import com.valtator.render.ExoPlayerVideoPlayer
import com.google.android.material.carousel.CarouselLayoutManager
import app.carousel.CarouselRelayoutTask

class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, l: Int, t: Int, r: Int, b: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when {
            kind != 0 -> {
                // The cast throws ClassCastException if a nonzero kind is paired with any other
                // target.
                val manager = target as CarouselLayoutManager
                // A callback whose old and new bounds are equal, for example (0,0,100,50) both
                // times, posts nothing.
                val boundsChanged = l != oldLeft || t != oldTop || r != oldRight || b != oldBottom
                if (boundsChanged) {
                    // View.post queues the task to run after this callback returns, and v must be
                    // non-null here.
                    v!!.post(CarouselRelayoutTask(manager, 11))
                }
            }
            else -> {
                // Re-apply the current video size after a layout change
                val ep = target as ExoPlayerVideoPlayer
                ep.m?.let { player -> ep.c(player) }
            }
        }
    }
}
