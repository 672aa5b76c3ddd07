// Stand-in for ExoPlayer 2.11's DefaultLoadControl (not served here): the default buffering policy, held by the player.
package com.google.android.exoplayer2;

/**
 * Sets no buffer sizes or durations, unlike ExoPlayer's DefaultLoadControl, which decides when the
 * player keeps loading.
 */
public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
