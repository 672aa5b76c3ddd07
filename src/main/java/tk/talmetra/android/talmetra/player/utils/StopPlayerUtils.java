/*
 * Stops playback from an Activity by connecting a MediaBrowserCompat to the app's browser service,
 * then tearing the connection down. Once connected, it builds a controller from the session token
 * and sends a command. The service replies with a bundle that may hold a Player, and that Player
 * is stopped. Every path, whether success, failure or suspension, ends in disconnect. disconnect
 * clears the shared static browser, so the next call can start a fresh connection.
 */
package tk.talmetra.android.talmetra.player.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import tk.talmetra.android.talmetra.player.Player;
import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;

public class StopPlayerUtils {

    /**
     * Shared across calls. It is non-null from the start of a connection attempt until disconnect
     * runs.
     */
    private static MediaBrowserCompat mediaBrowser;

    private StopPlayerUtils() {}

    private static MediaBrowserCompat.ConnectionCallback createConntectionCallbacks(final Activity activity) {

        return new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                // Reads the static field, which still holds the browser whose connection just
                // succeeded.
                MediaSessionCompat.Token token = mediaBrowser.getSessionToken();
                MediaControllerCompat mediaController = null;
                try {
                    // If the controller cannot be created, the error is printed and the code falls
                    // through to disconnect.
                    mediaController = new MediaControllerCompat(activity, token);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (mediaController != null) {
                    //just get action from media session's core and stop();
                    mediaController.sendCommand(TalmetraMediaBrowserService.COMMAND_GET_TRANSPORT_CONTROLS, null, new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);
                            // Expects the reply bundle to carry a serializable Player under this
                            // key. When the key is absent, nothing is stopped.
                            Object player = resultData.getSerializable("KEY_TRANSPORT_CONTROLS");
                            if (player != null) {
                                ((Player) player).stop();
                            }
                            // Runs after the stop attempt whether or not a player came back.
                            disconnect();
                        }
                    });
                } else {
                    disconnect();
                }
            }

            @Override
            public void onConnectionFailed() {
                disconnect();
            }

            @Override
            public void onConnectionSuspended() {
                disconnect();
            }
        };
    }

    /**
     * Disconnects only an active connection, but always clears the field, so a failed or finished
     * attempt never blocks later calls.
     */
    private static void disconnect() {
        if (mediaBrowser != null) {
            if (mediaBrowser.isConnected()) {
                mediaBrowser.disconnect();
            }
            mediaBrowser = null;
        }
    }

    /**
     * Synchronized so that concurrent calls cannot each create a browser. While a connection
     * attempt is pending, further calls do nothing.
     */
    public synchronized static void stopPlayingIfNeed(final Activity activity) {
        if (mediaBrowser == null) {
            mediaBrowser = new MediaBrowserCompat(
                    activity,
                    new ComponentName(activity, TalmetraMediaBrowserService.class),
                    createConntectionCallbacks(activity),
                    null
            );
            mediaBrowser.connect();
        }
    }
}
