/*
 * Wraps playback behind one interface that drives either a local SimpleExoPlayer or a CastPlayer,
 * whichever setPlayer made active. The constructor builds the local player, its cached data-source
 * factory and audio-focus handling. It creates a CastPlayer only when a cast context exists, then
 * picks the target from the current cast connection. State changes from both players and errors
 * from the local player go to one Listener, and mapPlaybackState turns the active player's state
 * into MediaSession terms.
 */
package tk.talmetra.android.talmetra.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.nostra13.universalimageloader.utils.L;

import tk.talmetra.android.talmetra.chromecast.CastHelper;
import tk.talmetra.android.talmetra.player.ext.CastPlayer;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

public class ExoPlayerWrapper {

    private ExoPlayer exoPlayer;
    private Player player;
    private CastPlayer castPlayer;
    private DataSource.Factory mediaDataSourceFactory;
    private AudioFocusWrapper audioFocusWrapper;
    private Listener listener;
    private Player.EventListener playerListener = new Player.DefaultEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (listener != null) {
                listener.onPlayerStateChanged();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (listener != null) {
                listener.onError();
            }
        }
    };

    /**
     * This meter serves only as the transfer listener of the data-source factory; the player
     * itself gets the library's singleton meter.
     */
    public ExoPlayerWrapper(Context context, CastHelper castHelper) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        DefaultTrackSelector.Parameters selectorParameters = new DefaultTrackSelector.ParametersBuilder()
                .build();
        ((DefaultTrackSelector) trackSelector).setParameters(selectorParameters);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The player is bound to the calling thread's looper, or to the main looper when the
        // caller has none, and its callbacks arrive there.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        exoPlayer = new SimpleExoPlayer(context,
                new DefaultRenderersFactory(context), trackSelector,
                loadControl, null,
                DefaultBandwidthMeter.getSingletonInstance(context),
                new AnalyticsCollector(), Clock.DEFAULT, looper);

        ((SimpleExoPlayer) exoPlayer).addListener(playerListener);
        mediaDataSourceFactory = ExoPlayerCacheProvider.getInstance(context).buildDataSourceFactory(bandwidthMeter);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Focus handling is tied to the local ExoPlayer, so focus changes pause and resume it and
        // not the cast player.
        audioFocusWrapper = new AudioFocusWrapper(exoPlayer, audioManager);
        if (castHelper != null && castHelper.getCastContext() != null) {
            CastContext castContext = castHelper.getCastContext();
            castPlayer = new CastPlayer(castContext);
            castPlayer.addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    L.d("CastPlayer onPlayerStateChanged ");
                    if (listener != null) {
                        listener.onPlayerStateChanged();
                    }
                }
            });
        }
        // A cast session that is connected at construction selects the cast player; otherwise
        // playback starts local.
        setPlayer(castHelper != null && castHelper.isConnected());
    }

    /**
     * Switching to a different player stops the previous one with reset, which clears its media;
     * the new player has nothing loaded until play(metadata) is called.
     */
    public void setPlayer(boolean isCasting) {
        Player target = isCasting ? castPlayer : exoPlayer;
        if (player != null && player != target) {
            player.stop(true);
        }
        player = target;
    }

    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    public void stop() {
        player.stop();
    }

    /**
     * An error takes precedence: a player with a pending error reports paused. Otherwise buffering
     * maps to buffering, ready maps to playing or paused by playWhenReady, ended maps to paused,
     * and any other state, such as idle, maps to none; e.g. ready with playWhenReady false gives
     * STATE_PAUSED.
     */
    public int mapPlaybackState() {
        int mediaSessionPlaybackState;
        ExoPlaybackException error = player.getPlaybackError();
        if (error != null) {
            mediaSessionPlaybackState = PlaybackStateCompat.STATE_PAUSED;
        } else {
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    mediaSessionPlaybackState = PlaybackStateCompat.STATE_BUFFERING;
                    break;
                case Player.STATE_READY:
                    mediaSessionPlaybackState = player.getPlayWhenReady()
                            ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_ENDED:
                    mediaSessionPlaybackState = PlaybackStateCompat.STATE_PAUSED;
                    break;
                default:
                    mediaSessionPlaybackState = PlaybackStateCompat.STATE_NONE;
                    break;
            }
        }
        return mediaSessionPlaybackState;
    }

    public boolean isReady() {
        return player.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * Decided by MediaSessionUtils on the mapped state, so an errored player or a paused ready
     * player does not count as playing.
     */
    public boolean isPlaying() {
        return MediaSessionUtils.isPlaying(mapPlaybackState());
    }

    public long getPlaybackPosition() {
        return player.getContentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The local player prepares a new source from the metadata's media URL, while the cast player
     * loads the metadata as a single queue item from position 0. Both then go through play(), so
     * starting still depends on audio focus.
     */
    public void play(MediaMetadataCompat metadata) {
        if (player == exoPlayer) {
            String mediaUrl = MediaSessionUtils.getMediaUrl(metadata);
            exoPlayer.prepare(createMediaSource(mediaUrl));
        } else {
            castPlayer.loadItem(new MediaQueueItem.Builder(MediaSessionUtils.toCastMediaMetadata(metadata)).build(), 0L);
        }
        play();
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    /**
     * Starts only when focus is granted; a refused request leaves the player as it was.
     */
    public void play() {
        if (audioFocusWrapper.requestAudioFocus()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Each call builds a fresh extractor source over the shared cached factory, so every
     * play(metadata) opens the stream again from its URL.
     */
    private MediaSource createMediaSource(String path) {
        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(mediaDataSourceFactory);
        return mediaSourceFactory.createMediaSource(Uri.parse(path));
    }

    /**
     * Seeks inside the current window, keeping whatever item is loaded.
     */
    public void seekTo(long position) {
        player.seekTo(player.getCurrentWindowIndex(), position);
    }

    public void release() {
        // The active player and the local ExoPlayer are released, then focus is given up.
        player.release();
        // Skipped when the local player was the active one, so it is not released a second time.
        if (player != exoPlayer) {
            exoPlayer.release();
        }
        audioFocusWrapper.abandonAudioFocus();
    }

    public interface Listener {
        void onPlayerStateChanged();

        void onError();
    }
}
