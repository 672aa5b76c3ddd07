/*
 * Tests the podcast list inside the Lajme screen and the playing of an episode from it, reusing
 * PlayerTest's session shadows and helpers. Each test launches the app, taps the drawer's Lajme
 * entry, selects the Podcasts tab by index, and finds the PodcastsFragment among Lajme's child
 * fragments. Rows are found by laying out the list by hand. Playback is checked through the
 * session's metadata and the prepared stream. The failure test serves a modified copy of the
 * sample data and restores the sample afterwards.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.PodcastsFragment;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;

/** The Podcasts tab of Lajme lists the podcasts, and a tap on an episode plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerTest.HostMediaSession.class, PlayerTest.HostMediaController.class,
        PlayerTest.HostTransportControls.class})
public class PodcastsTest {

    // Zero-based position of the Podcasts tab in Lajme's TabLayout, that is, the fourth tab.
    private static final int PODCASTS_TAB = 3;

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @BeforeClass
    public static void serve() throws Exception {
        // One server serves the whole class, so tests that serve other data restore the sample in
        // a finally block.
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    @Before
    public void newProcess() throws Exception {
        // Clears the same static player state as PlayerTest, since both classes play through the
        // same statics.
        PlayerTest.newProcess();
    }

    /** From the start: the Lajme entry of the drawer, then its Podcasts tab. */
    private static PodcastsFragment openPodcasts(HomeActivity home) {
        home.getBinding().drawerLajme.performClick();
        AppTestSupport.settle();
        // Lajme is looked up in the main container after the drawer tap has settled; the podcasts
        // fragment is a child of Lajme, not of the activity.
        LajmeFragment lajme = (LajmeFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        TabLayout tabs = lajme.requireView().findViewById(R.id.tabs);
        tabs.getTabAt(PODCASTS_TAB).select();
        AppTestSupport.settle();
        // Returns the first PodcastsFragment among Lajme's child fragments; finding none means the
        // tab was not shown, which fails the test.
        for (Fragment fragment : lajme.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PodcastsFragment) {
                return (PodcastsFragment) fragment;
            }
        }
        throw new AssertionError("Podcasts tab not shown");
    }

    /** The podcast rows the list shows (header and footer left out). */
    private static List<View> rows(PodcastsFragment podcasts) {
        ListView list = podcasts.requireView().findViewById(R.id.fragment_podcasts_listview);
        // Laid out by hand at 480 by 4000 pixels so the ListView creates its row views. Only
        // children with a podcast name view count, which drops the header and footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.podcast_row_name_textview) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The play indicator of the episode's row. */
    private static PlayIndicator indicator(PodcastsFragment podcasts, String episode) {
        for (View row : rows(podcasts)) {
            View title = PlayerTest.findText(row, episode);
            if (title != null) {
                // The indicator sits beside the episode's title under the same parent, so the
                // title's parent is searched. The first podcast row containing the episode wins.
                return ((View) title.getParent()).findViewById(R.id.podcast_row_play_indicator);
            }
        }
        throw new AssertionError(episode + " not listed");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabListsPodcastsAndAnEpisodeTapPlaysIt() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        PlayerTest.bindServices();
        PodcastsFragment podcasts = openPodcasts(home);
        List<View> rows = rows(podcasts);
        // The sample lists two podcasts, and the second holds three episodes.
        assertEquals(2, rows.size());
        assertEquals("Bisedë e Lirë", text(rows.get(0), R.id.podcast_row_name_textview));
        assertEquals("Histori Shqiptare", text(rows.get(1), R.id.podcast_row_name_textview));
        assertEquals(3, ((android.view.ViewGroup) rows.get(1).findViewById(R.id.podcast_items)).getChildCount());

        View episode = PlayerTest.findText(rows.get(1), "Pjesa 2: Skënderbeu");
        ((View) episode.getParent()).performClick();
        AppTestSupport.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.Type.PODCASTS, next.getSerializableExtra(AudioPlayerActivity.TYPE_KEY));
        AudioPlayerActivity player = (AudioPlayerActivity) AppTestSupport.start(next);
        AppTestSupport.settle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, PlayerTest.state(player));
        // For a podcast, the session title is the podcast's name while the pager shows the
        // episode's title, and the media URL is the episode's stream.
        assertEquals("Histori Shqiptare", PlayerTest.playing(player));
        assertEquals("https://api.talmetra.tk/streams/histori-2.wav", MediaSessionUtils.getMediaUrl(PlayerTest.session(player).getMetadata()));
        assertEquals("https://api.talmetra.tk/streams/histori-2.wav", PlayerTest.preparedUri());
        assertNotNull(PlayerTest.findText(player.findViewById(R.id.player_pager), "Pjesa 2: Skënderbeu"));
        // the tab's play indicator follows the episode
        assertTrue(indicator(podcasts, "Pjesa 2: Skënderbeu").isAnimating());
        assertFalse(indicator(podcasts, "Pjesa 1: Iliria").isAnimating());

        // The right arrow moves from the second episode to the third, and both the prepared URI
        // and the session metadata must follow.
        player.findViewById(R.id.player_arrow_right).performClick();
        AppTestSupport.settle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, PlayerTest.state(player));
        assertEquals("https://api.talmetra.tk/streams/histori-3.wav", PlayerTest.preparedUri());
        assertEquals("https://api.talmetra.tk/streams/histori-3.wav", MediaSessionUtils.getMediaUrl(PlayerTest.session(player).getMetadata()));
    }

    @Test
    public void emptyOrBrokenFileShowsTheEmptyOrErrorState() throws Exception {
        Path data = temporaryFolder.newFolder("data").toPath();
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data);
        File podcastsFile = data.resolve("app/podcasts.txt").toFile();
        try {
            // An empty file must give no rows and no error text: empty counts as a valid list, not
            // a broken one.
            Files.write(podcastsFile.toPath(), new byte[0]);
            AppTestSupport.serve(data.toFile());
            PodcastsFragment podcasts = openPodcasts((HomeActivity) AppTestSupport.launch());
            assertEquals(0, rows(podcasts).size());
            assertNull(PlayerTest.findText(podcasts.requireView(), invalidFileText()));

            // A file whose lines do not read as podcasts must give no rows but must show the
            // invalid-file text. A new HomeActivity is launched so that the file rewritten in the
            // served folder is fetched again.
            Files.write(podcastsFile.toPath(), "#1\nNo fields in this line\nEpisode|https://api.talmetra.tk/streams/x.wav\n".getBytes(StandardCharsets.UTF_8));
            podcasts = openPodcasts((HomeActivity) AppTestSupport.launch());
            assertEquals(0, rows(podcasts).size());
            assertNotNull(PlayerTest.findText(podcasts.requireView(), invalidFileText()));
        } finally {
            // Restores the sample so later tests in the class see the full data.
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    /** The code's error message for a file it can't read. */
    private static String invalidFileText() {
        return RuntimeEnvironment.getApplication().getString(R.string.invalid_file_text);
    }
}
