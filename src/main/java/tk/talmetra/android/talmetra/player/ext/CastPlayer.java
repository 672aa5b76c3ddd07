/*
 * Adapts a Cast session to ExoPlayer's Player interface. The constructor subscribes StatusListener
 * to session changes and takes the current session's RemoteMediaClient, and setRemoteMediaClient
 * swaps clients, moving the status callback from the old one to the new. Every status update runs
 * updateInternalState, which maps the receiver's player state to STATE_IDLE, STATE_BUFFERING or
 * STATE_READY and rebuilds currentTimeline from the queue. Commands go straight to the client and
 * change local state only when a status update comes back, except setPlayWhenReady and stop, which
 * update and notify at once. release drops the session listener and the client.
 */
package tk.talmetra.android.talmetra.player.ext;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A Player that plays on the Cast device of the current Cast session, through its
 * RemoteMediaClient. Without a session it stays idle and its commands do nothing. Its queue is
 * mirrored in a CastTimeline.
 */
public final class CastPlayer implements Player {

    private final CastContext castContext;
    /**
     * CopyOnWriteArraySet lets a listener add or remove listeners while notifyStateChanged
     * iterates, without a ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final StatusListener statusListener = new StatusListener();
    /**
     * Scratch Period reused by seekTo, so a seek allocates no new one.
     */
    private final Timeline.Period period = new Timeline.Period();
    /** Durations learnt from the receiver, by content id. */
    private final HashMap<String, Long> contentIdDurationUsMap = new HashMap<>();

    /**
     * Null while there is no session; every use is guarded or follows a non-null check.
     */
    private RemoteMediaClient remoteMediaClient;
    private CastTimeline currentTimeline = CastTimeline.EMPTY_CAST_TIMELINE;
    /**
     * Starts idle and goes back to idle whenever the client is cleared.
     */
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
        // The listener is added before the current session is read, so a session already running
        // is picked up here and later ones through StatusListener.
        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(statusListener, CastSession.class);
        CastSession session = sessionManager.getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
    }

    /**
     * Loads the item on the receiver and starts it at positionMs.
     */
    public void loadItem(MediaQueueItem item, long positionMs) {
        if (remoteMediaClient != null) {
            // Replaces the receiver's queue with this single item, repeat off, starting at index 0
            // with no custom data. Local state changes only when the receiver's status comes back
            // through onStatusUpdated.
            remoteMediaClient.queueLoad(new MediaQueueItem[]{item}, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF,
                    positionMs, null);
        }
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
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Without a client the request is dropped and playWhenReady stays as it was.
        if (remoteMediaClient == null) {
            return;
        }
        // The command is sent even when the value already matches; listeners hear only an actual
        // change, and a later status update sets the value again from isPaused.
        if (playWhenReady) {
            remoteMediaClient.play();
        } else {
            remoteMediaClient.pause();
        }
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Seeks with no client or to a window outside the timeline are ignored.
        if (remoteMediaClient == null || windowIndex < 0 || windowIndex >= currentTimeline.getWindowCount()) {
            return;
        }
        // Same window: a plain seek within the current item. Another window: its queue item id is
        // passed to queueJumpToItem.
        if (windowIndex == getCurrentWindowIndex()) {
            remoteMediaClient.seek(positionMs);
        } else {
            // getPeriod with true fills period.uid, which the cast expects to be the Integer queue
            // item id.
            int itemId = (Integer) currentTimeline.getPeriod(windowIndex, period, true).uid;
            remoteMediaClient.queueJumpToItem(itemId, positionMs, null);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        // Speed is not controlled here; the default parameters are reported.
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop() {
        // stop() keeps the timeline; only stop(true) empties it.
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        // The state goes idle locally before the receiver confirms, and listeners hear it even
        // when there is no client.
        playbackState = STATE_IDLE;
        if (reset) {
            currentTimeline = CastTimeline.EMPTY_CAST_TIMELINE;
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        notifyStateChanged();
    }

    @Override
    public void release() {
        // After this the player reports idle and an empty timeline, and session changes no longer
        // reach it.
        castContext.getSessionManager().removeSessionManagerListener(statusListener, CastSession.class);
        setRemoteMediaClient(null);
    }

    @Override
    public int getCurrentWindowIndex() {
        // Maps the receiver's current item id to a window index; with no status, or an id that is
        // not in the timeline, window 0 is returned.
        MediaStatus status = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
        int index = status != null ? currentTimeline.getIndexOfPeriod(status.getCurrentItemId()) : -1;
        return index != -1 ? index : 0;
    }

    @Override
    public long getDuration() {
        // The duration comes from the client's current MediaInfo and is turned from microseconds
        // into milliseconds; without a client it is C.TIME_UNSET.
        return remoteMediaClient != null
                ? C.usToMs(CastUtils.getStreamDurationUs(remoteMediaClient.getMediaInfo())) : C.TIME_UNSET;
    }

    @Override
    public long getContentPosition() {
        // The client's estimate, extrapolated from the last status it got; 0 without a client.
        return remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : 0;
    }

    private void setRemoteMediaClient(RemoteMediaClient remoteMediaClient) {
        // The same client again changes nothing, so its callback is not registered twice.
        if (this.remoteMediaClient == remoteMediaClient) {
            return;
        }
        if (this.remoteMediaClient != null) {
            // The old client's callback is removed first, so its updates stop reaching this
            // player.
            this.remoteMediaClient.unregisterCallback(statusListener);
        }
        this.remoteMediaClient = remoteMediaClient;
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(statusListener);
            // The new client's status is read at once instead of waiting for its first update.
            updateInternalState();
        } else {
            currentTimeline = CastTimeline.EMPTY_CAST_TIMELINE;
            // Listeners hear about the loss only if the state was not already idle.
            if (playbackState != STATE_IDLE) {
                playbackState = STATE_IDLE;
                notifyStateChanged();
            }
        }
    }

    /**
     * Reads the receiver's status into the player's state and timeline, and tells the listeners
     * when the state changed.
     */
    private void updateInternalState() {
        // Only called with a non-null client: from setRemoteMediaClient after the assignment and
        // from onStatusUpdated after its check.
        MediaStatus status = remoteMediaClient.getMediaStatus();
        int newPlaybackState = STATE_IDLE;
        boolean newPlayWhenReady = false;
        if (status != null) {
            // For example, PLAYER_STATE_PAUSED gives STATE_READY with playWhenReady false from
            // isPaused, so a paused stream still reads as ready. Idle, unknown and any other state
            // give STATE_IDLE.
            switch (status.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    newPlaybackState = STATE_BUFFERING;
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                case MediaStatus.PLAYER_STATE_PAUSED:
                    newPlaybackState = STATE_READY;
                    break;
                default:
                    newPlaybackState = STATE_IDLE;
                    break;
            }
            newPlayWhenReady = !remoteMediaClient.isPaused();
            MediaInfo mediaInfo = status.getMediaInfo();
            if (mediaInfo != null) {
                // The current item's duration is stored under its content id before the timeline
                // is rebuilt, so the new timeline gets it.
                contentIdDurationUsMap.put(mediaInfo.getContentId(), CastUtils.getStreamDurationUs(mediaInfo));
            }
            List<MediaQueueItem> items = status.getQueueItems();
            // A null queue becomes an empty list in a new timeline, not the shared empty timeline.
            currentTimeline = new CastTimeline(items != null ? items : Collections.emptyList(), contentIdDurationUsMap);
        } else {
            currentTimeline = CastTimeline.EMPTY_CAST_TIMELINE;
        }
        // A timeline change alone never notifies listeners; only a change of state or
        // playWhenReady does.
        if (newPlaybackState != playbackState || newPlayWhenReady != playWhenReady) {
            playbackState = newPlaybackState;
            playWhenReady = newPlayWhenReady;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            // Each listener gets the player's values as they are at the time of the call.
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    /**
     * Follows the Cast session (which gives the RemoteMediaClient) and the receiver's status.
     */
    private final class StatusListener extends RemoteMediaClient.Callback
            implements SessionManagerListener<CastSession> {

        @Override
        public void onStatusUpdated() {
            // A status can arrive after the client was cleared; it is then ignored.
            if (remoteMediaClient != null) {
                updateInternalState();
            }
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Started and resumed sessions both attach their client; ended and suspended ones
            // detach it.
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setRemoteMediaClient(null);
        }

        /**
         * The remaining session events leave the player unchanged.
         */
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
