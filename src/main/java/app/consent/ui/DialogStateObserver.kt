/*
 * Refreshes the consent dialog's stack list whenever the observed value changes, ignoring the
 * value itself. STACKS_CHANGED reloads the adapter's ids from the view model. Every other type,
 * SAVE_AND_EXIT and ACCEPT_ALL included, calls refreshStacks on the dialog.
 */
package app.consent.ui

import androidx.lifecycle.Observer
import app.stack.StackRootFragment

internal class DialogStateObserver internal constructor(
    private val dialogFragment: StackRootFragment, private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            STACKS_CHANGED -> {
                // update the stack ids
                val adapter = dialogFragment.stacksAdapter
                adapter.ids = dialogFragment.viewModel.stackIds()
                // The whole id list was replaced, so all rows are redrawn.
                adapter.notifyDataSetChanged()
            }
            SAVE_AND_EXIT -> {
                dialogFragment.refreshStacks()
            }
            else -> {
                dialogFragment.refreshStacks()
            }
        }
    }

    companion object {
        internal const val STACKS_CHANGED = 0
        internal const val SAVE_AND_EXIT = 1
        internal const val ACCEPT_ALL = 2
    }

}
