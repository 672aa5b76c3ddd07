/*
 * For a non-zero action, sets or clears legitimate-interest bits in the TC model. These cover
 * vendors and transparency items that declare legitimate purposes, every visible vendor id, and
 * the visible switch item's purpose. It then saves the chosen mode under
 * "_legitimatePurposesConsents" and refreshes the dialog. The model changes come before the save
 * and the refresh.
 */
package consent.clicks

import android.view.View
import app.settings.AppState
import app.strings.ConsentDialog
import consent.EventTracker
import consent.LegitimateMode

/**
 * Click listener for the consent dialog's actions: 0 dismisses the dialog, 1 objects to all
 * legitimate interests and any other value accepts all legitimate interests.
 */
class ConsentActionListener(
    private val dialog: ConsentDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) = with(dialog) {
        when (action) {
            0 -> dismiss()
            else -> {
                // Any action other than 1 accepts, e.g. 2 or -1.
                val isActionAccept = action != 1
                val model = viewModel.tcModel

                model.vendorList?.vendors?.let { vendors ->
                    for ((_, vendor) in vendors) {
                        // Vendors without legitimate purposes are left untouched in both
                        // directions.
                        if (vendor.legitimatePurposes.isNotEmpty()) {
                            if (isActionAccept) {
                                model.vendorLegitimateInterests.set(vendor.id)
                            } else {
                                model.vendorLegitimateInterests.unset(vendor.id)
                            }
                        }
                    }
                }

                for (item in viewModel.transparencyList.items) {
                    if (item.legitimatePurposes.isNotEmpty()) {
                        if (isActionAccept) {
                            model.transparencyLegitimateInterests.set(item.id)
                        } else {
                            model.transparencyLegitimateInterests.unset(item.id)
                        }
                    }
                }

                viewModel.visibleVendorIds()?.let { ids ->
                    for ((id, _) in ids) {
                        // The key is turned into text and parsed, so a key whose text is not a
                        // decimal integer throws NumberFormatException.
                        val stringValue = "$id"
                        val intValue = stringValue.toInt()

                        if (isActionAccept) {
                            model.visibleVendorLegitimateInterests.set(intValue)
                        } else {
                            model.visibleVendorLegitimateInterests.unset(intValue)
                        }
                    }
                }

                // Only the single purpose of the visible switch item changes, and nothing changes
                // when there is none.
                viewModel.visibleSwitchItem()?.purpose?.let { purpose ->
                    if (isActionAccept) {
                        model.purposeLegitimateInterests.set(purpose.id)
                    } else {
                        model.purposeLegitimateInterests.unset(purpose.id)
                    }
                }

                val mode = if (isActionAccept) LegitimateMode.ACCEPT_ALL_LEGITIMATE else LegitimateMode.OBJECT_ALL_LEGITIMATE

                AppState.checkInitialized()
                EventTracker.storage.saveValue(mode.toString(), "_legitimatePurposesConsents")
                // The refresh runs last so the dialog redraws from the updated model.
                refreshAfterChange()
            }
        }
    }
}
