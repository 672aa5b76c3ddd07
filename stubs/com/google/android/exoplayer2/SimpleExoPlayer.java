// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (not served here): a player device that keeps its state and position, opens the media it is prepared with on a loading thread, and reports its states and errors to its listeners on its looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {

    private final Context context;
    private final RenderersFactory renderersFactory;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final BandwidthMeter bandwidthMeter;
    private final AnalyticsCollector analyticsCollector;
    private final Clock clock;
    private final Handler eventHandler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private ExoPlaybackException playbackError;
    private long durationMs = C.TIME_UNSET;
    /** Position at the last state change, and the clock time it was taken at. */
    private long positionMs;
    private long positionUpdateTimeMs;
    /** Counts prepare and stop calls, so the answer of a load that was overtaken is dropped. */
    private int loadGeneration;
    private boolean released;

    /**
     * Only the clock and looper are used; the other parts are kept or dropped and build nothing,
     * unlike ExoPlayer, which assembles its renderers and loaders from them.
     */
    public SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                           LoadControl loadControl, DrmSessionManager<?> drmSessionManager,
                           BandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector,
                           Clock clock, Looper looper) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.bandwidthMeter = bandwidthMeter;
        this.analyticsCollector = analyticsCollector;
        this.clock = clock;
        this.eventHandler = new Handler(looper);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        playbackError = null;
        durationMs = C.TIME_UNSET;
        positionMs = 0;
        final int generation = ++loadGeneration;
        setPlaybackState(STATE_BUFFERING);
        // Each prepare starts a new thread that only opens and closes the source before READY,
        // while ExoPlayer buffers and renders the media on one playback thread.
        Thread loadingThread = new Thread(() -> {
            try {
                mediaSource.open();
                eventHandler.post(() -> {
                    if (generation == loadGeneration && !released) {
                        setPlaybackState(STATE_READY);
                    }
                });
            } catch (IOException | RuntimeException e) {
                ExoPlaybackException error = e instanceof IOException
                        ? ExoPlaybackException.createForSource((IOException) e)
                        : ExoPlaybackException.createForUnexpected((RuntimeException) e);
                eventHandler.post(() -> {
                    if (generation == loadGeneration && !released) {
                        onLoadError(error);
                    }
                });
            }
        }, "ExoPlayer:Loader");
        loadingThread.setDaemon(true);
        loadingThread.start();
    }

    private void onLoadError(ExoPlaybackException error) {
        playbackError = error;
        setPlaybackState(STATE_IDLE);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setPlaybackState(int playbackState) {
        positionMs = getCurrentPosition();
        positionUpdateTimeMs = clock.elapsedRealtime();
        this.playbackState = playbackState;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            positionMs = getCurrentPosition();
            positionUpdateTimeMs = clock.elapsedRealtime();
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Moves the position without leaving the current state or telling any listener, unlike
     * ExoPlayer, which reports each seek.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // One piece of media is one window, so only the position counts.
        this.positionMs = Math.max(0, durationMs == C.TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        positionUpdateTimeMs = clock.elapsedRealtime();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        loadGeneration++;
        playbackError = null;
        if (reset) {
            mediaSource = null;
            positionMs = 0;
            durationMs = C.TIME_UNSET;
        }
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        loadGeneration++;
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        eventHandler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    /**
     * Always C.TIME_UNSET here, since nothing sets durationMs, unlike ExoPlayer, which gives the
     * media's length once it is known.
     */
    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /**
     * Keeps advancing with the clock past the end of the media, and STATE_ENDED is never reached,
     * unlike ExoPlayer.
     */
    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return positionMs + (clock.elapsedRealtime() - positionUpdateTimeMs);
        }
        return positionMs;
    }
}
