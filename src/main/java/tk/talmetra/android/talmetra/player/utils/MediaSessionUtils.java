/*
 * Static helpers that read and write MediaMetadataCompat fields under fixed keys, plus checks on
 * playback state and a conversion to a Cast MediaInfo. Several setters write one value under two
 * keys, such as title and display title, so readers of either key see it. getBuilder chains every
 * getter into the matching setter to copy metadata into a fresh builder. Missing string fields
 * read back as empty strings in some getters and as null in others, and missing numbers read back
 * as 0.
 */
package tk.talmetra.android.talmetra.player.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.images.WebImage;

public class MediaSessionUtils {

    /**
     * App-specific metadata key for the integer flag, stored as a long.
     */
    private static final String METADATA_KEY_FLAG = "tk.talmetra.android.talmetra.auto.flag";

    private MediaSessionUtils() {}

    public static String getMediaId(MediaMetadataCompat metadata) {
        // Only getMediaId and getDuration accept a null metadata. Every other getter dereferences
        // its argument.
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    public static int getIndex(MediaMetadataCompat metadata) {
        // Track numbers are stored one-based. A missing track number reads as 0 from getLong,
        // which gives an index of -1.
        return (int) getNumber(metadata) - 1;
    }

    public static String getArtUrl(MediaMetadataCompat metadata) {
        return metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
    }

    public static String getTitle(MediaMetadataCompat metadata) {
        String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        return title == null ? "" : title;
    }

    public static String getSubtitle(MediaMetadataCompat metadata) {
        String s = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
        return s == null ? "" : s;
    }

    public static long getNumber(MediaMetadataCompat metadata) {
        return metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
    }

    public static long getTracksSize(MediaMetadataCompat metadata) {
        return metadata.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS);
    }

    @SuppressLint("WrongConstant")
    public static int getFlag(MediaMetadataCompat metadata) {
        // Stored as a long and narrowed to int. When the key is absent, getLong returns 0.
        return (int) metadata.getLong(METADATA_KEY_FLAG);
    }

    public static String getArtistName(MediaMetadataCompat metadata) {
        return metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST);
    }

    public static long getDuration(MediaMetadataCompat metadata) {
        return metadata == null ? 0 : metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
    }

    public static String getMediaUrl(MediaMetadataCompat metadata) {
        String result = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        return result == null ? "" : result;
    }

    public static Bitmap getArtBitmap(MediaMetadataCompat metadata) {
        Bitmap bitmap;
        try {
            // Any exception while reading the bitmap, such as a value of another type, is logged
            // as a warning and turns into a null result.
            bitmap = (Bitmap) metadata.getBundle().getParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
        } catch (Exception e) {
            Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Copies only the keys these getters read. Keys that no getter covers, such as album title,
     * are not carried over. Missing title, subtitle and media URI become empty strings, and
     * missing numbers become 0.
     */
    public static MediaMetadataCompat.Builder getBuilder(MediaMetadataCompat metadata) {

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        setId(builder, getMediaId(metadata));
        setTitle(builder, getTitle(metadata));
        setSubTitle(builder, getSubtitle(metadata));
        setMediaUri(builder, getMediaUrl(metadata));
        setFlag(builder, getFlag(metadata));
        // The art URL and the art bitmap go under separate keys, so setting both keeps both.
        setArt(builder, getArtUrl(metadata));
        setArt(builder, getArtBitmap(metadata));
        setNumber(builder, getNumber(metadata));
        setTracksSize(builder, getTracksSize(metadata));
        setArtistName(builder, getArtistName(metadata));
        setDuration(builder, getDuration(metadata));

        return builder;
    }

    public static void setId(MediaMetadataCompat.Builder builder, String mediaId) {
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId);
    }

    /**
     * The bitmap is written to both the display icon and the album art keys.
     */
    public static void setArt(MediaMetadataCompat.Builder builder, Bitmap artBitmap) {

        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, artBitmap);
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artBitmap);
    }

    /**
     * The URL is written to both the display icon URI and the album art URI keys. getArtUrl reads
     * it back from the album art key.
     */
    public static void setArt(MediaMetadataCompat.Builder builder, String artUrl) {

        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artUrl);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUrl);
    }

    public static void setMediaUri(MediaMetadataCompat.Builder builder, String artUrl) {

        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, artUrl);
    }

    public static void setNumber(MediaMetadataCompat.Builder builder, long number) {
        builder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, number);
    }

    public static void setTracksSize(MediaMetadataCompat.Builder builder, long size) {
        builder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, size);
    }

    /**
     * The subtitle doubles as the artist, so both keys hold the same value.
     */
    public static void setSubTitle(MediaMetadataCompat.Builder builder, String subTitle) {
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subTitle);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle);
    }

    /**
     * The title is written under both the title and the display title keys.
     */
    public static void setTitle(MediaMetadataCompat.Builder builder, String title) {

        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
    }

    @SuppressLint("WrongConstant")
    public static void setFlag(MediaMetadataCompat.Builder builder, int flag) {
        builder.putLong(METADATA_KEY_FLAG, flag);
    }


    public static void setArtistName(MediaMetadataCompat.Builder builder, String name) {
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, name);
    }

    public static void setDuration(MediaMetadataCompat.Builder builder, long duration) {
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
    }

    @SuppressWarnings("ResourceType")
    public static boolean isPlaying(PlaybackStateCompat state) {
        return isPlaying(state.getState());
    }

    /**
     * Buffering counts as playing, so the check stays true while playback stalls to load data.
     */
    public static boolean isPlaying(int state) {
        return state == PlaybackStateCompat.STATE_PLAYING ||
                state == PlaybackStateCompat.STATE_BUFFERING;
    }

    /**
     * Like isPlaying, but paused also counts as active.
     */
    public static boolean isActive(PlaybackStateCompat state) {
        return state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                state.getState() == PlaybackStateCompat.STATE_PAUSED ||
                state.getState() == PlaybackStateCompat.STATE_BUFFERING;
    }

    @SuppressWarnings("ResourceType")
    public static boolean isNoneOrError(PlaybackStateCompat playbackState) {
        return playbackState.getState() == PlaybackStateCompat.STATE_NONE ||
                playbackState.getState() == PlaybackStateCompat.STATE_ERROR;
    }

    /**
     * Maps the session metadata onto a Cast music-track MediaInfo. The description's media URI
     * becomes the content id, the type is fixed as audio/mpeg, and the stream type is live. Title
     * and subtitle come from the metadata's description, while album artist and album title are
     * read from their raw keys.
     */
    public static MediaInfo toCastMediaMetadata(MediaMetadataCompat metadataCompat) {
        com.google.android.gms.cast.MediaMetadata movieMetadata =
                new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        movieMetadata.putString(
                com.google.android.gms.cast.MediaMetadata.KEY_TITLE, metadataCompat.getDescription().getTitle().toString());
        movieMetadata.putString(
                com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, metadataCompat.getDescription().getSubtitle().toString());
        movieMetadata.putString(
                com.google.android.gms.cast.MediaMetadata.KEY_ALBUM_ARTIST, metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST));
        movieMetadata.putString(
                com.google.android.gms.cast.MediaMetadata.KEY_ALBUM_TITLE, metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        // The album art URI is placed into the URI as an already-encoded path, with no scheme or
        // authority set.
        WebImage image = new WebImage(
                new Uri.Builder()
                        .encodedPath(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
                        .build());
        movieMetadata.addImage(image);
        movieMetadata.addImage(image);
        return new MediaInfo.Builder(metadataCompat.getDescription().getMediaUri().toString())
                .setContentType("audio/mpeg")
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(movieMetadata)
                .build();
    }

}
