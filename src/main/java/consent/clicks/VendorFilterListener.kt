/*
 * Handles the vendor-filter popup entries: a click dismisses the popup, retitles the dialog, and
 * sets the view model's vendor filter. It then refreshes the vendor list, which reads the new
 * filter.
 */
package consent.clicks

import android.view.View
import android.widget.PopupWindow
import app.strings.ConsentDialog
import app.viewmodel.VendorFilter

class VendorFilterListener(private val popupWindow: PopupWindow, private val dialog: ConsentDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                popupWindow.dismiss()
                dialog.titleView?.text = dialog.getString(R.string.iab_pc_at)
                dialog.viewModel.vendorFilter = VendorFilter.ALL_VENDORS
                dialog.refreshVendorList()
            }
            1 -> {
                popupWindow.dismiss()
                dialog.titleView?.text = dialog.getString(R.string.iab_pc_aiv)
                dialog.viewModel.vendorFilter = VendorFilter.IAB_VENDORS
                dialog.refreshVendorList()
            }
            else -> {
                popupWindow.dismiss()
                dialog.titleView?.text = dialog.getString(R.string.iab_pc_oaufw)
                dialog.viewModel.vendorFilter = VendorFilter.NON_IAB_VENDORS
                dialog.refreshVendorList()
            }
        }
    }
}
