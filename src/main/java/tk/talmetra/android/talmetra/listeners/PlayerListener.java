/*
 * Player callbacks for the playing state, switching controllers, errors, a new playlist and a
 * change of the current PlayableModel.
 */
package tk.talmetra.android.talmetra.listeners;

import java.util.List;

import tk.talmetra.android.talmetra.models.PlayableModel;

public interface PlayerListener {
    void onPlaybackChanged(boolean isPlaying);
    void onSwitchController(boolean shouldChangeController);
    void onError();
    void onPlaylistChanged(List<PlayableModel> playlist);
    void onPlaylistItemChanged(PlayableModel model);
}
