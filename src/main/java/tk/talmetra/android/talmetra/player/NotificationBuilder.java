/*
 * Builds the media-style notification for a media session. The constructor registers a
 * notification channel on Android O and later, using the package name as its id, and prepares the
 * button intents once. buildNotification is called with a playback state and metadata each time
 * and builds a fresh notification from them. It picks the buttons from the item's position in
 * PlaylistManager's current playlist and from the playing state. When the metadata has no artwork
 * bitmap, loadIcon fetches it with Glide and writes the enriched metadata back to the playlist
 * and, if that item is still current, to the session.
 */
package tk.talmetra.android.talmetra.player;

import compat.NotificationHelper;
import platform.PlatformCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

class NotificationBuilder {

    private Context context;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat mediaController;

    /**
     * The package name, used both to register the channel and to build every notification, so the
     * two always match.
     */
    private String channelId;

    private NotificationCompat.Action playAction;
    private NotificationCompat.Action pauseAction;
    private NotificationCompat.Action nextAction;
    private NotificationCompat.Action previousAction;
    private NotificationCompat.Action closeAction;

    /**
     * Kept separately because the close button and the notification's delete intent both send this
     * same STOP media button.
     */
    private PendingIntent stopPendingIntent;

    public NotificationBuilder(Context context, MediaSessionCompat mediaSession) {
        this.context = context;
        channelId = context.getPackageName();
        this.mediaSession = mediaSession;
        mediaController = mediaSession.getController();

        createNotificationChannel();
        initActions();
    }

    /**
     * Only Android O and later has channels; both branches return the id, and the constructor
     * ignores the result.
     */
    private String createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = this.channelId;

            String channelName = Application.getAppContext().getString(R.string.audio_player);
            NotificationHelper.prepareChannel();
            NotificationChannel channel =
                    PlatformCompat.createChannel(channelId, channelName);
            NotificationHelper.setShowBadge(channel);
            NotificationManager service = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            // Creating a channel whose id already exists does not add a second channel, so each
            // builder instance can safely call this.
            service.createNotificationChannel(channel);
            return channelId;
        }
        return channelId;
    }

    /**
     * Each button's pending intent, from MediaButtonReceiver, delivers a media-button key event to
     * the session, so taps are handled by the session callback and not by this class. The titles
     * are empty, so only the icons show.
     */
    private void initActions() {
        playAction = new NotificationCompat.Action(R.drawable.ic_play, "", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY));

        pauseAction = new NotificationCompat.Action(R.drawable.ic_pause_white, "", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE));

        stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP);
        closeAction = new NotificationCompat.Action(R.drawable.ic_close_white, "", stopPendingIntent);

        nextAction = new NotificationCompat.Action(R.drawable.ic_next, "", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));

        previousAction = new NotificationCompat.Action(R.drawable.ic_previous, "", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
    }

    /**
     * Does nothing when the metadata has no artwork URL or an empty one.
     */
    private void loadIcon(MediaMetadataCompat metadata) {
        if (MediaSessionUtils.getArtUrl(metadata) == null || MediaSessionUtils.getArtUrl(metadata).isEmpty()) return;

        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
            // Compares media IDs with the controller's current metadata. If artwork arrives after
            // the user has moved to another item, it then updates only that item's playlist entry
            // and does not replace what the session is showing.
            private boolean stillCurrentMetadata(MediaMetadataCompat metadata) {
                return MediaSessionUtils.getMediaId(metadata).equals(MediaSessionUtils.getMediaId(mediaController.getMetadata()));
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                MediaMetadataCompat.Builder builder = MediaSessionUtils.getBuilder(metadata);
                MediaSessionUtils.setArt(builder, resource);
                MediaMetadataCompat newMetadata = builder.build();
                // The playlist entry is always updated, so the artwork is already there when the
                // item is played again later.
                PlaylistManager.getInstance().update(newMetadata);
                if (stillCurrentMetadata(newMetadata)) {
                    mediaSession.setMetadata(newMetadata);
                }
            }

            // Intentionally empty; no reference to the bitmap is kept here that would need
            // releasing.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

        };
        RequestManager requestManager = Glide.with(context);

        requestManager
                .asBitmap()
                .load(MediaSessionUtils.getArtUrl(metadata))
                .into(customTarget);
    }

    /**
     * metadata must not be null, because its description is read right away.
     */
    public Notification buildNotification(PlaybackStateCompat mPlaybackState, android.support.v4.media.MediaMetadataCompat metadata1) {
        MediaMetadataCompat metadata = metadata1;

        MediaDescriptionCompat mediaDescription = metadata.getDescription();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context,
                channelId);

        // Below Android 11 the close button takes action slot 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            builder.addAction(closeAction);

        // i tracks the slot of the play/pause button. Example below Android 11 at playlist index
        // 2: close is slot 0, previous is slot 1, play/pause is slot 2, so i is 2. On Android 11
        // for the first item, i stays 0.
        int i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 0 : 1;
        // Previous is offered only when the item is not the first one.
        if (MediaSessionUtils.getIndex(metadata) > 0) {
            builder.addAction(previousAction);
            i++;
        }
        if (MediaSessionUtils.isPlaying(mPlaybackState))
            builder.addAction(pauseAction);
        else
            builder.addAction(playAction);
        // Next is offered only before the last item. With an empty playlist, size minus 1 is -1,
        // so next never appears.
        if (MediaSessionUtils.getIndex(metadata) < PlaylistManager.getInstance().getCurrentPlaylist().size() - 1) {
            builder.addAction(nextAction);
        }

        // Compact view shows play/pause, plus close below Android 11. With the example above this
        // gives {2, 0}.
        int[] index = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? new int[]{i, 0} : new int[]{i};

        builder.setContentTitle(mediaDescription.getTitle());
        builder.setContentText(mediaDescription.getSubtitle());
        builder.setSubText(mediaDescription.getDescription());
        // Tapping the notification opens whatever activity the session registered as its session
        // activity.
        builder.setContentIntent(mediaController.getSessionActivity());

        // Swiping the notification away sends STOP. Linking the session token lets the system show
        // and control the session.
        builder.setDeleteIntent(stopPendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(index));

        // Public visibility shows the full track details on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        int notificationIcon = Toolbox.getNotificationIcon();
        builder.setSmallIcon(notificationIcon);

        // Without a bitmap, this notification has no large icon and the download starts. The art
        // appears only when a later call gets the updated metadata.
        if (MediaSessionUtils.getArtBitmap(metadata) == null) loadIcon(metadata);
        else builder.setLargeIcon(MediaSessionUtils.getArtBitmap(metadata));

        return builder.build();
    }
}
