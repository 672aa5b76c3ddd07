// Stand-in for ExoPlayer 2.11's AnalyticsCollector (not served here): the player's analytics hook; nothing here listens to it.
package com.google.android.exoplayer2.analytics;

/**
 * Collects and forwards no events, unlike ExoPlayer's AnalyticsCollector, which relays player
 * events to its listeners.
 */
public class AnalyticsCollector {

    public AnalyticsCollector() {
    }
}
