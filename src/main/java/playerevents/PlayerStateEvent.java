/*
 * Listener invocation that carries a snapshot of the player's play-when-ready, playback state,
 * suppression reason and is-playing values, each paired with a flag saying whether it changed.
 * invokeListener fires only the callbacks whose flag is set, in a fixed order: state, then
 * suppression, then is-playing.
 */
package playerevents;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

public final class PlayerStateEvent implements BasePlayer.ListenerInvocation {
    /**
     * Only this flag gates onPlayerStateChanged, so a playbackState change with this flag false is
     * not reported.
     */
    public final boolean playWhenReadyChanged;
    public final boolean playWhenReady;
    public final int playbackState;
    public final boolean suppressionChanged;
    public final int playbackSuppressionReason;
    public final boolean isPlayingChanged;
    public final boolean isPlaying;

    public PlayerStateEvent(boolean playWhenReadyChanged, boolean playWhenReady, int playbackState, boolean suppressionChanged,
                            int playbackSuppressionReason, boolean isPlayingChanged, boolean isPlaying) {
        this.playWhenReadyChanged = playWhenReadyChanged;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.suppressionChanged = suppressionChanged;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.isPlayingChanged = isPlayingChanged;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        if (this.playWhenReadyChanged) {
            // playWhenReady and playbackState are always delivered together in the one callback.
            listener.onPlayerStateChanged(this.playWhenReady, this.playbackState);
        }
        
        if (this.suppressionChanged) {
            listener.onPlaybackSuppressionReasonChanged(this.playbackSuppressionReason);
        }
        
        if (this.isPlayingChanged) {
            listener.onIsPlayingChanged(this.isPlaying);
        }
    }

}
