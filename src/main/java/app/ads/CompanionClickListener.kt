/*
 * Turns a click on an IMA companion ad slot into AdEvent.CLICKED passed to controller.l.
 */
package app.ads

import com.valtator.render.AdEvent
import com.valtator.render.ImaVideoAdController
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot

class CompanionClickListener(val controller: ImaVideoAdController) : CompanionAdSlot.ClickListener {
    override fun onCompanionAdClick() {
        /* Forward companion click events to the controller. */
        controller.l(AdEvent.CLICKED)
    }
}
