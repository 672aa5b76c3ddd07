/*
 * Places native ads at fixed positions in a list and loads one NativeAdHelper per registered ad
 * unit. The factories register units with their list positions, and changedPosition turns those
 * into adjusted slot positions stored in fixedPosition. bindAdView finds a slot's ad by its index
 * in that map, and load completions report back through AdLoaded. Both maps keep insertion order,
 * and the index of an ad unit in adUnits is matched to the same index in fixedPosition.
 */
package tk.talmetra.android.talmetra.misc.ads

import android.content.Context
import android.widget.FrameLayout

import com.valtator.request.NimbusResponse

import tk.talmetra.android.talmetra.adapters.viewHolder.MaxAdViewHolder
import tk.talmetra.android.talmetra.custom.CompatibilityUtils

class NativeAdListHelper(private val context: Context, private val adLoaded: AdLoaded) {
    companion object {
        fun radio(context: Context, adLoaded: AdLoaded): NativeAdListHelper {
            val adHelper = NativeAdListHelper(context, adLoaded)
            adHelper.appendAdUnit(NativeAdType.RADIO_2, 2)
            adHelper.appendAdUnit(NativeAdType.RADIO_14, 18)
            adHelper.appendAdUnit(NativeAdType.RADIO_50, 54)
            return adHelper
        }

        fun weather(context: Context, adLoaded: AdLoaded): NativeAdListHelper {
            val adHelper = NativeAdListHelper(context, adLoaded)
            // Tablets place the weather ad at position 2, phones at 6.
            val position = if (CompatibilityUtils.isTablet(context)) {
                2
            } else {
                6
            }
            adHelper.appendAdUnit(NativeAdType.WEATHER, position)
            return adHelper
        }

        fun lajme(context: Context, adLoaded: AdLoaded): NativeAdListHelper {
            val adHelper = NativeAdListHelper(context, adLoaded)
            adHelper.appendAdUnit(NativeAdType.LAJME_KRYESORE_2, 2)
            adHelper.appendAdUnit(NativeAdType.LAJME_KRYESORE_9, 9)
            adHelper.appendAdUnit(NativeAdType.LAJME_KRYESORE_19, 19)
            return adHelper
        }
    }

    private var isLoaded = false
    /**
     * Insertion order is significant: the nth registered unit is paired with the nth fixedPosition
     * entry.
     */
    private val adUnits = mutableMapOf<NativeAdType, Int>()
    /**
     * Replaced as a whole by each loadAds call.
     */
    private var adHelpers: Map<NativeAdType, NativeAdHelper> = emptyMap()
    private val adViews = mutableMapOf<NativeAdType, FrameLayout>()
    /**
     * Keys are adjusted list positions of ad slots; the value turns true once bindAdView has bound
     * that slot.
     */
    val fixedPosition = mutableMapOf<Int, Boolean>()

    private fun appendAdUnit(type: NativeAdType, position: Int) {
        adUnits[type] = position
    }

    private fun destroyViews() {
        adHelpers.values.forEach {
            it.destroy()
        }
    }

    fun bindAdView(holder: MaxAdViewHolder, position: Int) {
        // Keys are unique, so indexOfLast returns the single match; that index selects the ad unit
        // in adUnits order, whose stored view is bound.
        val index = fixedPosition.keys.indexOfLast { it == position }
        val view = if (index > -1 && index < adUnits.size) adViews[adUnits.keys.elementAt(index)] else null
        if (view != null) {
            holder.bind(view, true)
        } else {
            holder.bind(null, false)
        }
        // Marks the slot as bound, so a later load completion for its unit triggers adLoaded.
        fixedPosition[position] = true
    }

    fun changedPosition(position: Int) {
        fixedPosition.clear()
        // Each slot at or before the given position moves down by one for every earlier ad. For
        // radio units at 2, 18 and 54 with position 20, the keys become 2 and 19, and 54 is
        // skipped. A position of 0 or less leaves the map empty.
        if (position > 0) {
            var offset = 0
            adUnits.forEach { (_, value) ->
                if (value >= 0 && value <= position) {
                    fixedPosition[value + offset] = false
                    offset++
                }
            }
        }
    }

    fun destroy() {
        destroyViews()
        isLoaded = false
        fixedPosition.clear()
    }

    fun loadAds() {
        // A repeat call does nothing until destroy resets the flag.
        if (isLoaded) return
        isLoaded = true
        destroyViews()
        adHelpers = adUnits.keys.associateWith { type ->
            NativeAdHelper(context, type) { ad, view ->
                if (ad != null) {
                    // Only a non-null response stores the view, so a failed unit later binds null.
                    adViews[type] = view
                }
                val index = adUnits.keys.indexOfFirst { it === type }
                if (index > -1 && index < fixedPosition.size) {
                    val entry = fixedPosition.entries.elementAt(index)
                    // The listener is told only when the slot was already bound with no ad, so it
                    // can rebind that list position.
                    if (entry.value) {
                        adLoaded.adLoaded(entry.key)
                    }
                }
            }
        }
        // Loads start only inside the callback given to AdsHelper.callWhenInitialized.
        AdsHelper.callWhenInitialized {
            adHelpers.values.forEach {
                it.loadAd()
            }
        }
    }
}
