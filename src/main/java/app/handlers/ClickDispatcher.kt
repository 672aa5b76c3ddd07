/*
 * Routes clicks from several list view holders and one fragment through a single listener. Kind
 * picks the handler, owner is cast to the object that handles it and payload to the item bound
 * when the listener was made. Kinds 6 to 10 each forward owner, payload and the clicked view; any
 * other kind does nothing. A mismatched owner or payload type only fails, with a
 * ClassCastException, at click time.
 */
package app.handlers

import android.view.View
import tk.talmetra.android.talmetra.adapters.BallinaDailyVideosAdapter
import tk.talmetra.android.talmetra.adapters.LajmeMediaAdapter
import tk.talmetra.android.talmetra.adapters.video.VideoChannelVideosAdapter
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioItemViewHolder
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding
import tk.talmetra.android.talmetra.fragments.BallinaFragment
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener
import tk.talmetra.android.talmetra.models.MediaSource
import tk.talmetra.android.talmetra.models.SimpleRadioItem
import tk.talmetra.android.talmetra.models.VideoModelInterface

/**
 * Click listener shared by several views.
 * [kind] selects the action, [owner] is the object the action works on and
 * [payload] is the value bound to it when the listener was created.
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                BallinaDailyVideosAdapter.ViewHolder.handleVideoItemClick(owner as BallinaDailyVideosAdapter.ViewHolder, payload as VideoModelInterface, v)
            }
            7 -> {
                LajmeMediaAdapter.ViewHolder.onItemClick(owner as LajmeMediaAdapter.ViewHolder, payload as MediaSource, v)
            }
            8 -> {
                VideoChannelVideosAdapter.ViewHolder.dispatchVideoItemClick(owner as VideoChannelVideosAdapter.ViewHolder, payload as VideoModelInterface, v)
            }
            9 -> {
                // Owner is cast to the RadioSelectedListener interface, not a concrete class, so
                // any implementation works.
                RadioItemViewHolder.handleRadioClick(owner as RadioSelectedListener, payload as SimpleRadioItem, v)
            }
            // Unlike kinds 6 to 9, which call static helpers, this calls an instance method on the
            // fragment with its view binding.
            10 -> {
                (owner as BallinaFragment).onNewsNextClick(payload as FragmentBallinaBinding, v)
            }
        }
    }
}
