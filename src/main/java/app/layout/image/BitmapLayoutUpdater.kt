/*
 * Shows the bitmap, if one is given, in the holder's image view. It then fills a ConstraintSet
 * from the constraint layout with f and uses g to link the anchor to whichever of the image or
 * fallback view applies. Finally it applies the set with c.
 */
package app.layout.image

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import android.view.View

private class BitmapLayoutUpdater(
    private val bitmap: Bitmap?,
    private val views: ImageLayoutHolder
) {
    fun update() {
        bitmap?.let {
            views.imageView?.setImageBitmap(it)
            views.imageView?.visibility = View.VISIBLE
        }
        val set = ConstraintSet()
        set.f(views.constraintLayout)
        val imageView: ImageView? = views.imageView
        // A null image view counts as not visible, so the fallback branch runs. A null bitmap
        // leaves an already visible image view on the image branch.
        if (imageView?.visibility == View.VISIBLE) {
            val iv = views.imageView
            if (iv != null) {
                val anchor = views.anchorView;
                // With no anchor, set.c is still applied without a g link.
                if (anchor != null)
                    set.g(anchor.id, iv.id)
                set.c(views.constraintLayout)
            }
        } else {
            val fb = views.fallbackView
            if (fb != null) {
                val anchor = views.anchorView;
                if (anchor != null)
                    set.g(anchor.id, fb.id)
                set.c(views.constraintLayout)
            }
        }
    }
}
