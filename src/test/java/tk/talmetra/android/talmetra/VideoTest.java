/*
 * Drives the video screen end to end against served copies of the sample data. It covers the two
 * channel sections and their ribbons, the name search, the long-press choice dialog, the paging
 * channel list, the playlist button, and the saved-video list, which has to survive a simulated
 * process restart. Before every test, the bookmark manager's static cache is cleared, so saved
 * videos can only come back from what earlier steps stored. The two tests that serve altered data
 * build it in a per-test temporary folder and serve the sample again in finally, so each later
 * test starts from the normal feed.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.VideoChannelListActivity;
import tk.talmetra.android.talmetra.activities.VideoPlaylistActivity;
import tk.talmetra.android.talmetra.activities.VideoSavedListActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.custom.VideoBookmarksManager;
import tk.talmetra.android.talmetra.fragments.NewVideoFragment;

/** Videos — sections, channel lists, playing, saved videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards. Altered copies of the sample
     * live here.
     */
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    /**
     * Runs before every test, so no test inherits bookmarks that another test held in memory.
     */
    @Before
    public void newProcess() throws Exception {
        restartProcess();
    }

    /** A new process starts with no bookmarks in memory; they come back from the saved file. */
    private static void restartProcess() throws Exception {
        // Reflection on the private static videoBookmarks field; renaming that field makes this
        // throw NoSuchFieldException.
        Field bookmarks = VideoBookmarksManager.class.getDeclaredField("videoBookmarks");
        bookmarks.setAccessible(true);
        // The target is null because the field is static. Dropping the list forces the stored
        // bookmarks to be read again, which the later count checks depend on.
        bookmarks.set(null, null);
    }

    /**
     * The HomeActivity launched last, kept static so savedList can read the intents it started.
     * Every openVideoScreen call replaces it.
     */
    private static HomeActivity home;

    private static NewVideoFragment openVideoScreen() throws Exception {
        home = (HomeActivity) AppTestSupport.launch();
        home.getBinding().drawerVideo.performClick();
        AppTestSupport.settle();
        // The cast fails with ClassCastException if the drawer click did not leave
        // NewVideoFragment in the container.
        return (NewVideoFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /** The row of a section, scrolled into view, after its ribbon had time to load. */
    private static View section(NewVideoFragment fragment, int position) {
        RecyclerView sections = fragment.getBinding().recView;
        // findViewByPosition only finds rows that are laid out, so the row is scrolled in first.
        // The settle then lets its ribbon load before the caller reads it.
        sections.scrollToPosition(position);
        AppTestSupport.settle();
        return sections.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView ribbon(View section) {
        return section.findViewById(R.id.video_videos_list_recycler_view);
    }

    private static String title(View section) {
        return ((TextView) section.findViewById(R.id.ballina_video_section)).getText().toString();
    }

    private static Intent nextStarted(Activity activity) {
        // Robolectric's shadow takes the intent off its queue, so each started activity can be
        // read only once; a second call for the same start returns null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void chooseInDialog(int rowId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Uses the newest dialog, so the assert fails if the long press opened none.
        assertTrue(dialog.isShowing());
        dialog.findViewById(rowId).performClick();
        AppTestSupport.settle();
    }

    private static RecyclerView savedList(NewVideoFragment fragment) throws Exception {
        // Every call starts a new VideoSavedListActivity, so the returned list reflects the
        // bookmarks as they stand at that moment, including after a restartProcess.
        fragment.toolbar.findViewById(R.id.action_bookmark).performClick();
        Intent saved = nextStarted(home);
        assertEquals(VideoSavedListActivity.class.getName(), saved.getComponent().getClassName());
        VideoSavedListActivity activity = (VideoSavedListActivity) AppTestSupport.start(saved);
        AppTestSupport.settle();
        return activity.getBinding().aslvRecyclerView;
    }

    @Test
    public void videoScreenChannelListPlayAndSave() throws Exception {
        NewVideoFragment fragment = openVideoScreen();
        RecyclerView sections = fragment.getBinding().recView;
        // The sample video feed holds two channels, hence two sections.
        assertEquals(2, sections.getAdapter().getItemCount());

        // Each section shows its channel's ribbon: three videos (the first page) and the "more" cell.
        View youtubeSection = section(fragment, 0);
        assertEquals("Emisione", title(youtubeSection));
        assertEquals(4, ribbon(youtubeSection).getAdapter().getItemCount());
        View dailymotionSection = section(fragment, 1);
        assertEquals("Lajme", title(dailymotionSection));
        assertEquals(4, ribbon(dailymotionSection).getAdapter().getItemCount());

        // The search filters the channels by name.
        SearchView search = (SearchView) fragment.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // With submit false the text is only set, yet the filter still runs, as the count falls to
        // one after settle.
        search.setQuery("DAILYMOTION", false);
        AppTestSupport.settle();
        assertEquals(1, sections.getAdapter().getItemCount());
        assertEquals("Lajme", title(section(fragment, 0)));
        // An empty query brings back both sections.
        search.setQuery("", false);
        AppTestSupport.settle();
        assertEquals(2, sections.getAdapter().getItemCount());

        // A video's long press opens the choice dialog; watching here opens its watch page.
        youtubeSection = section(fragment, 0);
        RecyclerView youtubeRibbon = ribbon(youtubeSection);
        youtubeRibbon.getLayoutManager().findViewByPosition(0).performLongClick();
        chooseInDialog(R.id.dvcaTalmetraRow);
        Intent web = nextStarted(home);
        assertEquals(WebPopupActivity.class.getName(), web.getComponent().getClassName());
        // The URL is built from the first video's id, tlmVideo001.
        assertEquals("https://www.youtube.com/watch?v=tlmVideo001", web.getStringExtra(WebPopupActivity.WEB_POPUP_URL));

        // Two videos saved from the choice dialog.
        youtubeRibbon.getLayoutManager().findViewByPosition(0).performLongClick();
        // The first two videos are saved, tlmVideo001 and then tlmVideo002. These are the two the
        // saved list must hold later.
        chooseInDialog(R.id.dvcaSaveRow);
        youtubeRibbon.getLayoutManager().findViewByPosition(1).performLongClick();
        chooseInDialog(R.id.dvcaSaveRow);

        // The "more" cell opens the channel's list; scrolling to its end loads the second page.
        youtubeRibbon.scrollToPosition(3);
        AppTestSupport.settle();
        youtubeRibbon.getLayoutManager().findViewByPosition(3).performClick();
        Intent channel = nextStarted(home);
        assertEquals(VideoChannelListActivity.class.getName(), channel.getComponent().getClassName());
        VideoChannelListActivity list = (VideoChannelListActivity) AppTestSupport.start(channel);
        AppTestSupport.settle();
        ListView videos = list.getBinding().activityVideoChannelListview;
        // The footer is the loading row shown while more pages may follow, so it is left out of
        // the count of the three first-page videos.
        assertEquals(3, videos.getAdapter().getCount() - videos.getFooterViewsCount());
        // Selecting the last row stands in for scrolling to the end, which loads page two. The
        // footer then disappears and the count becomes 5, which is 3 + 2, because a short page
        // ends the list.
        videos.setSelection(videos.getCount() - 1);
        AppTestSupport.settle();
        assertEquals(0, videos.getFooterViewsCount());
        assertEquals(5, videos.getAdapter().getCount());
        // Index 4 is the fifth video, tlmVideo005. A fresh row view from getView is enough for
        // performItemClick.
        videos.performItemClick(videos.getAdapter().getView(4, null, videos), 4, 0);
        assertEquals("https://www.youtube.com/watch?v=tlmVideo005",
                nextStarted(list).getStringExtra(WebPopupActivity.WEB_POPUP_URL));
        // The toolbar's playlist button opens the channel's videos as one playlist: one page of
        // three here, as a page short of MAX_FEEDS_COUNT is the last.
        ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_youtube, 0);
        AppTestSupport.settle();
        assertEquals("https://www.youtube.com/embed/?autoplay=1&enablejsapi=1&playlist=tlmVideo001,tlmVideo002,tlmVideo003",
                nextStarted(list).getStringExtra(VideoPlaylistActivity.PLAYLIST_KEY));

        // The saved list holds both, also after a restart; removing one leaves the other.
        assertEquals(2, savedList(fragment).getAdapter().getItemCount());
        // After the restart the count can only come from stored bookmarks, since the in-memory
        // list is gone.
        restartProcess();
        RecyclerView saved = savedList(fragment);
        assertEquals(2, saved.getAdapter().getItemCount());
        // Deleting asks for confirmation first, so the dialog's positive button has to be pressed
        // before the row goes away.
        saved.getLayoutManager().findViewByPosition(0).findViewById(R.id.ibv_bookmark_delete_icon).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals(1, saved.getAdapter().getItemCount());
        // Row 0 was tlmVideo001, the first video saved. After one more restart the stored list
        // must therefore hold only tlmVideo002.
        restartProcess();
        assertEquals(1, VideoBookmarksManager.getBookmarks(home).size());
        assertEquals("tlmVideo002", VideoBookmarksManager.getBookmarks(home).get(0).getVideoModelId());
        assertEquals(1, savedList(fragment).getAdapter().getItemCount());
    }

    /** A copy of the sample data to change for one case. */
    private File copyOfSample() throws Exception {
        // A fresh temporary folder per call. Each copy can be edited without touching SAMPLE_DATA,
        // which later tests serve again.
        Path target = temporary.newFolder().toPath();
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), target);
        return target.toFile();
    }

    private static void write(File data, String path, String text) throws Exception {
        // Overwrites the file in UTF-8. The parent folder must already exist, or Files.write
        // throws NoSuchFileException.
        Files.write(new File(data, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File data, String path) throws Exception {
        return new String(Files.readAllBytes(new File(data, path).toPath()), StandardCharsets.UTF_8);
    }

    /** Dailymotion pages by page number (the second page of ten is page 2) until it has no more. */
    @Test
    public void dailymotionListPagesByNumberUntilNoMore() throws Exception {
        File data = copyOfSample();
        StringBuilder ids = new StringBuilder("[");
        StringBuilder videos = new StringBuilder("[");
        // Builds thirteen ids and thirteen matching video objects. For i = 1 this gives id x8page1
        // and title "Video 1"; the comma goes in only from the second entry on.
        for (int i = 1; i <= 13; i++) {
            String id = "x8page" + i;
            ids.append(i > 1 ? "," : "").append('"').append(id).append('"');
            videos.append(i > 1 ? "," : "").append("{\"id\":\"").append(id).append("\",\"title\":\"Video ").append(i)
                    .append("\",\"description\":\"\",\"duration\":60,\"created_time\":1715330000,\"views_total\":1,")
                    .append("\"owner\":\"x2talmetra\",\"embed_url\":\"\",\"thumbnail_120_url\":\"\"}");
        }
        write(data, "dailymotion/users/talmetra.json", ids.append("]").toString());
        write(data, "dailymotion/videos.json", videos.append("]").toString());
        AppTestSupport.serve(data);
        try {
            NewVideoFragment fragment = openVideoScreen();
            RecyclerView dailymotionRibbon = ribbon(section(fragment, 1));
            // Eleven rows: the ten videos of the first page plus the "more" cell.
            assertEquals(11, dailymotionRibbon.getAdapter().getItemCount());
            dailymotionRibbon.scrollToPosition(10);
            AppTestSupport.settle();
            // Position 10 is the "more" cell after those ten videos.
            dailymotionRibbon.getLayoutManager().findViewByPosition(10).performClick();
            VideoChannelListActivity list = (VideoChannelListActivity) AppTestSupport.start(nextStarted(home));
            AppTestSupport.settle();
            ListView videoList = list.getBinding().activityVideoChannelListview;
            // A full first page of ten leaves the footer in place, since more may follow.
            assertEquals(1, videoList.getFooterViewsCount());
            videoList.setSelection(videoList.getCount() - 1);
            AppTestSupport.settle();
            assertEquals(0, videoList.getFooterViewsCount());
            // Page two brings the remaining three, giving 13. Three is short of ten, so the footer
            // goes away and paging ends.
            assertEquals(13, videoList.getAdapter().getCount());
            TextView last = videoList.getAdapter().getView(12, null, videoList).findViewById(R.id.video_channel_name_textview);
            assertEquals("Video 13", last.getText().toString());
        } finally {
            // Restores the sample server for the later tests, even if an assertion above failed.
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    /** A failed video feed shows the error text; an unknown channel id leaves its ribbon and its list empty, with no spinner. */
    @Test
    public void failedFeedAndUnknownChannelEndInErrorStates() throws Exception {
        File data = copyOfSample();
        // Without app/videos.json the served video feed fails to load.
        new File(data, "app/videos.json").delete();
        AppTestSupport.serve(data);
        try {
            NewVideoFragment fragment = openVideoScreen();
            AppTestSupport.settle();
            android.widget.FrameLayout container = fragment.getBinding().videoContainer;
            // The error text is taken to be the last child of the container; the cast fails if
            // that child is not a TextView.
            View message = container.getChildAt(container.getChildCount() - 1);
            assertEquals(home.getString(R.string.invalid_file_text), ((TextView) message).getText().toString());
            assertTrue(!fragment.getBinding().swipeLayout.isRefreshing());

            data = copyOfSample();
            // The replace only matches this exact spacing. If the sample's formatting changes,
            // nothing is replaced, and the check below no longer tests an unknown id.
            write(data, "app/videos.json", read(data, "app/videos.json").replace(
                    "\"id\": \"UCTalmetraTV000000000001\"", "\"id\": \"UCUnknownChannel00000000\""));
            AppTestSupport.serve(data);
            fragment = openVideoScreen();
            View unknown = section(fragment, 0);
            // Several settle rounds give loads that trigger one another time to finish before the
            // empty ribbon is checked.
            for (int i = 0; i < 6; i++) {
                AppTestSupport.settle();
            }
            assertEquals(0, ribbon(unknown).getAdapter().getItemCount());
            assertTrue(!fragment.getBinding().swipeLayout.isRefreshing());

            RecyclerView channels = unknown.findViewById(R.id.video_channels_recycler_view);
            // A long press on the first channel tile opens that channel's list activity.
            channels.getLayoutManager().findViewByPosition(0).performLongClick();
            VideoChannelListActivity list = (VideoChannelListActivity) AppTestSupport.start(nextStarted(home));
            AppTestSupport.settle();
            // No adapter means the list never received data for the unknown id.
            assertNull(list.getBinding().activityVideoChannelListview.getAdapter());
            assertTrue(!list.getBinding().swipeLayout.isRefreshing());
        } finally {
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }
}
