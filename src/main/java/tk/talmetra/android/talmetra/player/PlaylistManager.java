/*
 * Process-wide singleton holding the current playlist. Each entry pairs session metadata with the
 * model it came from. It also holds a parallel MediaSession queue and the playing index. Playlists
 * are loaded whole by a setCurrentPlaylist variant, which resets the index to -1, so no item is
 * current until setCurrentPlayingIndex picks a valid one. update swaps in enriched metadata, such
 * as loaded artwork, by media ID and keeps the model.
 */
package tk.talmetra.android.talmetra.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.player.utils.MediaMetadataConverter;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

public class PlaylistManager {
    /**
     * The second value of each pair is a PodcastItemModel or RadioModel when loaded by the typed
     * setters, or whatever setCurrentPlaylist was given.
     */
    private List<Pair<MediaMetadataCompat, Object>> currentPlaylist;
    /**
     * Each queue item's id equals its position in currentPlaylist.
     */
    private List<MediaSessionCompat.QueueItem> mediaSessionQueue;

    /**
     * -1 means no item is selected.
     */
    private AtomicInteger currentPlayingIndex;

    private PlaylistManager() {
        currentPlaylist = Collections.synchronizedList(new ArrayList<>());
        currentPlayingIndex = new AtomicInteger(-1);
        mediaSessionQueue = Collections.synchronizedList(new ArrayList<>());
    }

    private static PlaylistManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PlaylistManager getInstance() {
        if (instance == null) {
            instance = new PlaylistManager();
        }
        return instance;
    }

    public MediaMetadataCompat getCurrentMetadata() {
        if (currentPlayingIndex.get() >= 0 && currentPlayingIndex.get() < currentPlaylist.size()) {
            return currentPlaylist.get(currentPlayingIndex.get()).first;
        }
        return null;
    }

    public Object getCurrentObject() {
        if (playlistIsReady())
            return currentPlaylist.get(currentPlayingIndex.get()).second;
        else
            return null;
    }

    public Pair<MediaMetadataCompat, Object> getCurrentPair() {
        if (playlistIsReady())
            return currentPlaylist.get(currentPlayingIndex.get());
        return null;
    }

    public int getCurrentPlayingIndex() {
        return currentPlayingIndex.get();
    }

    /**
     * Returns the live synchronized list, not a copy, so callers see later changes.
     */
    public List<Pair<MediaMetadataCompat, Object>> getCurrentPlaylist() {
        return currentPlaylist;
    }

    public List<MediaMetadataCompat> getCurrentMetadataPlaylist() {
        List<MediaMetadataCompat> metadata = new ArrayList<>();
        // Copying first takes a snapshot under the wrapper's lock, so the loop does not iterate
        // the shared list while it may change.
        for (Pair<MediaMetadataCompat, Object> pair : new ArrayList<>(currentPlaylist)) {
            metadata.add(pair.first);
        }
        return metadata;
    }

    public List<Object> getCurrentObjects() {
        List<Object> objects = new ArrayList<>();
        for (Pair<MediaMetadataCompat, Object> pair : currentPlaylist) {
            objects.add(pair.second);
        }
        return objects;
    }

    public List<MediaSessionCompat.QueueItem> getMediaSessionQueue() {
        return mediaSessionQueue;
    }

    public boolean hasPlayList() {
        return !currentPlaylist.isEmpty();
    }

    public boolean playlistIsReady() {
        return currentPlayingIndex.get() >= 0 && currentPlayingIndex.get() < currentPlaylist.size();
    }

    /**
     * Out-of-range values are ignored and the previous index is kept. For example, with 3 items, 3
     * leaves the index unchanged.
     */
    public void setCurrentPlayingIndex(int index) {
        if (index >= 0 && index < currentPlaylist.size()) {
            this.currentPlayingIndex.set(index);
        }
    }

    public void setCurrentPlaylist(List<Pair<MediaMetadataCompat, Object>> newPlaylist) {
        // The index is reset before the list changes, so no stale position points into the new
        // items.
        currentPlayingIndex.set(-1);
        currentPlaylist.clear();
        mediaSessionQueue.clear();
        currentPlaylist.addAll(newPlaylist);

        for (int i = 0; i < newPlaylist.size(); i++) {
            MediaMetadataCompat metadata = newPlaylist.get(i).first;
            mediaSessionQueue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), i));
        }
    }

    public void setCurrentPlaylistPodcast(List<PodcastItemModel> newPlaylist) {
        currentPlayingIndex.set(-1);
        currentPlaylist.clear();
        mediaSessionQueue.clear();

        for (int i = 0, size = newPlaylist.size(); i < size; i++) {
            PodcastItemModel model = newPlaylist.get(i);
            // The converter gets a 1-based position and the total, for example 3 and 10 for the
            // third of ten items.
            MediaMetadataCompat metadata = MediaMetadataConverter.transform(model, i + 1, size);
            currentPlaylist.add(new Pair<>(metadata, model));
            mediaSessionQueue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), i));
        }
    }

    public void setCurrentPlaylistRadio(List<RadioModel> newPlaylist) {
        currentPlayingIndex.set(-1);
        currentPlaylist.clear();
        mediaSessionQueue.clear();

        for (int i = 0, size = newPlaylist.size(); i < size; i++) {
            RadioModel model = newPlaylist.get(i);
            MediaMetadataCompat metadata = MediaMetadataConverter.transform(model, i + 1, size, null);
            currentPlaylist.add(new Pair<>(metadata, model));
            mediaSessionQueue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), i));
        }
    }

    /**
     * Replaces only the first entry with the same media ID and keeps its model. With no match
     * nothing changes. The session queue is not rebuilt.
     */
    public void update(MediaMetadataCompat metadata) {
        String mediaId = MediaSessionUtils.getMediaId(metadata);

        for (int i = 0; i < currentPlaylist.size(); i++) {
            if (MediaSessionUtils.getMediaId(currentPlaylist.get(i).first).equals(mediaId)) {
                currentPlaylist.set(i, new Pair<>(metadata, currentPlaylist.get(i).second));
                break;
            }
        }
    }

    /**
     * Acts only when the first entry holds a RadioModel. It changes that model in place, so anyone
     * holding the object sees the new count. Returns the position, or -1 when nothing matched.
     */
    public int updateRadioListeningCountIfExists(String radioId, int count) {
        if (!currentPlaylist.isEmpty() && currentPlaylist.get(0).second instanceof RadioModel) {
            for (int i = 0; i < currentPlaylist.size(); i++) {
                if (((RadioModel) currentPlaylist.get(i).second).getRadioId().equals(radioId)) {

                    ((RadioModel) currentPlaylist.get(i).second).setListeningCount(count);
                    return i;
                }
            }
        }
        return -1;
    }
}
