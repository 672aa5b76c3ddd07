package app.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import com.valtator.render.NimbusAdView
import detail.ExpandableDetailFragment
import model.LinkItem
import model.StackItem
import stack.StackRootFragment
import stackdetail.StackChildFragment
import app.consent.SwitchAdapter
import app.consent.SwitchItem
import tk.talmetra.android.talmetra.R
import tk.talmetra.android.talmetra.adapters.BallinaDailyVideosAdapter
import tk.talmetra.android.talmetra.adapters.LajmeMediaAdapter
import tk.talmetra.android.talmetra.adapters.video.VideoChannelVideosAdapter
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioItemViewHolder
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding
import tk.talmetra.android.talmetra.fragments.BallinaFragment
import tk.talmetra.android.talmetra.fragments.NewVideoFragment
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener
import tk.talmetra.android.talmetra.models.MediaSource
import tk.talmetra.android.talmetra.models.SimpleRadioItem
import tk.talmetra.android.talmetra.models.VideoModelInterface
import ui.StackListAdapter
import web.WebLinkFragment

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
            0 -> {
                val item = owner as ExpandableDetailFragment
                val url = payload as String
                // Nothing happens once the fragment is detached and has no context.
                item.context?.let { context ->
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
                }
            }
            1 -> {
                val item = owner as ImageButton
                val view = payload as NimbusAdView
                val controller = view.e
                // toggles between muted (0) and full volume (100)
                var volume = 0
                // With no controller the volume stays 0, so the button always shows the mute
                // state.
                if (controller != null) {
                    // The new level is read back after setting it rather than assumed, so the icon
                    // reflects what the controller actually holds.
                    controller.t(if (controller.p() == 0) 100 else 0)
                    volume = controller.p()
                }
                item.contentDescription = item.context.getString(if (volume == 0) R.string.mute else R.string.unmute)
                // The image level mirrors the volume, 0 or 100, so the drawable's level ranges
                // must cover both values.
                item.imageLevel = volume
            }
            2 -> {
                val item = owner as WebLinkFragment
                val url = payload as String
                try {
                    // An empty URL is ignored silently; only a missing handler activity is caught
                    // and logged.
                    if (url.isNotEmpty()) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        item.startActivity(i)
                    }
                } catch (e: ActivityNotFoundException) {
                    Log.e("a", "No a valid URL has been passed")
                }
            }
            3 -> {
                val item = owner as Context
                val linkItem = payload as LinkItem
                item.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(linkItem.url)
                })
            }
            4 -> {
                val item = owner as StackListAdapter.StackHolder
                val stackItem = payload as StackItem
                val root = item.root as StackRootFragment
                val activity = root.activity
                if (activity != null) {
                    // The tag check keeps repeated taps from stacking several child fragments;
                    // only one "f0.a" can be added at a time.
                    if (activity.supportFragmentManager.findFragmentByTag("f0.a") == null) {
                        val f = StackChildFragment()
                        val args = Bundle()
                        args.putInt("stack_id", stackItem.id)
                        f.arguments = args
                        activity.supportFragmentManager.beginTransaction().apply {
                            add(f, "f0.a")
                            commit()
                        }
                    }
                }
            }
            5 -> {
                val item = owner as SwitchAdapter.SwitchSettingsFragment
                val switchItem = payload as SwitchItem
                item.listener.onSwitchClicked(switchItem)
            }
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
                RadioItemViewHolder.handleRadioClick(owner as RadioSelectedListener, payload as SimpleRadioItem, v)
            }
            10 -> {
                BallinaFragment.onNewsNextClick(owner as BallinaFragment, payload as FragmentBallinaBinding, v)
            }
            else -> {
                NewVideoFragment.onSearchExpanded(owner as NewVideoFragment, payload as MenuItem, v)
            }
        }
    }
}
