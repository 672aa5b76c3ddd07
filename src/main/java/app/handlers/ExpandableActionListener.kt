package app.handlers

import android.view.View
import consent.ConsentSectionNames
import consent.EventTracker
import detail.ExpandableDetailFragment

/**
 * Click listener for an [ExpandableDetailFragment]. kind 0 logs the collapse and dismisses
 * the fragment; any other kind loads the partner disclosure for the item's url.
 */
class ExpandableActionListener(
    val owner: ExpandableDetailFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // fails early when the view model has not been set up yet
                owner.viewModel
                // Maps the switch item type to a section id: ordinal 1 gives 2, ordinal 2 gives
                // 10, and 0 or any other ordinal gives 8.
                val sectionId = when (owner.args.switchItemType.ordinal) {
                    0 -> 8
                    1 -> 2
                    2 -> 10
                    else -> 8
                }
                // For section 2 and id 42 the message is the section name followed by "-id:42".
                val message = ConsentSectionNames.getSectionName(sectionId) + "-id:" + owner.args.id
                EventTracker.trackEvent("collapseElement", message)
                owner.dismiss()
            }
            else -> {
                // An empty url skips the request and shows the no-partners state at once.
                if (owner.args.url.isNotEmpty()) {
                    val fetch = owner.viewModel.fetchPartnerDisclosure(owner.args.url)
                    // The observer is tied to the fragment's lifecycle, so results arriving after
                    // it is destroyed are dropped.
                    fetch.observe(owner, CallbackDispatcher(owner, 0))
                } else {
                    owner.showNoPartners()
                }
            }
        }
    }
}
