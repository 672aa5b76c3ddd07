// Stand-in for ExoPlayer 2.11's Player (not served here): the states, listener and controls the app's player code calls.
package com.google.android.exoplayer2;

public interface Player {

    /** Nothing is prepared, or playback stopped or failed. */
    int STATE_IDLE = 1;
    /** The media is being opened and cannot play yet. */
    int STATE_BUFFERING = 2;
    /** The media is open and plays while playWhenReady is set. */
    int STATE_READY = 3;
    /** The media played to its end. */
    int STATE_ENDED = 4;

    /** Receives the player's state changes and errors, on the player's looper. */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    /** An EventListener whose methods do nothing, to override the ones needed. */
    abstract class DefaultEventListener implements EventListener {
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    ExoPlaybackException getPlaybackError();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(int windowIndex, long positionMs);

    PlaybackParameters getPlaybackParameters();

    void stop();

    void stop(boolean reset);

    void release();

    int getCurrentWindowIndex();

    /** Length of the current media in milliseconds, or C.TIME_UNSET when it is not known. */
    long getDuration();

    long getContentPosition();
}
