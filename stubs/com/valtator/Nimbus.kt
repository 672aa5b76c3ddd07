// Stand-in for the renamed Nimbus ads SDK (not served here): its entry point, and the switch that makes every ad request go unfilled.
package com.valtator

import android.content.Context

object Nimbus {
    /** Set only by tests: every ad request then answers no fill. */
    @JvmField
    var noFill = false

    var publisherKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        // Only the publisher key is kept; context and apiKey are ignored, unlike the SDK, which
        // sets itself up with them.
        this.publisherKey = publisherKey
    }
}
