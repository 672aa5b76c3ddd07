/*
 * On click, styles the popup from the owning vendor list fragment's theme colors, then shows it
 * under the anchor image. Colors are read on each click, so a change to themeColors shows the next
 * time the popup opens. If themeColors or either color is null, that part keeps its current look.
 */
package app.vendors.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.viewmodel.VendorListFragment

internal class ThemeColorClickListener internal constructor(
    private val owner: VendorListFragment,
    private val popupWindow: PopupWindow,
    private val anchorView: ImageView,
    private val cardView: CardView,
    private val firstText: TextView?,
    private val secondText: TextView?,
    private val thirdText: TextView?,
    private val fourthText: TextView?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // apply the theme colors to the popup before showing it
        if (owner.themeColors != null) {
            val color1 = owner.themeColors!!.backgroundColor
            if (color1 != null) {
                val colorState = ColorStateList.valueOf(
                    color1.toInt()
                )
                // valueOf builds a single-color list, so the tint is the same in every view state.
                cardView.setBackgroundTintList(colorState)
            }
        }

        if (owner.themeColors != null) {
            val color2 = owner.themeColors!!.textColor
            if (color2 != null) {
                val textcolor = color2.toInt()

                // Any of the four text views may be null and is then skipped.
                firstText?.setTextColor(ColorStateList.valueOf(textcolor))
                secondText?.setTextColor(ColorStateList.valueOf(textcolor))
                thirdText?.setTextColor(ColorStateList.valueOf(textcolor))
                fourthText?.setTextColor(ColorStateList.valueOf(textcolor))
            }
        }
        // Shown after styling, so the popup appears with the colors already applied.
        popupWindow.showAsDropDown(anchorView)
    }

}
