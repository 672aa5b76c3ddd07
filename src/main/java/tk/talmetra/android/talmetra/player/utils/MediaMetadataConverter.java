/*
 * Builds MediaMetadataCompat entries for a radio station or a podcast item through
 * MediaSessionUtils setters. Each public transform obtains a builder from the matching private
 * overload, adds a zero download status and builds the result. The media id is prefixed with "/".
 * Radio ids can also be nested under a parent id. The given index and size are stored as the track
 * number and the track count.
 */
package tk.talmetra.android.talmetra.player.utils;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import g1.MessageFormatter;

import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;

public class MediaMetadataConverter {

    /**
     * Separator placed before the item's identifier in every media id built here.
     */
    private static final String ID_PREFIX = "/";

    private MediaMetadataConverter() {
    }

    /**
     * The int index and size widen to long in the private builder. The stored track number is read
     * back by MediaSessionUtils.getIndex minus one, so an index of 1 yields position 0.
     */
    public static MediaMetadataCompat transform(final RadioModel radioModel,
                                                final int index,
                                                final int size,
                                                final String parentId) {

        MediaMetadataCompat.Builder builder = getMetadataBuilder(radioModel, index, size, parentId);
        // Stores 0 under the download-status key before the metadata is built.
        builder.putLong("android.media.metadata.DOWNLOAD_STATUS", 0L);
        return builder.build();
    }

    /**
     * Podcast counterpart of the radio transform. It takes no parent id, so podcast media ids are
     * never nested.
     */
    public static MediaMetadataCompat transform(final PodcastItemModel podcastItemModel,
                                                final int index,
                                                final int size) {

        MediaMetadataCompat.Builder builder = getMetadataBuilder(podcastItemModel, index, size);
        builder.putLong("android.media.metadata.DOWNLOAD_STATUS", 0L);
        return builder.build();
    }

    private static MediaMetadataCompat.Builder getMetadataBuilder(final PodcastItemModel podcastItemModel,
                                                                  final long index,
                                                                  final long size) {

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        // The media id is "/" followed by the stream URL, and the same URL (without the prefix)
        // becomes the media URI.
        MediaSessionUtils.setId(builder, ID_PREFIX + podcastItemModel.getPodcastItemStreamURLString());
        MediaSessionUtils.setTitle(builder, podcastItemModel.getPodcastNameString());
        MediaSessionUtils.setSubTitle(builder, podcastItemModel.getPodcastCityNameString());
        MediaSessionUtils.setMediaUri(builder, podcastItemModel.getPodcastItemStreamURLString());
        MediaSessionUtils.setFlag(builder, 2);
        MediaSessionUtils.setArt(builder, podcastItemModel.getPodcastImageURLString());
        MediaSessionUtils.setNumber(builder, index);
        MediaSessionUtils.setTracksSize(builder, size);
        // Podcast items always carry the same fixed artist name, whatever the podcast.
        MediaSessionUtils.setArtistName(builder, "Talmetra");

        return builder;
    }

    private static MediaMetadataCompat.Builder getMetadataBuilder(final RadioModel radioModel,
                                                                  final long index,
                                                                  final long size,
                                                                  final String parentId) {

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        // When parentId is null or empty, the id is "/" followed by the radio id; for example,
        // radio id 42 gives "/42". Otherwise, the id is built from parentId and the prefix, with
        // the radio id appended.
        if (TextUtils.isEmpty(parentId)) {
            MediaSessionUtils.setId(builder, ID_PREFIX + radioModel.getRadioId());
        } else {
            MediaSessionUtils.setId(builder, MessageFormatter.concatToBuilder(parentId, ID_PREFIX).append(radioModel.getRadioId()).toString());
        }
        MediaSessionUtils.setTitle(builder, radioModel.getRadioName());
        MediaSessionUtils.setSubTitle(builder, radioModel.getRadioCity());
        MediaSessionUtils.setMediaUri(builder, radioModel.getRadioURLString());
        MediaSessionUtils.setFlag(builder, 2);
        MediaSessionUtils.setArt(builder, radioModel.getRadioImageURL());
        MediaSessionUtils.setNumber(builder, index);
        MediaSessionUtils.setTracksSize(builder, size);
        // The city is stored as the artist name, and also as the subtitle.
        MediaSessionUtils.setArtistName(builder, radioModel.getRadioCity());

        return builder;
    }
}
