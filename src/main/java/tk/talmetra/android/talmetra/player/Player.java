/*
 * Playback commands by playlist index, transport actions and seek, plus a listener hook for
 * playback events.
 */
package tk.talmetra.android.talmetra.player;

import java.io.Serializable;

import tk.talmetra.android.talmetra.listeners.PlayerListener;

public interface Player extends Serializable {
    void play(int index);

    void next();

    void previous();

    void stop();

    boolean isPlaying();

    void seekTo(int position);

    void togglePlayingState();

    void setListener(PlayerListener listener);
}
