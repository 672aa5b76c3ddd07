/*
 * Pauses and resumes a Player as Android audio focus comes and goes. Focus is requested for music
 * playback. A transient loss remembers whether the player wanted to play and the next gain
 * restores that, while a permanent loss only pauses.
 */
package tk.talmetra.android.talmetra.player;

import android.media.AudioManager;

import com.google.android.exoplayer2.Player;

class AudioFocusWrapper {
    private Player player;
    private AudioManager audioManager;
    /**
     * Set by a transient loss or by a successful request and cleared by each gain, so a remembered
     * resume is used once.
     */
    private boolean shouldPlayWhenReady = false;

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                shouldPlayWhenReady = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Resumes if play was wanted before a transient loss or is wanted now; e.g.
                // playing, then a call causes a transient loss that saves true and pauses, and the
                // gain after the call restarts playback.
                if (shouldPlayWhenReady || player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true);
                }
                shouldPlayWhenReady = false;
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                player.setPlayWhenReady(false);
            }
        }
    };

    public boolean requestAudioFocus() {
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        // A granted request fakes a gain with the flag set, so it also starts the player.
        if (granted) {
            shouldPlayWhenReady = true;
            audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        }
        return granted;
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public AudioFocusWrapper(Player player, AudioManager audioManager) {
        this.player = player;
        this.audioManager = audioManager;
    }
}
