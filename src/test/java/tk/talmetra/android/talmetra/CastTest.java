/*
 * Checks, under Robolectric with PlayerTest's media-session shadows, that the radio player's
 * toolbar offers a media-route cast item and that, with no route, playback stays on the local
 * player. The sample-data server is started once for the class. PlayerTest.newProcess runs before
 * each test. The test reads private fields of the player and its service through PlayerTest.field
 * to see which player the wrapper has chosen.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.chromecast.CastHelper;

/**
 * The radio player offers the cast item; with no Cast device (and no Google Play
 * services) here, CastHelper reports no session and the radio plays on the local player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerTest.HostMediaSession.class, PlayerTest.HostMediaController.class,
        PlayerTest.HostTransportControls.class})
public class CastTest {

    @BeforeClass
    public static void serve() throws Exception {
        // Serves the sample data for every test in the class; the server is stopped once at the
        // end.
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    @Before
    public void newProcess() throws Exception {
        PlayerTest.newProcess();
    }

    @Test
    public void playerMenuShowsCastItemAndWithoutADevicePlaybackStaysLocal() throws Exception {
        // Opens the player on the named station; the assertions below read the state that this
        // leaves.
        AudioPlayerActivity player = PlayerTest.openPlayer("Radio Tirana");
        Menu menu = ((Toolbar) PlayerTest.field(player, "toolbar")).getMenu();
        MenuItem cast = menu.findItem(R.id.media_route_menu_item);
        // the cast button (a MediaRouteActionProvider) is there; it hides while no route is found
        assertTrue(MenuItemCompat.getActionProvider(cast) instanceof MediaRouteActionProvider);
        // Hidden because no cast route is found.
        assertFalse(cast.isVisible());

        assertFalse(CastHelper.getInstance().isConnected());
        assertNull(CastHelper.getInstance().getCastContext());
        Object wrapper = PlayerTest.field(PlayerTest.service, "playerWrapper");
        // The wrapper's active player is the very ExoPlayer instance, so no cast player has been
        // put in its place.
        assertSame(PlayerTest.field(wrapper, "exoPlayer"), PlayerTest.field(wrapper, "player"));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, PlayerTest.state(player));
        // The local player was prepared with this station's stream.
        assertEquals("https://api.talmetra.tk/streams/radio1.wav", PlayerTest.preparedUri());
    }
}
