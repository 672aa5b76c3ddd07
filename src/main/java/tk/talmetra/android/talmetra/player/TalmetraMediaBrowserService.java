/*
 * Runs a media browser service that owns one media session, answers browse requests from a shared
 * browse tree and turns transport-control callbacks into calls on an ExoPlayer wrapper and the
 * singleton PlaylistManager. Playback-state changes are debounced through a handler, published to
 * the session and fed back through the session's own controller callback. That callback refreshes
 * the notification, raises or drops foreground status and posts indicator events on the EventBus.
 * Player events flow back through a listener, which republishes state, patches the duration into
 * the metadata and reports errors once per item. onCreate must finish building the session,
 * controller, player wrapper and player controller before the saved playlist is restored.
 */
package tk.talmetra.android.talmetra.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.List;

import foreground.ForegroundServiceCompat;
import platform.PlatformCompat;

import org.greenrobot.eventbus.EventBus;

import tk.talmetra.android.talmetra.chromecast.CastHelper;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.LastPlayingManager;
import tk.talmetra.android.talmetra.listeners.AppLifecycleListener;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

/**
 * Holds the media session and handles client interactions with its transport controls.
 */
public class TalmetraMediaBrowserService extends MediaBrowserServiceCompat {

    /**
     * Bundle key under which onCommand returns the player controller for
     * COMMAND_GET_TRANSPORT_CONTROLS.
     */
    public static final String KEY_TRANSPORT_CONTROLS = "KEY_TRANSPORT_CONTROLS";
    public static final String COMMAND_GET_TRANSPORT_CONTROLS = "COMMAND_GET_TRANSPORT_CONTROLS";
    /**
     * Fixed once per class load from the clock truncated to int, so the id differs between process
     * starts but stays constant while the service runs; startForeground and later notify calls
     * share it.
     */
    private static final int NOTIFICATION_ID = (int) System.currentTimeMillis();
    // Actions that are always offered by the session
    private final long BASE_ACTIONS = 101121L;
    /**
     * Built in onCreate and queried asynchronously by onLoadChildren.
     */
    private BrowseTree browseTree;
    MediaSessionCallbacks mediaSessionCallback;
    private PlaybackStateCompat.Builder stateBuilder;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat mediaController;
    /**
     * Set just before an async browse lookup and cleared in handleLoadedChildren, so
     * onLoadChildren can tell whether the lookup answered synchronously.
     */
    private boolean inLoading = false;

    private CastHelper castHelper;
    private NotificationBuilder notificationBuilder;
    private NotificationManager notificationManager;
    private boolean isForegroundService = false;
    private ExoPlayerWrapper playerWrapper;
    private PlayerController playerController;
    /**
     * Media id whose error was last passed to the player controller; cleared once playback reaches
     * playing or paused, so a later failure of the same item is reported again.
     */
    private String lastMediaIdWithError = "";
    /**
     * True from the moment an update is queued until the runnable publishes it; onLoadChildren
     * reads it to choose its branch.
     */
    private boolean isUpdateState = false;

    private final Handler handler = new Handler();
    /**
     * Builds the session's playback state from the player and playlist and publishes it; it only
     * runs through the debounce in updatePlaybackState.
     */
    private KillableRunnable updatePlaybackStateRunnable = new KillableRunnable() {
        @Override
        public void doWork() {

            final int state = playerWrapper.mapPlaybackState();
            long actions = BASE_ACTIONS;
            // With an empty playlist only the base actions are offered. For a three-item playlist
            // at index 0 only skip-to-next is added; at index 2 only skip-to-previous; at index 1
            // both are added.
            if (!PlaylistManager.getInstance().getCurrentPlaylist().isEmpty()) {
                if (PlaylistManager.getInstance().getCurrentPlayingIndex() > 0) {
                    actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                }
                if (PlaylistManager.getInstance().getCurrentPlayingIndex() < PlaylistManager.getInstance().getCurrentPlaylist().size() - 1) {
                    actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }
                if (MediaSessionUtils.getDuration(mediaController.getMetadata()) > 0) {
                    actions |= PlaybackStateCompat.ACTION_SEEK_TO;
                }
                // Exactly one of pause or play is offered, depending on whether the mapped state
                // is playing.
                actions |= (state == PlaybackStateCompat.STATE_PLAYING ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
            }
            long position = playerWrapper.getPlaybackPosition();
            float speed = playerWrapper.getSpeed();
            long updateTime = SystemClock.elapsedRealtime();
            // state, position, update time, speed, active queue item and actions
            stateBuilder.setState(state, position, speed, updateTime);
            // onSkipToQueueItem reads queue ids as playlist indexes, so the active item id is the
            // current index.
            stateBuilder.setActiveQueueItemId(PlaylistManager.getInstance().getCurrentPlayingIndex());
            stateBuilder.setActions(actions);
            mediaSession.setPlaybackState(stateBuilder.build());
            // Clearing this flag lets onLoadChildren take the direct path for non-root ids again.
            isUpdateState = false;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        castHelper = CastHelper.getInstance();
        castHelper.onCreate();

        // Initialize Media session
        try {
            // Without a media button receiver component the constructor can throw
            // IllegalArgumentException; the retry names the library MediaButtonReceiver in this
            // package.
            mediaSession = new MediaSessionCompat(this, "TalmetraMediaBrowser",
                    null, null);
        } catch (IllegalArgumentException exception) {
            ComponentName appComponentName = new ComponentName(getApplicationContext().getPackageName(), MediaButtonReceiver.class.getName());
            mediaSession = new MediaSessionCompat(this, "TalmetraMediaBrowser",
                    appComponentName, null);
        }

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there and no flags are used below.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;

        mediaSession.setSessionActivity(
                PendingIntent.getActivity(getApplication(), 0, CommonUtils.getCurrentPlayingIntent(this), flags));

        stateBuilder = new PlaybackStateCompat.Builder();
        // Initial state offers only play and play/pause until the first real update replaces the
        // actions.
        stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_PLAY);

        mediaSession.setPlaybackState(stateBuilder.build());
        // The service listens to its own session through this controller, so every metadata or
        // state it publishes comes back through mediaControllerCallback.
        mediaController = new MediaControllerCompat(this, mediaSession);
        mediaController.registerCallback(mediaControllerCallback);

        mediaSessionCallback = new MediaSessionCallbacks();
        mediaSession.setCallback(mediaSessionCallback, null);

        // Set the session's token so that client activities can communicate with it.
        setSessionToken(mediaSession.getSessionToken());

        // Initialize browse tree
        browseTree = new BrowseTree(this, PlaylistManager.getInstance());
        notificationBuilder = new NotificationBuilder(this, mediaSession);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        playerWrapper = new ExoPlayerWrapper(this, castHelper);
        playerWrapper.setListener(playerListener);

        // Needs the controller and player wrapper, so it is created after both.
        playerController = new PlayerController(mediaController, castHelper, this, playerWrapper);

        // Runs last because restoring the playlist writes to the session and queues a state update
        // that reads the player, builder and controller.
        initDefaultPlaylist();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current playlist is saved before the session and player are released.
        LastPlayingManager.savePlaylist(PlaylistManager.getInstance().getCurrentObjects(), this);
        mediaController.unregisterCallback(mediaControllerCallback);
        unregisterReceiver();
        mediaSession.setActive(false);
        mediaSession.release();
        castHelper.onDestroy();
        playerWrapper.release();
        playerController.release();
        // The loaded model reference is dropped so nothing reports a player object after
        // destruction.
        CommonUtils.LAST_PLAYER_OBJECT = null;
        updatePlaybackStateRunnable.kill();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root id "/", which onLoadChildren always serves through its
        // first branch.
        return new BrowserRoot("/", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentMediaId,
                               @NonNull Result<List<MediaItem>> result) {
        try {
            Log.d("TalmetraMediaBrowser", "onLoadChildren parentId = " + parentMediaId);
            // Children are loaded for the root, or for any id while no playback-state update is
            // pending. While an update is queued, a non-root request is detached and answered once
            // its children have loaded.
            if ("/".equals(parentMediaId) || !isUpdateState) {
                // If getByIdAsync calls back synchronously, handleLoadedChildren clears inLoading
                // and sends the result, so detach is skipped; if the lookup is still running, the
                // result is detached and answered from the callback later.
                inLoading = true;
                browseTree.getByIdAsync(parentMediaId, (children) -> {
                    handleLoadedChildren(result, children);
                });
                if (inLoading) {
                    result.detach();
                }
            } else {
                // Detaching before starting the lookup keeps the later sendResult valid even when
                // the callback runs synchronously.
                result.detach();
                browseTree.getByIdAsync(parentMediaId, (children) -> {
                    handleLoadedChildren(result, children);
                });
            }
        } catch (IllegalStateException e) {

        }

    }

    /**
     * The flag comes from a helper rather than a named constant, so the lint check for MediaItem
     * flags is silenced.
     */
    @SuppressLint("WrongConstant")
    private List<MediaItem> convert(List<MediaMetadataCompat> children) {
        // A null list from the browse tree is passed on as null; otherwise each metadata entry
        // becomes one item carrying its description and the flag MediaSessionUtils derives for it.
        if (children == null) return null;
        var result = new ArrayList<MediaItem>();
        for (MediaMetadataCompat child : children) {
            result.add(new MediaItem(child.getDescription(), MediaSessionUtils.getFlag(child)));
        }
        return result;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the service whatever the playback state.
        stopService();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The service keeps running after the last client unbinds only while playback is active;
        // returning true asks the framework to call onRebind on later binds.
        if (!MediaSessionUtils.isActive(mediaController.getPlaybackState())) {
            stopService();
        }
        return true;
    }

    private void initDefaultPlaylist() {
        List<RadioModel> lastPlayingRadios = LastPlayingManager.getLastplayingRadios(this);
        List<PodcastItemModel> lastPlayingPodcasts = LastPlayingManager.getLastplayingPodcasts(this);

        // Saved radios win over saved podcasts; with neither, the method returns without touching
        // the session or queueing a state update.
        if (lastPlayingRadios != null && !lastPlayingRadios.isEmpty()) {
            PlaylistManager.getInstance().setCurrentPlaylistRadio(lastPlayingRadios);
        } else if (lastPlayingPodcasts != null && !lastPlayingPodcasts.isEmpty()) {
            PlaylistManager.getInstance().setCurrentPlaylistPodcast(lastPlayingPodcasts);
        } else return;

        List<MediaSessionCompat.QueueItem> queueItems = PlaylistManager.getInstance().getMediaSessionQueue();
        // The restored playlist always starts from its first item.
        PlaylistManager.getInstance().setCurrentPlayingIndex(0);
        mediaSession.setQueue(queueItems);
        mediaSession.setMetadata(PlaylistManager.getInstance().getCurrentMetadata());
        updatePlaybackState();
    }

    /**
     * Session callbacks; each changes the player or playlist and then goes through playByIndex or
     * updatePlaybackState so the published state catches up.
     */
    public class MediaSessionCallbacks extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            registerReceiver(becomingNoisyReceiver,
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            var mediaId = MediaSessionUtils.getMediaId(mediaController.getMetadata());
            // A prepared player simply resumes; otherwise the session's current media id is
            // replayed from scratch, and with no id nothing happens.
            if (playerWrapper.isReady()) {
                playerWrapper.play();
                updatePlaybackState();
            } else if (mediaId != null) {
                onPlayFromMediaId(mediaId, null);
            }
        }

        /**
         * Maps a media id to its browse playlist key, where an empty key means no browse playlist.
         * The current playlist is replaced only when nothing is playing or the current item maps
         * to a different key, and true is returned so the caller notifies the player controller.
         */
        private boolean updateCurrentPlaylistIfNeed(String mediaId) {
            String newId = BrowsePlaylistManager.INSTANCE.browseItem(mediaId);
            if (!newId.isEmpty()) {
                String currentId = MediaSessionUtils.getMediaId(PlaylistManager.getInstance().getCurrentMetadata());
                if (currentId == null || !BrowsePlaylistManager.INSTANCE.browseItem(currentId).equals(newId)) {
                    PlaylistManager.getInstance().setCurrentPlaylist(BrowsePlaylistManager.INSTANCE.getCurrentPlaylist(newId));
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onSeekTo(long pos) {
            playerWrapper.seekTo(pos);
            updatePlaybackState();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            Log.d("TalmetraMediaBrowser", "onPlayFromMediaId mediaId = " + mediaId);
            registerReceiver(becomingNoisyReceiver,
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            boolean isUpdate = updateCurrentPlaylistIfNeed(mediaId);
            List<MediaMetadataCompat> playlist = PlaylistManager.getInstance().getCurrentMetadataPlaylist();
            List<MediaSessionCompat.QueueItem> queueItems = PlaylistManager.getInstance().getMediaSessionQueue();
            // Only the first item whose id matches is played; if none matches, the queue is left
            // unchanged and nothing starts.
            for (int i = 0; i < playlist.size(); i++) {
                if (MediaSessionUtils.getMediaId(playlist.get(i)).equals(mediaId)) {
                    mediaSession.setQueue(queueItems);
                    if (isUpdate) {
                        playerController.onPlayListChanged(playlist);
                    }
                    playByIndex(i);
                    break;
                }
            }
        }

        @Override
        public void onPause() {
            unregisterReceiver();
            playerWrapper.pause();
            updatePlaybackState();
        }

        @Override
        public void onStop() {
            // Listeners are told to stop before the controller stops and the service drops
            // foreground status and stops itself.
            EventBus.getDefault().post(new MessageEvent(CommonUtils.STOP_RADIO_PLAYING));
            playerController.onStop();
            stopService();
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            // Replies with result code 0 and the player controller under KEY_TRANSPORT_CONTROLS;
            // any other command gets no reply on the receiver.
            if (command.equals(COMMAND_GET_TRANSPORT_CONTROLS)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_TRANSPORT_CONTROLS, playerController);
                cb.send(0, bundle);
            }
        }

        private boolean playFirstMediaId() {
            var playlistManager = PlaylistManager.getInstance();
            boolean isSuccess = true;
            // A ready playlist replays its current item; otherwise a non-empty playlist restarts
            // at index 0; an empty one reports failure.
            if (playlistManager.playlistIsReady()) {
                onPlayFromMediaId(MediaSessionUtils.getMediaId(playlistManager.getCurrentMetadata()), null);
            } else if (!playlistManager.getCurrentPlaylist().isEmpty()) {
                playlistManager.setCurrentPlayingIndex(0);
                onPlayFromMediaId(MediaSessionUtils.getMediaId(playlistManager.getCurrentMetadata()), null);
            } else isSuccess = false;
            return isSuccess;
        }

        private boolean handleSearch(String query) {
            var playlistManager = PlaylistManager.getInstance();
            boolean isSuccess;

            if (query == null || query.isEmpty()) {
                isSuccess = playFirstMediaId();
                return isSuccess;
            }

            // Every "radio" is removed after lowercasing, so "Jazz Radio" becomes "jazz" and
            // matches a title such as "Smooth Jazz FM". A query of just "radio" becomes empty,
            // which every title contains, so the first item plays.
            query = query.toLowerCase().replace("radio", "").trim();
            isSuccess = false;
            for (Pair<MediaMetadataCompat, Object> pair : playlistManager.getCurrentPlaylist()) {
                if (MediaSessionUtils.getTitle(pair.first).toLowerCase().contains(query)) {
                    onPlayFromMediaId(MediaSessionUtils.getMediaId(pair.first), null);
                    isSuccess = true;
                    break;
                }
            }

            // With no title match, the search falls back to the current or first item.
            if (!isSuccess) isSuccess = playFirstMediaId();
            return isSuccess;
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            Log.d("PlayFrom Search", "query " + query);
            registerReceiver(becomingNoisyReceiver,
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            // When nothing can be played, the request ends as a full stop, including stopping the
            // service.
            if (!handleSearch(query)) {
                onStop();
            }
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            super.onPrepareFromSearch(query, extras);
            // handleSearch starts playback on a match, so preparing also plays; its result is
            // ignored, and a failed search does not stop the service.
            handleSearch(query);
        }

        @Override
        public void onSkipToNext() {
            int playingIndex = PlaylistManager.getInstance().getCurrentPlayingIndex();
            if (playingIndex < PlaylistManager.getInstance().getCurrentPlaylist().size() - 1) {
                playByIndex(++playingIndex);
            }
        }

        @Override
        public void onSkipToPrevious() {
            int playingIndex = PlaylistManager.getInstance().getCurrentPlayingIndex();
            if (playingIndex > 0) {
                playByIndex(--playingIndex);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            // Ids are bounds-checked as playlist indexes before the cast to int.
            if (0 <= id && id < PlaylistManager.getInstance().getCurrentPlaylist().size())
                playByIndex((int) id);
        }
    }

    private MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        // Starts empty so the first radio item seen triggers a listen count; after a null id,
        // lastId stays null, so the next radio id is not counted.
        private String lastId = "";

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            var metadataPair = PlaylistManager.getInstance().getCurrentPair();
            var newId = MediaSessionUtils.getMediaId(metadata);
            if (newId != null && lastId != null && metadataPair != null &&
                    metadataPair.second instanceof RadioModel && !newId.equals(lastId)) {
                // A listen count is sent only when the id changes and the current playlist entry
                // holds a radio model.
                new UpdateListenCountTask().execute(((RadioModel) metadataPair.second).getRadioId());

            }
            lastId = newId;
            // The current playback state is reapplied so the notification shows the new metadata.
            updateByState(mediaController.getPlaybackState());
            playerController.onMetadataChanged(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updateByState(state);
            playerController.setPlayingState(MediaSessionUtils.isPlaying(state));
        }

        // Does nothing until the session has metadata with a media id; after that it keeps the
        // global playing flag, the indicator event, the notification and foreground status in step
        // with the state.
        private void updateByState(PlaybackStateCompat state) {
            var metadata = mediaController.getMetadata();
            if (metadata != null && MediaSessionUtils.getMediaId(metadata) != null) {
                CommonUtils.isPlayerPlaying = MediaSessionUtils.isPlaying(state);
                EventBus.getDefault().post(new MessageEvent(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE));
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_PAUSED) {
                    // Reaching playing or paused clears the error record, so handleError reports
                    // the next failure of the same item.
                    lastMediaIdWithError = "";
                }
                Notification notification = notificationBuilder.buildNotification(state, metadata);
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                        state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                    // Foreground status is only started while the app is in the foreground; when
                    // it is not, and the service is not already foreground, playing or buffering
                    // leaves the notification untouched.
                    if (!isForegroundService && AppLifecycleListener.appIsInForeground) {
                        Intent intent = new Intent(getApplicationContext(), TalmetraMediaBrowserService.class);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            PlatformCompat.startServiceInForeground(TalmetraMediaBrowserService.this, intent);
                        } else {
                            startService(intent);
                        }
                        // Above Android 13 foreground start goes through ForegroundServiceCompat,
                        // otherwise through startForeground, both with the shared notification id.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                            ForegroundServiceCompat.startForegroundCompat(TalmetraMediaBrowserService.this, NOTIFICATION_ID, notification);
                        } else {
                            startForeground(NOTIFICATION_ID, notification);
                        }
                        isForegroundService = true;
                    } else if (isForegroundService) {
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                } else if (isForegroundService) {
                    // Returning to no state with no cast connection ends the service; any other
                    // non-playing state refreshes the existing notification.
                    if (state.getState() == PlaybackStateCompat.STATE_NONE &&
                            !castHelper.isConnected()) {
                        stopService();
                    } else {
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                }
            }
        }
    };

    final BroadcastReceiver becomingNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Routing through the session callback also unregisters this receiver and
                // publishes the paused state.
                mediaSessionCallback.onPause();
            }
        }
    };

    private ExoPlayerWrapper.Listener playerListener = new ExoPlayerWrapper.Listener() {
        @Override
        public void onError() {
            updatePlaybackState();
            // State is published first, then the error is reported for whatever item is current.
            handleError(PlaylistManager.getInstance().getCurrentMetadata());
        }

        @Override
        public void onPlayerStateChanged() {
            updatePlaybackState();
            // Each player state change also copies a known player duration into the session
            // metadata.
            updateDuration();
        }
    };

    private void playByIndex(int index) {
        // The index is set first because getCurrentPair reads the item at the current index; when
        // it returns null nothing is played or published.
        PlaylistManager.getInstance().setCurrentPlayingIndex(index);
        var metadata = PlaylistManager.getInstance().getCurrentPair();
        if (metadata != null) {
            playerWrapper.play(metadata.first);
            mediaSession.setMetadata(metadata.first);
            // The loaded model is kept globally until an error or destruction clears it.
            CommonUtils.LAST_PLAYER_OBJECT = metadata.second;
            updatePlaybackState();
        }
    }

    private void updateDuration() {
        var metadata = mediaController.getMetadata();
        // the player reports an unknown duration as Long.MIN_VALUE + 1
        if (metadata != null && playerWrapper.getDuration() != C.TIME_UNSET) {
            // Rebuilds the metadata with the player's duration and republishes it, which comes
            // back through onMetadataChanged.
            MediaMetadataCompat.Builder updatedMetadata = MediaSessionUtils.getBuilder(metadata);
            MediaSessionUtils.setDuration(updatedMetadata, playerWrapper.getDuration());
            mediaSession.setMetadata(updatedMetadata.build());
        }
    }

    /**
     * Debounces updates: each call cancels the pending runnable and reposts it 100 ms later, so
     * calls at 0, 40 and 90 ms publish one state at about 190 ms.
     */
    private void updatePlaybackState() {
        handler.removeCallbacks(updatePlaybackStateRunnable);
        isUpdateState = true;
        handler.postDelayed(updatePlaybackStateRunnable, 100);
    }

    private void handleError(MediaMetadataCompat metadata) {
        // Null metadata maps to "", which equals the initial record, so no error is reported then.
        // Two failures of item "x" in a row call onError once, as the record stays "x" until
        // playback recovers.
        String id = metadata == null ? "" : MediaSessionUtils.getMediaId(metadata);
        if (!lastMediaIdWithError.equals(id)) {
            playerController.onError();
            lastMediaIdWithError = id;
        }
        CommonUtils.LAST_PLAYER_OBJECT = null;
        CommonUtils.isPlayerPlaying = false;
        EventBus.getDefault().post(new MessageEvent(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE));
    }

    private void stopForeground() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        isForegroundService = false;
    }

    private void stopService() {
        stopForeground();
        stopSelf();
    }

    private void unregisterReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, as
            // happens on a second pause or a destroy without play; it is caught and printed.
            unregisterReceiver(becomingNoisyReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void handleLoadedChildren(@NonNull Result<List<MediaItem>> result,
                                      List<MediaMetadataCompat> children) {
        // Cleared before sending so onLoadChildren can see that the result was already delivered
        // and must not be detached.
        inLoading = false;
        result.sendResult(convert(children));
    }
}
