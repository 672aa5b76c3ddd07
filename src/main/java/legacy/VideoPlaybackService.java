/*
 * Plays a streamed URL through a single MediaPlayer that onCreate creates and wires to this
 * service's listeners. Each start intent carries the URL to play. A missing URL stops and resets
 * the player. The URL already in currentUrl resumes playback. A new URL resets the player and
 * prepares it asynchronously, and onPrepared then starts it. Unbinding stops the player, clears
 * currentUrl and stops the service.
 */
package legacy;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * A service that plays a streamed URL.
 *
 * MediaPlayer is used as the underlying stream player.
 */
public class VideoPlaybackService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener {

    public String url;
    public MediaPlayer player;
    // url of the video currently being played.
    public String currentUrl = " ";

    public final VideoPlaybackServiceBinder binder = new VideoPlaybackServiceBinder();

    public class VideoPlaybackServiceBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Initialize the MediaPlayer and register our listeners.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // One player exists per service instance and is reused for every URL.
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.start();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String stopService = intent.getStringExtra("extras_stop_service");
        if ((stopService != null) && stopService.equals("extras_stop_service")) {
            stopSelf();
        }
        url = intent.getStringExtra("extras_url");
        if (intent.getStringExtra("extras_title") != null) {
            String title = intent.getStringExtra("extras_title");
        }
        if (intent.getStringExtra("extras_subtitle") != null){
            String subtitle = intent.getStringExtra("extras_subtitle");
        }

        // With no URL, playback ends and the foreground notification is removed, but the service
        // keeps running.
        if (url == null){
            player.stop();
            player.reset();
            stopForeground(true);
        } else if (url.equals(currentUrl)) {
            player.start();
        } else {
            // reset returns the MediaPlayer to its idle state, the only state in which
            // setDataSource is accepted.
            player.stop();
            player.reset();
            stopForeground(true);
            currentUrl = url;
            try {
                player.setDataSource(url);
                // Returns at once. Playback begins in onPrepared once preparation finishes.
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the system kills the service, it is not recreated until another start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After this, url.equals(currentUrl) is false for any URL, so the next start intent
        // prepares its URL from scratch.
        currentUrl = null;
        player.stop();
        player.reset();
        stopForeground(true);
        stopSelf();
        return super.onUnbind(intent);
    }

}
