/*
 * Lets one object, target, stand in for many single-method callback interfaces across ads,
 * database, playback, task and UI code. Each override casts target to the type that callback needs
 * and forwards to it, so a wrong target type only fails, with a ClassCastException, when the
 * callback runs. Where one interface serves several targets, kind picks the branch, so target and
 * kind must be paired correctly at construction. The observer path rebuilds the fragment view
 * model's disclosure rows from a response, then shows a dialog or the empty state.
 */
package app.handlers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.internal.Callback
import detail.ExpandableDetailFragment
import java.util.concurrent.ScheduledFuture
import model.DisclosureResponse
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import tk.talmetra.android.talmetra.activities.NewVideoDetailActivity
import tk.talmetra.android.talmetra.activities.VideoChannelListActivity
import tk.talmetra.android.talmetra.adapters.TjeraExpandableAdapter
import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter
import tk.talmetra.android.talmetra.custom.VideoEnabledWebChromeClient
import tk.talmetra.android.talmetra.listeners.TjeraExpandedListener
import tk.talmetra.android.talmetra.misc.ads.AdLoaded
import app.ui.DisclosureRow
import viewmodel.DisclosureArgs
import viewmodel.DisclosureFragment

/**
 * Implements a set of single-method callbacks on behalf of [target].
 * [kind] selects the handler where one callback type serves several targets.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?>,
    AdLifecycleEventListener,
    Callback<Any?>,
    AccessibilityViewCommand,
    ComponentFactory<Any>,
    EventListener.Factory,
    SynchronizationGuard.CriticalSection<Any?>,
    BasePlayer.ListenerInvocation,
    OnCompleteListener<Any>,
    VideoEnabledWebChromeClient.ToggledFullscreenCallback,
    SwipeRefreshLayout.OnRefreshListener,
    TjeraExpandedListener,
    AdLoaded,
    SupportSQLiteOpenHelper.Factory {

    /**
     * Returns whatever the drag handle's b returns, so target must be a BottomSheetDragHandleView.
     */
    override fun a(view: View): Boolean {
        return (target as BottomSheetDragHandleView).b()
    }

    /**
     * Redraws only the row at index once its ad has loaded, not the whole list.
     */
    override fun adLoaded(index: Int) {
        (target as BaseMaxAdAdapter).notifyItemChanged(index)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        // Rebuilds the configuration on target's context, keeping the requested name and callback
        // but forcing the no-backup directory and allowing data loss on recovery, so an
        // unrecoverable database is recreated rather than failing to open.
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun create(container: ComponentContainer): Any {
        // Hands back the same target instance on every request, so the container shares one object
        // instead of building a new one per lookup.
        return target
    }

    override fun call(value: Any?) {
        // Kind 2 sends the string to the interstitial ad, 3 to the omni ad, and every other kind
        // to the rewarded ad; value must be a String or the cast throws.
        when (kind) {
            2 -> RenlaRixInterstitialAd.e(target as RenlaRixInterstitialAd, value as String)
            3 -> RenlaRixOmniAd.i(target as RenlaRixOmniAd, value as String)
            else -> RenlaRixRewardedAd.c(target as RenlaRixRewardedAd, value as String)
        }
    }

    override fun changeExpandable(isChecked: Boolean, categoryId: String, categoryHeader: String?) {
        // Passes the expand state and category straight to the adapter's static handler.
        TjeraExpandableAdapter.changePositionByExpandedStatic(target as TjeraExpandableAdapter, isChecked, categoryId, categoryHeader)
    }

    override fun create(call: Call): EventListener {
        // Each call gets its own listener from Util.a, built over the same target listener.
        return Util.a(target as EventListener, call)
    }

    override fun invokeListener(listener: Player.EventListener) {
        // Every notified player listener receives the same PlaybackParameters instance held in
        // target.
        listener.onPlaybackParametersChanged(target as PlaybackParameters)
    }

    override fun onChanged(value: Any?) {
        val response = value as DisclosureResponse
        val context = target as ExpandableDetailFragment
        val vm = context.viewModel
        // Clears first so a repeated emission replaces the rows instead of appending duplicates.
        vm.rows.clear()
        response.entries.forEach { partner ->
            val partnerName = partner.name
            val partnerId = partner.id.toString()
            // each found label is put in front of the text gathered so far
            var description = ""
            // Labels come out in reverse order, one per line: for option ids 1, 2, 3 labelled A,
            // B, C the text becomes "• A.", then "\n• A.", then "\n• B.\n• A.", and finally "•
            // C.\n• B.\n• A.".
            partner.optionIds.forEachIndexed { index, option ->
                val entry = vm.localeState.config?.labels?.get(option.toString())
                // An absent config, absent labels or an id without a label just skips that id.
                if (entry != null) {
                    description = String.format("\u2022 %s.", entry.text) + description
                    if (index != partner.optionIds.size - 1) {
                        description = "\n" + description
                    }
                }
            }
            vm.rows.add(
                DisclosureRow(partnerName, partner.url, partnerId, partner.label, description)
            )
        }
        if (vm.rows.isNotEmpty()) {
            // Adds the dialog only if no fragment tagged "d" is attached, so repeated emissions
            // don't stack copies; nothing happens when the fragment has no activity.
            context.activity?.takeIf { it.supportFragmentManager.findFragmentByTag("d") == null }?.supportFragmentManager?.beginTransaction()?.apply {
                val args = DisclosureArgs(vm.rows)
                // The rows travel in the arguments bundle under "partner_disclosure_args".
                add(DisclosureFragment().apply { arguments = Bundle().apply { putParcelable("partner_disclosure_args", args) } }, "d")
                commit()
            }
        } else {
            // An empty response shows the fragment's no-partners state instead of an empty dialog.
            context.showNoPartners()
        }
    }

    override fun execute(): Any? {
        // Kinds 8 and 9 return values read from the event store; 10 resets client metrics through
        // the uploader's store; any other kind reschedules work for each active transport context;
        // the last two return null.
        return when (kind) {
            8 -> (target as SQLiteEventStore).loadClientMetrics()
            9 -> (target as SQLiteEventStore).a()
            10 -> {
                ((target as Uploader).i as SQLiteEventStore).resetClientMetrics()
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                for (transportContext in (initializer.b as SQLiteEventStore).loadActiveContexts()) {
                    (initializer.c as JobInfoScheduler).schedule(transportContext, 1, false)
                }
                null
            }
        }
    }

    override fun onAdLifecycleEvent(event: AdLifecycleEvent?, type: ExtendedAdType?, params: Map<String, Any>?) {
        (target as AdController).onAdLifecycleEvent(event, type, params)
    }

    /**
     * Whether the task succeeded or failed, the scheduled future is cancelled without interrupting
     * it if it is already running.
     */
    override fun onComplete(task: Task<Any>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onRefresh() {
        // A pull-to-refresh reloads the channel ribbon through the activity's static helper.
        VideoChannelListActivity.reloadRibbonFor(target as VideoChannelListActivity)
    }

    override fun toggledFullscreen(fullscreen: Boolean) {
        // Passes the web chrome client's fullscreen flag on to the activity.
        NewVideoDetailActivity.setFullscreenMode(target as NewVideoDetailActivity, fullscreen)
    }
}
