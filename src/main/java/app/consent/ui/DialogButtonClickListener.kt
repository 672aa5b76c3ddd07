/*
 * Handles a click on one of the consent dialog's buttons, picking the behaviour from an integer
 * action fixed at construction: dismiss, accept all, save and exit, or open the vendor list or
 * options screen. Accept all and save and exit follow the same order. They first update the child
 * prompt fragment, then clear the ConsentCache, then observe what EventTracker.track returns with
 * a DialogStateObserver. The dialog is the lifecycle owner, so updates stop when the dialog is
 * destroyed.
 */
package app.consent.ui

import android.view.View
import app.cache.ConsentCache
import app.cmp.prompt.ConsentDetails
import app.cmp.prompt.PromptFragment
import app.options.OptionsFragment
import app.stack.StackRootFragment
import app.viewmodel.VendorListFragment
import consent.ConsentAction
import consent.EventTracker

internal class DialogButtonClickListener internal constructor(
    private val dialogFragment: StackRootFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            CANCEL -> dialogFragment.dismiss()
            ACCEPT_ALL -> {
                // The child fragment tagged "e" is only looked up when ConsentDetails.enabled. If
                // it is missing or is not a PromptFragment, the safe cast yields null and the
                // selection step is skipped.
                if (ConsentDetails.enabled) {
                    val promptFragment =
                        dialogFragment.childFragmentManager.findFragmentByTag("e") as? PromptFragment
                    promptFragment?.viewModel?.selectAll()
                }
                // update the stacks
                dialogFragment.viewModel.consentState.reset()
                (dialogFragment.viewModel.cache as ConsentCache).clear()
                EventTracker.track(ConsentAction.ACCEPT_ALL)
                    .observe(dialogFragment, DialogStateObserver(dialogFragment, DialogStateObserver.ACCEPT_ALL))
            }
            SAVE_AND_EXIT -> {
                if (ConsentDetails.enabled) {
                    val promptFragment =
                        dialogFragment.childFragmentManager.findFragmentByTag("e") as? PromptFragment
                    promptFragment?.applyChoices()
                }
                (dialogFragment.viewModel.cache as ConsentCache).clear()
                EventTracker.track(ConsentAction.SAVE_AND_EXIT)
                    .observe(dialogFragment, DialogStateObserver(dialogFragment, DialogStateObserver.SAVE_AND_EXIT))
            }
            // If the dialog is not attached, activity is null and no screen is added.
            VENDOR_LIST -> // go to vendor list
                dialogFragment.activity?.supportFragmentManager?.let { manager ->
                    val transaction = manager.beginTransaction()
                    // Uses add, not replace, so the new screen is layered over the existing
                    // fragments; commit schedules the transaction rather than running it at once.
                    transaction.add(VendorListFragment(), "d0.b")
                    transaction.commit()
                }
            else -> // go to the options screen
                dialogFragment.activity?.supportFragmentManager?.let { manager ->
                    val transaction = manager.beginTransaction()
                    transaction.add(OptionsFragment(), "z.c")
                    transaction.commit()
                }
        }
    }

    /**
     * Any action outside 0 to 3 falls to the else branch and opens the options screen.
     */
    companion object {
        private const val CANCEL = 0
        private const val ACCEPT_ALL = 1
        private const val SAVE_AND_EXIT = 2
        private const val VENDOR_LIST = 3
    }

}
