/*
 * Converts media-session metadata and the playlist's paired model objects into PlayableModel view
 * items. Each item is filled in two steps. Title, subtitle, art and index come from the metadata.
 * Id, listening info, site, favourite state and the radio or podcast kind come from the paired
 * object. The next and previous arrow flags come from the item's position in the list.
 */
package tk.talmetra.android.talmetra.player.utils;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Pair;

import g1.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.custom.RadioFavoritesManager;
import tk.talmetra.android.talmetra.models.PlayableModel;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.player.PlaylistManager;

public class MediaConverter {

    /**
     * Used only for the favourites lookup on radio items.
     */
    private Context context;

    public MediaConverter(Context context){
        this.context = context;
    }

    /**
     * Looks up the current media in the shared playlist by media id. Only a matching entry
     * supplies the paired object and the arrow flags. Without a match, fillFromObject is never
     * called, so isRadio and the arrow flags keep PlayableModel's defaults.
     */
    public PlayableModel transform(MediaMetadataCompat currentMedia) {

        PlayableModel item = new PlayableModel();
        fillFromMetadata(item, currentMedia);

        String mediaId = MediaSessionUtils.getMediaId(currentMedia);
        List<Pair<MediaMetadataCompat, Object>> playlist = PlaylistManager.getInstance().getCurrentPlaylist();
        int playlistSize = playlist.size();
        for (int i = 0; i < playlistSize; i++) {
            Pair<MediaMetadataCompat, Object> pair = playlist.get(i);
            String playlistMediaId = MediaSessionUtils.getMediaId(pair.first);
            if (playlistMediaId.equals(mediaId)) {
                fillFromObject(item, pair.second);
                // Arrow flags follow the position of the match. In a playlist of three, a match at
                // i = 0 gives hasNext true and hasPrevious false; a match at i = 2 gives the
                // reverse.
                item.hasNext = i < playlistSize - 1;
                item.hasPrevious = i > 0;
                // Stops at the first entry whose media id matches, so later duplicates are
                // ignored.
                break;
            }
        }

        return item;
    }

    public List<PlayableModel> getPlaylist(List<Pair<MediaMetadataCompat, Object>> list) {

        List<PlayableModel> result = new ArrayList<>();

        for (Pair<MediaMetadataCompat, Object> item : list) {
            PlayableModel model = new PlayableModel();
            // Every item starts with both arrows enabled. The edges of the list are adjusted only
            // after all items have been built.
            model.hasPrevious = true;
            model.hasNext = true;
            fillFromMetadata(model, item.first);
            fillFromObject(model, item.second);

            result.add(model);
        }

        //set arrows
        if (!result.isEmpty()) {
            // Adjusted only when the list is non-empty. With a single item, that item is also the
            // one fetched from the end, so both of its arrows are cleared.
            result.get(0).hasPrevious = false;
            ((PlayableModel) MessageFormatter.getFromEnd(result, 1)).hasNext = false;
        }

        return result;
    }


    private void fillFromObject(final PlayableModel model, final Object object) {

        // isRadio is set before the null check. A null object, or any type other than
        // PodcastItemModel, therefore leaves the item marked as radio.
        model.isRadio = true;

        if (object == null) {
            return;
        }

        if (object instanceof RadioModel) {
            RadioModel radioModel = (RadioModel) object;
            model.id = radioModel.getRadioId();
            model.listeningInfo = radioModel.getRadioListeningCountString();
            model.subtitle2 = radioModel.getRadioSite();
            model.isFavorite = RadioFavoritesManager.isInFavorites(radioModel, context);
        } else if (object instanceof PodcastItemModel) {
            model.isRadio = false;
            PodcastItemModel podcastItemModel = (PodcastItemModel) object;
            model.subtitle2 = podcastItemModel.getPodcastSiteNameString();
            model.subtitle3 = podcastItemModel.getPodcastItemTitleString();
            // Podcast ids are the site name and item title joined with no separator. For example,
            // "Site" and "Ep1" give "SiteEp1".
            model.id = model.subtitle2 + model.subtitle3;
        }
    }


    private void fillFromMetadata(final PlayableModel model, MediaMetadataCompat currentMedia) {
        model.title = MediaSessionUtils.getTitle(currentMedia);
        model.subtitle = MediaSessionUtils.getSubtitle(currentMedia);
        model.imageUrl = MediaSessionUtils.getArtUrl(currentMedia);
        // The index is the metadata's track number minus one.
        model.index = MediaSessionUtils.getIndex(currentMedia);
    }
}
