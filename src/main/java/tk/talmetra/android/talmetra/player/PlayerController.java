/*
 * Implements Player by passing each command to currentController, which the constructor always
 * sets to a MediaBrowserTransportController. That controller turns commands into
 * MediaControllerCompat transport controls and uses PlaylistManager to map indexes to media IDs.
 * The on* methods pass events from the playback side to the registered PlayerListener and convert
 * metadata to PlayableModel. A CastHelper listener switches the ExoPlayerWrapper between local and
 * cast output and replays the current item on the new output. release unregisters that listener.
 */
package tk.talmetra.android.talmetra.player;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.chromecast.CastHelper;
import tk.talmetra.android.talmetra.listeners.PlayerListener;
import tk.talmetra.android.talmetra.models.PlayableModel;
import tk.talmetra.android.talmetra.player.utils.MediaConverter;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

class PlayerController implements Player {
    private MediaControllerCompat mediaController;
    private CastHelper castHelper;

    private PlayerListener listener;
    private ExoPlayerWrapper exoPlayerWrapper;
    private MediaConverter mediaConverter;

    /**
     * The strategy that all public Player commands are sent to.
     */
    public interface TransportController {
        void play(int index);

        void next();

        void previous();

        void stop();

        boolean currentIsPlaying();

        void seekTo(int position);

        void togglePlayingState();
    }

    private class MediaBrowserTransportController implements TransportController {

        @Override
        public boolean currentIsPlaying() {
            android.support.v4.media.session.PlaybackStateCompat stateCompat = mediaController.getPlaybackState();
            int state = stateCompat.getState();
            return state == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING;
        }

        @Override
        public void seekTo(int position) {
            // position is a percentage of the current duration. For example, a duration of 200000
            // ms and position 25 give 50000 ms. The multiplication happens in long before the
            // division, so small percentages are not rounded down to zero first.
            long currentDuration = MediaSessionUtils.getDuration(mediaController.getMetadata());
            getTransportControls().seekTo(currentDuration * position / 100);
        }

        @Override
        public void previous() {
            getTransportControls().skipToPrevious();
        }

        @Override
        public void stop() {
            getTransportControls().stop();
        }

        @Override
        public void next() {
            getTransportControls().skipToNext();
        }

        @Override
        public void togglePlayingState() {
            // If metadata exists but the state is NONE or ERROR, there is nothing to resume, so
            // the current index is started again from scratch. Otherwise the method pauses when
            // playing and plays in every other state.
            if (mediaController.getMetadata() != null && MediaSessionUtils.isNoneOrError(mediaController.getPlaybackState()))
                play(PlaylistManager.getInstance().getCurrentPlayingIndex());
            else if (mediaController.getPlaybackState().getState() == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING)
                getTransportControls().pause();
            else getTransportControls().play();
        }

        @Override
        public void play(int index) {
            // An index outside the playlist, including -1 when nothing has been chosen, does
            // nothing.
            if (index >= 0 && index < PlaylistManager.getInstance().getCurrentPlaylist().size()) {
                String id = MediaSessionUtils.getMediaId(PlaylistManager.getInstance().getCurrentPlaylist().get(index).first);
                Log.i("onPlaylistItemChanged", "play media ID " + index);
                // Sends only the media ID with no extras, so the session callback must resolve the
                // item from the ID alone.
                getTransportControls().playFromMediaId(id, null);
            }
        }
    }

        private CastHelper.CastListener castListener = new CastHelper.CastListener() {
        @Override
        public void onStartedCastSession() {
            // Switches the wrapper to the cast output, then replays the current item so playback
            // moves to the cast device.
            exoPlayerWrapper.setPlayer(true);
            updateTransportControlWithCurrentSound();
        }

        @Override
        public void onEndedCastSession(int errorCode) {
            // The playing state is checked before switching back to local output, so only playback
            // that was active resumes locally.
            if (exoPlayerWrapper.isPlaying()) {
                updateTransportControlWithCurrentSound();
            }
            exoPlayerWrapper.setPlayer(false);
        }

        private void updateTransportControlWithCurrentSound() {
            List<MediaMetadataCompat> playlist = PlaylistManager.getInstance().getCurrentMetadataPlaylist();

            // Skipped when there is no playlist; otherwise the item at the current playing index
            // is replayed by its media ID.
            if (playlist != null && !playlist.isEmpty()) {
                MediaMetadataCompat mediaMetadata = playlist.get(PlaylistManager.getInstance().getCurrentPlayingIndex());
                getTransportControls().playFromMediaId(MediaSessionUtils.getMediaId(mediaMetadata), null);
            }
        }
    };

    private TransportController currentController;

    public PlayerController(MediaControllerCompat mediaController, CastHelper castHelper, Context context, ExoPlayerWrapper exoPlayerWrapper) {
        this.mediaController = mediaController;
        this.castHelper = castHelper;
        this.exoPlayerWrapper = exoPlayerWrapper;

        castHelper.setCastListener(castListener);
        // This field is declared further down; all field initializers run before the constructor
        // body, so it is already set here.
        currentController = mediaTransportController;

        mediaConverter = new MediaConverter(context);
    }

    private MediaControllerCompat.TransportControls getTransportControls() {
        return mediaController.getTransportControls();
    }

    @Override
    public void play(int index) {
        currentController.play(index);
    }

    @Override
    public void next() {
        currentController.next();
    }

    @Override
    public void previous() {
        currentController.previous();
    }

    @Override
    public void stop() {
        currentController.stop();
    }

    @Override
    public boolean isPlaying() {
        return currentController.currentIsPlaying();
    }

    @Override
    public void seekTo(int position) {
        currentController.seekTo(position);
    }

    @Override
    public void togglePlayingState() {
        currentController.togglePlayingState();
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Every on* relay quietly drops the event when no listener is set.
     */
    public void onError() {
        if (listener != null) {
            listener.onError();
        }
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
        if (listener != null) {
            listener.onPlaylistItemChanged(mediaConverter.transform(metadata));
        }
    }

    /**
     * Converts each item in order, so listener positions match playlist indexes.
     */
    public void onPlayListChanged(List<MediaMetadataCompat> newPlaylist) {
        if (listener != null) {
            ArrayList<PlayableModel> playableModels = new ArrayList<>();
            for (MediaMetadataCompat m : newPlaylist) {
                playableModels.add(mediaConverter.transform(m));
            }
            listener.onPlaylistChanged(playableModels);
        }
    }

    /**
     * Stops local playback first, then ends any connected cast session and switches the wrapper
     * back to local output. This way the next play starts locally. The listener is then told
     * playback stopped.
     */
    public void onStop() {
        exoPlayerWrapper.stop();
        if (castHelper.isConnected()) {
            castHelper.endCurrentSession();
            exoPlayerWrapper.setPlayer(false);
        }
        if (listener != null) {
            listener.onPlaybackChanged(false);
        }
    }

    public void setPlayingState(boolean playing) {
        if (listener != null) {
            listener.onPlaybackChanged(playing);
        }
    }

    private MediaBrowserTransportController mediaTransportController = new MediaBrowserTransportController();

    /**
     * Unregisters the cast listener so CastHelper no longer calls back into this instance.
     */
    public void release() {
        castHelper.setCastListener(null);
    }
}
