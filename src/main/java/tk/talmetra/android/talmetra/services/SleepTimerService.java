/*
 * Bound service that runs a sleep countdown and stops media playback when it ends. On creation it
 * connects a MediaBrowserCompat to TalmetraMediaBrowserService; once connected, a
 * MediaControllerCompat is built from the session token and a callback follows playback, halting
 * the countdown on pause, starting it on play and cancelling it when a podcast becomes current.
 * Clients bind, fetch the service from the binder, set a SleepTimerListener for start, tick and
 * finish calls, then call startSleepTimer. On finish a TIMER_IS_FINISHED event is posted and
 * playback is told to stop.
 */
package tk.talmetra.android.talmetra.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import org.greenrobot.eventbus.EventBus;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.listeners.SleepTimerListener;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.player.PlaylistManager;
import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;

/**
 * Class to handle Timer.
 */
public class SleepTimerService extends Service {
    private final IBinder mBinder = new SleepTimerServiceBinder();
    private CountDownTimer countDownTimer;
    /**
     * Tick period in milliseconds, so the listener gets an onCountdownInterval call about once a
     * second.
     */
    private static final long INTERVAL = 1000;
    private SleepTimerListener sleepTimerListener;
    private MediaBrowserCompat mediaBrowser;
    /**
     * Stays null until the browser connects and the controller is built, so every use checks it
     * first.
     */
    MediaControllerCompat mediaController = null;

    private MediaBrowserCompat.ConnectionCallback connectionCallbacks = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            // Get the token for the MediaSession
            MediaSessionCompat.Token token = mediaBrowser.getSessionToken();

            // Create a MediaControllerCompat
            try {
                // If building the controller fails it stays null, so no playback callback is
                // registered and a finished timer cannot stop playback.
                mediaController = new MediaControllerCompat(SleepTimerService.this, token);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Listen for playback changes
            if (mediaController != null) {
                mediaController.registerCallback(mediaControllerCallback);
            }

        }

        @Override
        public void onConnectionFailed() {
            if (mediaController != null) {
                mediaController.unregisterCallback(mediaControllerCallback);
            }
        }

        @Override
        public void onConnectionSuspended() {
            if (mediaController != null) {
                mediaController.unregisterCallback(mediaControllerCallback);
            }
        }
    };

    MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        // Set on each metadata change so playback-state changes leave the timer alone while a
        // podcast is current.
        private boolean currentIsPodcast = false;

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            currentIsPodcast = PlaylistManager.getInstance().getCurrentObject() instanceof PodcastItemModel;
            //cancel timer for podcast play
            if (null != countDownTimer && currentIsPodcast) {
                // The timer is cancelled but not nulled, so timerExists() still reports true after
                // a podcast stops it.
                countDownTimer.cancel();
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (null != countDownTimer && !currentIsPodcast) {
                int playbackState = state.getState();
                if (playbackState == PlaybackStateCompat.STATE_PAUSED) {
                    countDownTimer.cancel();
                } else if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                    // CountDownTimer.start() counts the full duration again from now, e.g. a
                    // 600000 ms timer paused with 200000 ms left runs another 600000 ms after
                    // playback resumes.
                    countDownTimer.start();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class SleepTimerServiceBinder extends Binder {
        public SleepTimerService getService() {
            return SleepTimerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Connecting is asynchronous; the controller only exists after
        // connectionCallbacks.onConnected runs.
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, TalmetraMediaBrowserService.class), connectionCallbacks, null);
        mediaBrowser.connect();
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending countdown from finishing after the service has gone.
        offSleepTimer();
        if (mediaController != null) {
            mediaController.unregisterCallback(mediaControllerCallback);
        }
        mediaBrowser.disconnect();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the service, which runs onDestroy and cancels any
        // countdown.
        stopSelf();
    }

    public void startSleepTimer(final long timerDuration) {
        // Any running countdown is dropped first, so a second call replaces the timer instead of
        // running two.
        offSleepTimer();
        // This local copy serves only the start notice; ticks read the field each time, so a
        // listener set later still receives them.
        final SleepTimerListener sleepTimerListener = this.sleepTimerListener;
        if (null != sleepTimerListener) {
            sleepTimerListener.onStartShowSleepTimer();
        }
        countDownTimer = new CountDownTimer(timerDuration, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != SleepTimerService.this.sleepTimerListener) {
                    SleepTimerService.this.sleepTimerListener.onCountdownInterval(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new MessageEvent(CommonUtils.TIMER_IS_FINISHED));
                // Passing true marks a countdown that ran out by itself; cancelSleepTimer passes
                // false.
                onFinishTimer(true);
                // Stops playback only when the media controller was created.
                if (mediaController != null) {
                    mediaController.getTransportControls().stop();
                }
                // Clearing the field makes timerExists() false once the countdown has run out.
                countDownTimer = null;
            }
        };

        countDownTimer.start();
    }

    private void onFinishTimer(boolean reEnable) {
        if (null != sleepTimerListener) {
            sleepTimerListener.onFinish(reEnable);
        }
    }

    private void offSleepTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    public void setSleepTimerListener(SleepTimerListener sleepTimerListener) {
        this.sleepTimerListener = sleepTimerListener;
    }

    /**
     * With justCountDown true and a timer present, only the countdown stops and the object is
     * kept, so timerExists() stays true; otherwise the timer is cancelled and dropped.
     */
    public void cancelSleepTimer(boolean justCountDown) {
        if (justCountDown && null != countDownTimer) {
                countDownTimer.cancel();
        } else {
            offSleepTimer();
        }
        // The listener gets onFinish(false) in every case, even when no timer existed.
        onFinishTimer(false);
    }

    public boolean timerExists() {
        return countDownTimer != null;
    }
}
