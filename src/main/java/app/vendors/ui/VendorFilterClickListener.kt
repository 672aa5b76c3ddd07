/*
 * Each of the four filter methods follows the same order. It dismisses the popup, then sets the
 * filter label from a string resource. It stores the VendorFilter in the fragment's view model and
 * calls refresh last, after the new filter is set. Which method runs depends on an integer action
 * fixed at construction.
 */
package app.vendors.ui

import android.view.View
import android.widget.PopupWindow
import app.viewmodel.VendorFilter
import app.viewmodel.VendorListFragment
import com.inmobi.cmp.R

/**
 * Applies the vendor filter chosen in the filter popup.
 */
internal class VendorFilterClickListener internal constructor(
    private val popupWindow: PopupWindow,
    private val vendorListFragment: VendorListFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            NON_IAB_VENDORS -> filterNonIabVendor()
            IAB_VENDORS -> filterIabVendor()
            // Actions outside 0 to 2, such as 3, select the Google vendors filter.
            ALL_VENDORS -> filterAllVendor()
            else -> filterGoogleVendor()
        }
    }

    private fun filterGoogleVendor() {
        popupWindow.dismiss()
        // If filterLabel is null the label is not updated, but the filter is still stored and the
        // list refreshed.
        vendorListFragment.filterLabel?.text =
            vendorListFragment.getString(R.string.google_vendors_filter)
        vendorListFragment.viewModel.filter = VendorFilter.GOOGLE_VENDORS
        vendorListFragment.refresh()
    }

    private fun filterAllVendor() {
        popupWindow.dismiss()
        vendorListFragment.filterLabel?.text =
            vendorListFragment.getString(R.string.all_vendors_filter)
        vendorListFragment.viewModel.filter = VendorFilter.ALL_VENDORS
        vendorListFragment.refresh()
    }

    private fun filterIabVendor() {
        popupWindow.dismiss()
        vendorListFragment.filterLabel?.text =
            vendorListFragment.getString(R.string.iab_vendors_filter)
        vendorListFragment.viewModel.filter = VendorFilter.IAB_VENDORS
        vendorListFragment.refresh()
    }

    private fun filterNonIabVendor() {
        popupWindow.dismiss()
        vendorListFragment.filterLabel?.text =
            vendorListFragment.getString(R.string.non_iab_vendors_filter)
        vendorListFragment.viewModel.filter = VendorFilter.NON_IAB_VENDORS
        vendorListFragment.refresh()
    }

    /**
     * Google vendors has no code of its own; it is reached by any value other than these three.
     */
    companion object {
        private const val ALL_VENDORS = 0
        private const val IAB_VENDORS = 1
        private const val NON_IAB_VENDORS = 2
    }

}
