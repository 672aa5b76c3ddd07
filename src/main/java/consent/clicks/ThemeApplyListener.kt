/*
 * On click, tints the popup's card with the theme background and its three texts with the
 * secondary text colour, then shows the popup anchored below the logo view.
 */
package consent.clicks

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.strings.ConsentDialog

class ThemeApplyListener(private val fragment: ConsentDialog, private val popupWindow: PopupWindow, private val logoView: ImageView, private val cardView: CardView, private val titleView: TextView?, private val buttonView: TextView?, private val iconView: TextView?) : View.OnClickListener {

    override fun onClick(v: View) = with(fragment) {
        // A missing theme or colour skips that tint, leaving the views' current colours.
        themeColors?.backgroundColor?.let { cardView.setBackgroundTintList(ColorStateList.valueOf(it)) }
        themeColors?.secondaryTextColor?.let {
            titleView?.setTextColor(ColorStateList.valueOf(it))
            buttonView?.setTextColor(ColorStateList.valueOf(it))
            iconView?.setTextColor(ColorStateList.valueOf(it))
        }
        popupWindow.showAsDropDown(logoView)
    }
}
