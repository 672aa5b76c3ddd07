/*
 * Builds the media-browser hierarchy: the root holds two browsable folders, all radios and
 * favorites, and any other parent id is answered with a radio list. The full radio list is fetched
 * through RadioLoadingController and kept in allRadios, and favorites are derived from it through
 * RadioItemsManager. Each answered folder is also pushed into BrowsePlaylistManager, and the
 * PlaylistManager receives that folder's playlist only when it has none yet. Results go through a
 * ResultListener, at once for the root or a cached list and after the network call otherwise.
 */
package tk.talmetra.android.talmetra.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.listeners.ResultListener;
import tk.talmetra.android.talmetra.managers.RadioItemsManager;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.network.RadioLoadingController;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

class BrowseTree {
    /**
     * Browse ids for the two folders; ROOT_ID is package-visible so other classes can compare
     * against the root.
     */
    private static final String ALL_RADIO_ID = "/all_radio";
    private static final String FAVORITE_RADIO_ID = "/favorite_radio";

    static final String ROOT_ID = "/";
    private Context context;
    private List<RadioModel> allRadios;
    private PlaylistManager playlistManager;

    public BrowseTree(Context context, PlaylistManager playlistManager) {
        this.context = context;
        this.playlistManager = playlistManager;
    }

    /**
     * Both items are flagged browsable and carry white-tinted icons, so a client opens them as
     * folders rather than playing them.
     */
    @SuppressLint("WrongConstant")
    private List<MediaMetadataCompat> createRoot() {
        List<MediaMetadataCompat> mediaItems = new ArrayList<>();

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        MediaSessionUtils.setId(builder, ALL_RADIO_ID);
        MediaSessionUtils.setTitle(builder, context.getString(R.string.all_radio_auto_car));
        MediaSessionUtils.setFlag(builder, android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        MediaSessionUtils.setArt(builder, ColorUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_radio_without_alpha), Color.WHITE));
        mediaItems.add(builder.build());

        builder = new MediaMetadataCompat.Builder();
        MediaSessionUtils.setId(builder, FAVORITE_RADIO_ID);
        MediaSessionUtils.setTitle(builder, context.getString(R.string.favorite_radio_auto));
        MediaSessionUtils.setFlag(builder, android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
        MediaSessionUtils.setArt(builder, ColorUtils.tintBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_favorite), Color.WHITE));
        mediaItems.add(builder.build());
        return mediaItems;
    }

    public void getByIdAsync(final String parentId, final ResultListener<List<MediaMetadataCompat>> resultListener) {
        Log.d("TalmetraMediaBrowser", "getByIdAsync parentId = " + parentId);
        if (ROOT_ID.equals(parentId)) {
            Log.d("TalmetraMediaBrowser", "getByIdAsync ROOT_ID.equals(id)");
            resultListener.onResult(createRoot());
        } else {
            List<RadioModel> radioModels = allRadios;
            // A null or empty cache triggers a fetch; because an empty result is stored as it is,
            // a server that returns no radios causes a new fetch on every non-root browse call.
            if (radioModels == null || radioModels.isEmpty()) {
                Log.d("TalmetraMediaBrowser", "getByIdAsync loadRadios");
                loadRadios(parentId, resultListener);
            } else {
                Log.d("TalmetraMediaBrowser", "getByIdAsync setCurrentPlayback");
                setCurrentPlayback(parentId, resultListener);
            }
        }
    }

    private int getColor() {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO ? Color.BLACK : Color.WHITE;
    }

    private void setCurrentPlayback(final String parentId, final ResultListener<List<MediaMetadataCompat>> resultListener) {
        // Only the all-radio id selects the full list; every other non-root id, including unknown
        // ones, is served the favorites.
        if (ALL_RADIO_ID.equals(parentId)) {
            setCurrentPlaylistIfNeed(parentId, allRadios, resultListener);
        } else {
            List<RadioModel> favouriteRadios = RadioItemsManager.getFavouriteRadioModels(context, allRadios);
            setCurrentPlaylistIfNeed(parentId, favouriteRadios, resultListener);
        }
    }

    /**
     * The playlist is registered under parentId first, so the metadata list and playlist read back
     * just below belong to the same folder.
     */
    private void setCurrentPlaylistIfNeed(final String parentId, List<RadioModel> models,
                                          final ResultListener<List<MediaMetadataCompat>> resultListener) {
        BrowsePlaylistManager.INSTANCE.setCurrentPlaylistRadio(models, parentId);
        List<MediaMetadataCompat> list = BrowsePlaylistManager.INSTANCE.getCurrentMetadataPlaylist(parentId);

        // An existing playlist is kept, so browsing does not replace what is already queued; only
        // a folder opened while no playlist exists becomes the current one.
        if (!playlistManager.hasPlayList()) {
            playlistManager.setCurrentPlaylist(BrowsePlaylistManager.INSTANCE.getCurrentPlaylist(parentId));
        }
        resultListener.onResult(list);
    }

    private void loadRadios(final String parentId, final ResultListener<List<MediaMetadataCompat>> resultListener) {
        RadioLoadingController.loadRadios(context, new RadioLoadingController.RadioLoadingListener() {
            @Override
            public void onRadiosLoading(List<RadioModel> radioModels) {
                allRadios = radioModels;
                setCurrentPlayback(parentId, resultListener);
            }

            @Override
            public void onRadiosLoadingError() {
                // On a failed fetch the listener receives null rather than an empty list, and
                // allRadios stays unset, so the next call tries again.
                resultListener.onResult(null);
            }
        });
    }
}
