/*
 * Keeps playlists and media session queues for two browse categories, the all-radio list and the
 * favorite-radio list, in synchronized maps. Each lookup matches the category by checking whether
 * the id contains its key. Any other id falls back to PlaylistManager's current playlist.
 * setCurrentPlaylistRadio builds the metadata/radio pairs and the queue items together under the
 * given id. Lookups read only the two category keys, so lists stored under any other id are never
 * returned.
 */
package tk.talmetra.android.talmetra.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Pair

import java.util.Collections

import tk.talmetra.android.talmetra.models.RadioModel
import tk.talmetra.android.talmetra.player.utils.MediaMetadataConverter

object BrowsePlaylistManager {
    private const val ROOT_ID = "/"
    private const val ALL_RADIO_ID = "/all_radio"
    private const val FAVORITE_RADIO_ID = "/favorite_radio"

    private val currentPlayMap: MutableMap<String, List<Pair<MediaMetadataCompat?, Any?>>> = Collections.synchronizedMap(mutableMapOf())
    private val mediaSessionQueue: MutableMap<String, List<MediaSessionCompat.QueueItem>> = Collections.synchronizedMap(mutableMapOf())

    fun browseItem(id: String): String {
        // The all-radio key is checked first, so "/all_radio/5" maps to "/all_radio". An id
        // matching neither key gives an empty string.
        return if (id.contains(ALL_RADIO_ID)) {
            ALL_RADIO_ID
        } else if (id.contains(FAVORITE_RADIO_ID)) {
            FAVORITE_RADIO_ID
        } else {
            ""
        }
    }

    fun getCurrentMetadataPlaylist(id: String): List<MediaMetadataCompat> {
        // toList copies the stored list, so callers iterate a snapshot instead of the map's own
        // value.
        val playlists = id.run {
            if (contains(ALL_RADIO_ID)) {
                currentPlayMap[ALL_RADIO_ID]?.toList() ?: emptyList()
            } else if (contains(FAVORITE_RADIO_ID)) {
                currentPlayMap[FAVORITE_RADIO_ID]?.toList() ?: emptyList()
            } else {
                PlaylistManager.getInstance().getCurrentPlaylist()?.toList() ?: emptyList()
            }
        }
        return mutableListOf<MediaMetadataCompat>().apply {
            playlists.forEach {
                // Entries with null metadata are dropped, so this list can be shorter than
                // getCurrentPlaylist for the same id.
                if (it.first != null) {
                    add(it.first!!)
                }
            }
        }
    }

    fun getCurrentPlaylist(id: String): List<Pair<MediaMetadataCompat?, Any?>> {
        return id.run {
            if (contains(ALL_RADIO_ID)) {
                currentPlayMap[ALL_RADIO_ID]?.toList() ?: emptyList()
            } else if (contains(FAVORITE_RADIO_ID)) {
                currentPlayMap[FAVORITE_RADIO_ID]?.toList() ?: emptyList()
            } else {
                PlaylistManager.getInstance().getCurrentPlaylist()?.toList() ?: emptyList()
            }
        }
    }

    fun getMediaSessionQueue(id: String): List<MediaSessionCompat.QueueItem> {
        return if (id.contains(ALL_RADIO_ID)) {
            mediaSessionQueue[ALL_RADIO_ID] ?: emptyList()
        } else if (id.contains(FAVORITE_RADIO_ID)) {
            mediaSessionQueue[FAVORITE_RADIO_ID] ?: emptyList()
        } else {
            // The fallback queue is returned as PlaylistManager gives it, without a copy.
            PlaylistManager.getInstance().getMediaSessionQueue()
        }
    }

    /**
     * Set Media Playlist Radio
     */
    fun setCurrentPlaylistRadio(radios: List<RadioModel>, id: String) {
        // Between these removals and the puts below, a lookup for this id finds no entry and gets
        // an empty list. An empty radios list stores two empty lists.
        currentPlayMap.remove(id)
        mediaSessionQueue.remove(id)

        val metaMap = mutableListOf<Pair<MediaMetadataCompat?, Any?>>()
        val queueMap = mutableListOf<MediaSessionCompat.QueueItem>()

        val total = radios.size
        radios.forEachIndexed { idx, r ->
            val index = idx + 1

            // Metadata gets a 1-based position and the total, while the queue item id stays
            // 0-based. For the third of 10 radios, transform gets 3 and 10, and the queue id is 2.
            val metaData = MediaMetadataConverter.transform(r, index, total, id)
            metaMap.add(Pair(metaData, r))

            queueMap.add(MediaSessionCompat.QueueItem(metaData.description, idx.toLong()))
        }
        currentPlayMap[id] = metaMap
        mediaSessionQueue[id] = queueMap

    }
}
