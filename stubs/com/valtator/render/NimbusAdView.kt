// Stand-in for the renamed Nimbus ads SDK (not served here): the view an ad shows in; the ad itself is a coloured box with the word "Ad".
package com.valtator.render

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.valtator.request.NimbusResponse

class NimbusAdView(context: Context) : FrameLayout(context) {
    var adController: AdController? = null

    internal fun showPlaceholder(response: NimbusResponse) {
        removeAllViews()
        val density = resources.displayMetrics.density
        val ad = TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x5c, 0x6b, 0xc0))
            contentDescription = response.bid.position
        }
        addView(
            ad,
            LayoutParams(
                (response.bid.width * density).toInt(),
                (response.bid.height * density).toInt(),
                Gravity.CENTER
            )
        )
    }

    internal fun clear() {
        removeAllViews()
    }
}
