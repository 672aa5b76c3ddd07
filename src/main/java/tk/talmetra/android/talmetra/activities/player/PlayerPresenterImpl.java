/*
 * Connects the audio player screen to the playback service and the sleep-timer service, and turns
 * their events into PlayerView calls. onStart connects a MediaBrowserCompat and binds
 * SleepTimerService. Once the browser connects, a MediaControllerCompat is built from the session
 * token and asked for the Player, and only after that reply is the playlist for the launch type
 * loaded and shown. Player callbacks update pages, play state and progress, while a handler job
 * polls the playback position every 700 ms for non-radio items. onStop disconnects the browser,
 * and onDestroy detaches the listeners, stops polling and unbinds the timer service.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;
import tk.talmetra.android.talmetra.custom.RadioFavoritesManager;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;
import tk.talmetra.android.talmetra.listeners.PlayerListener;
import tk.talmetra.android.talmetra.listeners.SleepTimerListener;
import tk.talmetra.android.talmetra.models.PlayableModel;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.player.Player;
import tk.talmetra.android.talmetra.player.PlaylistManager;
import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;
import tk.talmetra.android.talmetra.player.utils.MediaConverter;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;
import tk.talmetra.android.talmetra.services.SleepTimerService;

class PlayerPresenterImpl {

    private static final int MILLISECONDS_IN_MINUTES = 60 * 1000;
    private PlayerView view;
    private Activity activity;
    private Player player;
    /**
     * Created with the constructing thread's looper; updateProgressJob runs and reschedules on it.
     */
    private Handler handler = new Handler();
    private AnalyticsTrackerManager analyticsTrackerManager;
    private MediaConverter mediaConverter;
    private AudioPlayerActivity.Type type;
    private MediaBrowserCompat mediaBrowser;
    private SleepTimerService sleepTimerService;
    /**
     * Set only after onServiceConnected; onDestroy unbinds only while it is true.
     */
    private boolean isTimerBounded = false;

    // Connect the media controller
    private void initMediaController() {
        // Called from onConnected, since MediaBrowserCompat hands out a session token only while
        // connected.
        MediaSessionCompat.Token token = mediaBrowser.getSessionToken();
        final MediaControllerCompat mediaController;
        try {
            mediaController = new MediaControllerCompat(activity, token);
        } catch (Throwable e) {
            e.printStackTrace();
            // On failure no player request is sent, so initByType never runs and the view stays
            // uninitialised.
            return;
        }
        MediaControllerCompat.setMediaController(activity, mediaController);

        mediaConverter = new MediaConverter(activity);

        // A reconnect after onStop and onStart keeps the existing player, so neither the command
        // nor initByType runs again.
        if (player == null) {
            mediaController.sendCommand(TalmetraMediaBrowserService.COMMAND_GET_TRANSPORT_CONTROLS, null, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);

                    player = (Player) resultData.getSerializable("KEY_TRANSPORT_CONTROLS");
                    if (player != null) {
                        player.setListener(playerControllerListener);
                        // Player is ready!
                        view.setPlayingState(false, player.isPlaying());
                    }
                    // Runs even when no Player came back; initByType then updates PlaylistManager
                    // but skips play and initView, because both require a player.
                    initByType();
                }
            });
        }
    }

    private ServiceConnection sleepTimerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            SleepTimerService.SleepTimerServiceBinder binder = (SleepTimerService.SleepTimerServiceBinder) iBinder;
            sleepTimerService = binder.getService();
            isTimerBounded = true;
            // The second argument reflects a timer that may already be running from an earlier
            // screen.
            view.setTimerEnabled(true, sleepTimerService.timerExists());
            sleepTimerService.setSleepTimerListener(sleepTimerListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the flag stops onDestroy from unbinding a connection that is already gone.
            isTimerBounded = false;
        }
    };

    // Receives callbacks from the MediaBrowser about its connection to TalmetraMediaBrowserService.
    private MediaBrowserCompat.ConnectionCallback connectionCallbacks = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            initMediaController();
        }

        @Override
        public void onConnectionSuspended() {
            view.showEmptyScreen();
        }

        @Override
        public void onConnectionFailed() {
            view.showEmptyScreen();
        }
    };

    private PlayerListener playerControllerListener = new PlayerListener() {
        @Override
        public void onPlaylistChanged(List<PlayableModel> playlist) {
            Log.d("onPlaylistChanged", "")  ;
            view.updateView(playlist);
        }

        @Override
        public void onPlaylistItemChanged(PlayableModel currentItem) {
            Log.d("onPlaylistItemChanged", currentItem.title);
            view.showItem(currentItem);
            startProgressUpdatingIfNeed(currentItem.isRadio);
        }

        @Override
        public void onPlaybackChanged(boolean isPlaying) {
            view.setPlayingState(false, isPlaying);
        }

        @Override
        public void onError() {
            view.showRadioError();
        }

        @Override
        public void onSwitchController(boolean isInRadioMode) {
            // Marks a transition before the new controller reports its own playing state.
            view.setPlayingState(true, false);
            if (isInRadioMode) {
                if (sleepTimerService != null) {
                    // Radio mode cancels any running timer and disables the timer button; podcast
                    // mode re-enables it and shows a timer only if the service is bound and one
                    // exists.
                    sleepTimerService.cancelSleepTimer(true);
                }
                view.setTimerEnabled(false, false);
            } else {
                view.setTimerEnabled(true, sleepTimerService != null && sleepTimerService.timerExists());
            }
        }
    };

    public PlayerPresenterImpl(PlayerView view, Activity activity) {
        this.view = view;
        this.activity = activity;

        // If the extra is missing, type is null, no branch of initByType matches, index stays -1
        // and nothing is shown.
        type = (AudioPlayerActivity.Type) activity.getIntent().getSerializableExtra(AudioPlayerActivity.TYPE_KEY);
        this.analyticsTrackerManager = ManagersFactory.getAnalyticsTrackerManager();

        mediaBrowser = new MediaBrowserCompat(activity,
                    new ComponentName(activity, TalmetraMediaBrowserService.class),connectionCallbacks, null);
    }

    private Runnable updateProgressJob = new Runnable() {
        @Override
        public void run() {
            // Use the controller stored on the decor view, else wrap the activity's platform controller
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
            // The cast to int overflows for durations above Integer.MAX_VALUE milliseconds. A
            // duration of 0 skips this tick's update, but polling continues.
            final int duration = (int) MediaSessionUtils.getDuration(mediaController.getMetadata());
            if (duration != 0) {
                view.updateProgress((int) mediaController.getPlaybackState().getPosition(), duration);
            }
            // Reschedules itself, so the loop runs until stopProgressUpdating removes it.
            handler.postDelayed(this, 700);
        }
    };

    /**
     * CURRENT_PLAYING only reads the playlist and index already in PlaylistManager. The podcast
     * and radio types replace that playlist with the ITEMS_KEY extra and start playback at the
     * activity's selectedIndex.
     */
    private void initByType() {
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        List<PlayableModel> converted = Collections.emptyList();
        int index = -1;
        List<Pair<MediaMetadataCompat, Object>> currentPlaylist;

        if (type == AudioPlayerActivity.Type.CURRENT_PLAYING) {
            converted = mediaConverter.getPlaylist(playlistManager.getCurrentPlaylist());
            index = playlistManager.getCurrentPlayingIndex();

        } else if (type == AudioPlayerActivity.Type.PODCASTS) {
            playlistManager.setCurrentPlaylistPodcast((List<PodcastItemModel>) activity.getIntent().getSerializableExtra(AudioPlayerActivity.ITEMS_KEY));
            currentPlaylist = playlistManager.getCurrentPlaylist();
            converted = mediaConverter.getPlaylist(currentPlaylist);
            int selectedIndex = ((AudioPlayerActivity) activity).selectedIndex;
            index = selectedIndex;
            if (player != null) {
                player.play(selectedIndex);
            }
        } else if (type == AudioPlayerActivity.Type.FAVORITE_RADIO || type == AudioPlayerActivity.Type.ALL_RADIO) {
            playlistManager.setCurrentPlaylistRadio((List<RadioModel>) activity.getIntent().getSerializableExtra(AudioPlayerActivity.ITEMS_KEY));
            currentPlaylist = playlistManager.getCurrentPlaylist();
            converted = mediaConverter.getPlaylist(currentPlaylist);
            int selectedIndex = ((AudioPlayerActivity) activity).selectedIndex;
            index = selectedIndex;
            if (player != null) {
                player.play(selectedIndex);
            }
        }

        // The view is initialised only with a non-negative index and a player; converted.get also
        // requires index to be below the playlist size.
        if (index >= 0) {
            if (player != null) {
                view.initView(converted, index);
                startProgressUpdatingIfNeed(converted.get(index).isRadio);
            }
        }
    }

    public void cancelTimer() {
        if (sleepTimerService != null) {
            sleepTimerService.cancelSleepTimer(false);
        }
    }

    public void next() {
        if (player != null) {
            player.next();
            ((AudioPlayerActivity) activity).selectedIndex++;
        }
    }

    public void onDestroy() {
        if (player != null) {
            // Detached first so late player callbacks no longer reach the view.
            player.setListener(null);
        }
        stopProgressUpdating();
        if (isTimerBounded) {
            sleepTimerService.setSleepTimerListener(null);
            activity.unbindService(sleepTimerServiceConnection);
        }
    }

    public void onLike(boolean isLike) {
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        Object currentObject = playlistManager.getCurrentObject();
        // Only radio items can be liked; for a podcast nothing happens and the view is not
        // changed.
        if (isRadio(currentObject)) {
            RadioModel radioModel = (RadioModel) currentObject;
            analyticsTrackerManager.trackAudioPlayerRadioLikeClick(radioModel.getRadioName());
            if (isLike) {
                RadioFavoritesManager.addToFavorites(radioModel, activity);
            } else {
                RadioFavoritesManager.removeFromFavorites(radioModel, activity);
            }
            this.view.setFavoriteState(isLike);
        }
    }

    public void onStart() {
        try {
            mediaBrowser.connect();
            Intent intent = new Intent(activity, SleepTimerService.class);
            // Bound and also started, so the service is not tied to this binding alone. Any
            // Throwable here is swallowed, which can leave the browser unconnected or the timer
            // unbound with no view change.
            activity.bindService(intent, sleepTimerServiceConnection, Context.BIND_AUTO_CREATE);
            activity.startService(intent);
        } catch (Throwable t) {
        }
    }

    public void onStop() {
        // Only the browser is disconnected; the timer binding lasts until onDestroy.
        mediaBrowser.disconnect();
    }

    public void onTimerClick() {
        // With a running timer the click offers cancelling it; otherwise it opens the duration
        // picker.
        if (sleepTimerService != null && sleepTimerService.timerExists()) {
            view.showCancelationTimerDialog();
        } else {
            view.showTimerSelector();
        }
    }

    public void previous() {
        if (player != null) {
            player.previous();
            ((AudioPlayerActivity) activity).selectedIndex--;
        }
    }

    public void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    public void share(boolean isRadio) {
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        Object currentObject = playlistManager.getCurrentObject();
        if (currentObject == null) {
            return;
        }
        // The radio branch needs both the flag and a RadioModel. A podcast item falls through to
        // the second branch, and any other object shares nothing.
        if (isRadio && isRadio(currentObject)) {
            RadioModel radioModel = (RadioModel) currentObject;
            String country = radioModel.getRadioName();
            analyticsTrackerManager.trackAudioPlayerRadioShareClick(country);
            share(country);
        } else if (currentObject instanceof PodcastItemModel) {
            PodcastItemModel item = (PodcastItemModel) currentObject;
            share(item.getPodcastNameString());
        }
    }

    public void startProgressUpdating() {
        // Removing the pending job first keeps repeated calls from stacking two polling loops; the
        // first tick comes 700 ms later.
        stopProgressUpdating();
        handler.postDelayed(updateProgressJob, 700);
    }

    public void startTimer(int minutes) {
        // For example, 15 minutes gives 15 × 60000 = 900000 ms. With no bound service, the request
        // is dropped.
        int timer = minutes * MILLISECONDS_IN_MINUTES;
        if (sleepTimerService != null) {
            sleepTimerService.startSleepTimer(timer);
        }
    }

    public void stopProgressUpdating() {
        handler.removeCallbacks(updateProgressJob);
    }

    private boolean isRadio(Object object) {
        return object instanceof RadioModel;
    }

    private void share(String object) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The resource string is used as a format pattern, with the radio or podcast name as its
        // only argument.
        String string = activity.getResources().getString(R.string.podcast_share_string);
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(string, object));
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, ""));
    }

    private void startProgressUpdatingIfNeed(boolean isRadio) {
        if (!isRadio) {
            startProgressUpdating();
        } else {
            // Radio has no finite position, so progress is reset to 0 of 0 and polling stops.
            view.updateProgress(0, 0);
            stopProgressUpdating();
        }
    }

    public void toggleState() {
        if (player != null) {
            player.togglePlayingState();
        }
    }

    private SleepTimerListener sleepTimerListener = new SleepTimerListener() {
        @Override
        public void onStartShowSleepTimer() {
            view.setTimerEnabled(true, true);
        }

        @Override
        public void onCountdownInterval(long millisecondsLeft) {
            view.updateTimer(millisecondsLeft);
        }

        @Override
        public void onFinish(boolean isEnded) {
            // Whatever isEnded says, the button stays enabled with no timer shown.
            view.setTimerEnabled(true, false);
        }
    };

}
