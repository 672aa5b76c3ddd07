/*
 * Robolectric tests that open the home screen's Lajme section and check each of its tabs. They
 * cover the article, source and media lists built from the served sample data, the URL each tapped
 * row passes to WebPopupActivity, and the bookmark list, which must survive a simulated restart.
 * One server is started for the whole class with the sample data. One test serves a damaged copy
 * and puts the sample back in a finally block. Before every test the static bookmark list is
 * emptied by reflection, and the helpers call AppTestSupport.settle after each action before
 * reading views.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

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
import org.robolectric.shadows.ShadowDialog;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.adapters.LajmeKryesoreAdapter;
import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter;
import tk.talmetra.android.talmetra.custom.BookmarksManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.fragments.KryesoreFragment;
import tk.talmetra.android.talmetra.fragments.LajmeBookmarksFragment;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.LajmeMediaFragment;
import tk.talmetra.android.talmetra.fragments.TjeraFragment;

/** The Lajme tabs, reading an article in WebPopupActivity, bookmarks kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class LajmeTest {

    /**
     * Index of the Bookmarks tab; the tests select tabs 0, 1 and 2 as Kryesore, Tjera and Media,
     * and never select tab 3.
     */
    private static final int BOOKMARKS_TAB = 4;

    /**
     * A new folder for each test, which JUnit deletes afterwards; only the failed-feeds test puts
     * data in it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once for the class, so every test reads the same sample feeds unless it serves
        // another folder itself.
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        // Runs after the last test, by which time the failed-feeds test has already served the
        // sample data again.
        AppTestSupport.stopServer();
    }

    /** Each test is a fresh install: the process's bookmarks go with the files of the last one. */
    @Before
    public void newProcess() throws Exception {
        // Without this, bookmarks added by an earlier test would still be in the static list, and
        // the counts asserted below would be off.
        forgetBookmarksInMemory();
    }

    /** What a restart of the app does to BookmarksManager: the process, and its list in memory, are gone. */
    private static void forgetBookmarksInMemory() throws Exception {
        // The field is static, so set takes null as its object; after this the restart check in
        // the first test expects the list to come back from the app's file.
        Field bookmarks = BookmarksManager.class.getDeclaredField("bookmarks");
        bookmarks.setAccessible(true);
        bookmarks.set(null, null);
    }

    private static LajmeFragment openLajme(HomeActivity home) {
        // Taps the drawer entry, so the fragment is shown by the same path a user's tap takes.
        home.getBinding().drawerLajme.performClick();
        AppTestSupport.settle();
        return shownLajme(home);
    }

    private static LajmeFragment shownLajme(HomeActivity home) {
        // Reads whatever the container holds now; the cast throws ClassCastException if another
        // screen is shown.
        return (LajmeFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static <T extends Fragment> T tab(LajmeFragment lajme, Class<T> type) {
        // Only fragments already added to the Lajme child manager are searched, so a tab that was
        // never created ends in the AssertionError below.
        for (Fragment fragment : lajme.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static TabLayout tabs(LajmeFragment lajme) {
        return lajme.requireView().findViewById(R.id.tabs);
    }

    private static void selectTab(LajmeFragment lajme, int index) {
        // getTabAt returns null for an index out of range, which throws a NullPointerException
        // here.
        tabs(lajme).getTabAt(index).select();
        AppTestSupport.settle();
    }

    private static RecyclerView list(Fragment fragment) {
        // Some tabs use a RecyclerView as their whole view and others hold it under the id
        // recView; both cases are handled.
        return fragment.requireView() instanceof RecyclerView
                ? (RecyclerView) fragment.requireView() : fragment.requireView().findViewById(R.id.recView);
    }

    private static int count(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = list(fragment).getAdapter();
        // A list that has no adapter yet counts as empty instead of failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row at position, scrolled into view. */
    private static View row(Fragment fragment, int position) {
        RecyclerView list = list(fragment);
        // RecyclerView only binds holders for rows that are laid out, so the list scrolls to the
        // row and settles before the lookup.
        list.scrollToPosition(position);
        AppTestSupport.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row of the n-th article of Kryesore (its list has ad rows between the articles). */
    private static View newsRow(KryesoreFragment kryesore, int n) {
        RecyclerView.Adapter<?> adapter = list(kryesore).getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // n counts down only on article rows, and the post-decrement compares before it lowers
            // n; for example, n = 2 with types article, ad, article, article returns position 3.
            if (adapter.getItemViewType(position) != BaseMaxAdAdapter.AD_VIEW_TYPE && n-- == 0) {
                return row(kryesore, position);
            }
        }
        throw new AssertionError("no such article");
    }

    private static int articleCount(KryesoreFragment kryesore) {
        RecyclerView.Adapter<?> adapter = list(kryesore).getAdapter();
        // getItemCount would also count the ad rows, so the size of the list without ads is used
        // instead.
        return adapter == null ? 0 : ((LajmeKryesoreAdapter) adapter).getListWithoutAd().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps view and returns the URL of the WebPopupActivity that the tap starts. */
    private static String opened(Activity activity, View view) {
        view.performClick();
        // Robolectric records started activities instead of running them; each call takes one
        // recorded intent off the list, so every tap is checked against its own intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(WebPopupActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(WebPopupActivity.WEB_POPUP_URL);
    }

    /** Answers the confirmation dialog that is showing. */
    private static void answer(int button) {
        // The cast expects the AppCompat AlertDialog; any other kind of dialog fails here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tests pass DialogInterface.BUTTON_POSITIVE to confirm or BUTTON_NEGATIVE to cancel.
        dialog.getButton(button).performClick();
        AppTestSupport.settle();
    }

    /**
     * The user's pull-to-refresh: a finger drags down the layout and lets go. The layout then calls
     * its listener when its spinner's animation ends, which Robolectric never runs: that call is
     * made here.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down at y = 10, makes 20 moves of 30 px each down to y = 600, then
        // lifts; the event times grow with y so the events stay in order.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue("the pull shows the spinner", layout.isRefreshing());
        // mListener is the layout's private listener field, and onRefresh is called on it directly
        // in place of the call the animation would make.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppTestSupport.settle();
    }

    /** The code's error message in the tab, or null. */
    private static TextView errorMessage(Fragment fragment) {
        // The message is found by its tag, not by an id, so null means no view with that tag is in
        // the fragment's view.
        return fragment.requireView().findViewWithTag("invalidMessage");
    }

    @Test
    public void tabsShowTheirItemsOpenThemAndKeepBookmarks() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        LajmeFragment lajme = openLajme(home);

        // Kryesore: the six articles of news.xml; a tap opens the article, the bookmark button keeps it.
        KryesoreFragment kryesore = tab(lajme, KryesoreFragment.class);
        assertEquals(6, articleCount(kryesore));
        View first = newsRow(kryesore, 0);
        assertEquals("Parlamenti miraton buxhetin e vitit 2025", text(first, R.id.kryesore_news_title));
        // The title view is tapped, not the whole row.
        assertEquals("https://lajme.example/politike/buxheti-2025", opened(home, first.findViewById(R.id.kryesore_news_title)));
        newsRow(kryesore, 0).findViewById(R.id.kryesore_bookmark).performClick();
        // Article 0 is bookmarked first and article 2 second, so the Bookmarks tab below lists
        // article 2 at row 0 and article 0 at row 1.
        newsRow(kryesore, 2).findViewById(R.id.kryesore_bookmark).performClick();

        // Tjera: each source (RSS and Atom) with its three items; a tap opens the item.
        selectTab(lajme, 1);
        TjeraFragment tjera = tab(lajme, TjeraFragment.class);
        // Eight rows come from two sources, each with a header and three items: headers at rows 0
        // and 4, items at rows 1 to 3 and 5 to 7.
        assertEquals(8, count(tjera));
        assertEquals("Lajme Shqip", text(row(tjera, 0), R.id.tjera_source_title));
        assertEquals("Rikonstruktohet teatri kombetar", text(row(tjera, 2), R.id.tjera_source_child_title));
        assertEquals("https://lajme.example/rss/teatri-kombetar", opened(home, row(tjera, 2)));
        assertEquals("Sport Express", text(row(tjera, 4), R.id.tjera_source_title));
        assertEquals("Basketbollistet kualifikohen ne finale", text(row(tjera, 6), R.id.tjera_source_child_title));
        assertEquals("https://sport.example/atom/basketboll-finale", opened(home, row(tjera, 6)));

        // Media: two categories with two sites each; a tap opens the site.
        selectTab(lajme, 2);
        LajmeMediaFragment media = tab(lajme, LajmeMediaFragment.class);
        // Six rows are two category headers with two sites each: headers at rows 0 and 3, where a
        // header is a bare TextView, and sites at rows 1, 2, 4 and 5.
        assertEquals(6, count(media));
        assertEquals("Portale", ((TextView) row(media, 3)).getText().toString());
        assertEquals("Portali Lajme", text(row(media, 4), R.id.lajme_media_title));
        assertEquals("https://portali.example/", opened(home, row(media, 4)));

        // Bookmarks: both articles, newest first; a tap opens one.
        selectTab(lajme, BOOKMARKS_TAB);
        LajmeBookmarksFragment bookmarks = tab(lajme, LajmeBookmarksFragment.class);
        assertEquals(2, count(bookmarks));
        assertEquals("Kombetarja fiton ndeshjen miqesore ne Durres", text(row(bookmarks, 0), R.id.lajme_bookmark_title));
        // Row 1 holds article 0, the older of the two bookmarks.
        assertEquals("https://lajme.example/politike/buxheti-2025", opened(home, row(bookmarks, 1).findViewById(R.id.lajme_bookmark_title)));

        // A restart of the app: the bookmarks come back from the app's file.
        forgetBookmarksInMemory();
        home = (HomeActivity) AppTestSupport.launch();
        lajme = openLajme(home);
        selectTab(lajme, BOOKMARKS_TAB);
        bookmarks = tab(lajme, LajmeBookmarksFragment.class);
        assertEquals(2, count(bookmarks));

        // Removing one leaves the other.
        row(bookmarks, 0).findViewById(R.id.lajme_bookmark_delete_icon).performClick();
        // Row 0 is article 2, the newest, so confirming its removal leaves the budget article.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(bookmarks));
        assertEquals("Parlamenti miraton buxhetin e vitit 2025", text(row(bookmarks, 0), R.id.lajme_bookmark_title));

        // Clear-all in the toolbar empties the list.
        Toolbar toolbar = lajme.requireView().findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handler as a tap would, and returns true only
        // when the item was found and handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_clear_all, 0));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count(bookmarks));
        // The list is dropped from memory again, so getBookmarks must read storage; this shows
        // clear-all was saved and not only applied in memory.
        forgetBookmarksInMemory();
        assertTrue(BookmarksManager.getBookmarks(home).isEmpty());
    }

    /** A 10-inch tablet shows the first article's two images unpadded, so its pager opens on the first. */
    @Test
    @Config(qualifiers = "w1600dp-h1000dp")
    public void largeTabletOpensAnArticleOnItsFirstImage() throws Exception {
        // The Config qualifiers give this test alone a 1600 by 1000 dp screen.
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        KryesoreFragment kryesore = tab(openLajme(home), KryesoreFragment.class);
        ViewPager images = newsRow(kryesore, 0).findViewById(R.id.kryesore_view_pager);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(0, images.getCurrentItem());
    }

    @Test
    public void failedFeedsShowTheErrorMessageAndPullingLoadsAgain() throws Exception {
        File data = temp.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        // A news list with a timestamp and no articles, which the check below expects the Kryesore
        // tab to show as an invalid file.
        Files.writeString(data.toPath().resolve("app/news.xml"), "<newsList><newsTimestamp>0</newsTimestamp></newsList>");
        // With these two files gone, the Tjera and Media loads fail as well.
        Files.delete(data.toPath().resolve("app/rss.json"));
        Files.delete(data.toPath().resolve("app/media.json"));
        // Serving this folder replaces the class-wide sample data until the finally block.
        AppTestSupport.serve(data);
        try {
            HomeActivity home = (HomeActivity) AppTestSupport.launch();
            LajmeFragment lajme = openLajme(home);
            AppTestSupport.settle();
            Fragment[] feeds = {tab(lajme, KryesoreFragment.class), tab(lajme, TjeraFragment.class), tab(lajme, LajmeMediaFragment.class)};
            for (Fragment feed : feeds) {
                String name = feed.getClass().getSimpleName();
                assertNotNull(name, errorMessage(feed));
                assertEquals(name, home.getString(R.string.invalid_file_text), errorMessage(feed).getText().toString());
                // A failed load leaves the spinner stopped, so a later pull can start a new
                // refresh.
                assertFalse(name, ((SwipeRefreshLayout) feed.requireView().findViewById(R.id.swipeLayout)).isRefreshing());
            }

            // The sample data is served again before pulling, so each refresh below loads good
            // feeds.
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
            for (int i = 0; i < feeds.length; i++) {
                // Tab i matches feeds[i]: 0 Kryesore, 1 Tjera, 2 Media; it is selected first so
                // that its swipe layout is the one on screen when pulled.
                selectTab(lajme, i);
                pullToRefresh(feeds[i].requireView().findViewById(R.id.swipeLayout));
                AppTestSupport.settle();
                // A successful reload removes the tagged error view.
                assertNull(feeds[i].getClass().getSimpleName(), errorMessage(feeds[i]));
            }
            // These are the same counts as in the first test: six articles, eight Tjera rows and
            // six Media rows.
            assertEquals(6, articleCount((KryesoreFragment) feeds[0]));
            assertEquals(8, count(feeds[1]));
            assertEquals(6, count(feeds[2]));
        } finally {
            // Runs even when an assertion fails, so later tests in the class never read the broken
            // folder.
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    @Test
    public void bookmarkButtonTogglesAndOnlyTheConfirmedRowIsRemoved() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        LajmeFragment lajme = openLajme(home);
        KryesoreFragment kryesore = tab(lajme, KryesoreFragment.class);
        // Articles 0, 1 and 3 are tapped, and 3 a second time, so only 0 and 1 stay bookmarked.
        for (int article : new int[]{0, 1, 3, 3}) {
            newsRow(kryesore, article).findViewById(R.id.kryesore_bookmark).performClick();
        }
        selectTab(lajme, BOOKMARKS_TAB);
        LajmeBookmarksFragment bookmarks = tab(lajme, LajmeBookmarksFragment.class);
        // A second tap on the button takes the article out again.
        assertEquals(2, count(bookmarks));
        // Row 0 is article 1, the newer of the two kept.
        String kept = text(row(bookmarks, 0), R.id.lajme_bookmark_title);

        // A cancelled removal keeps its row, and is not carried into the next removal.
        row(bookmarks, 0).findViewById(R.id.lajme_bookmark_delete_icon).performClick();
        // The negative button closes the dialog without removing anything.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, count(bookmarks));
        // Removing row 1 must leave the title read before the cancel; a removal still pending from
        // the cancel would also take row 0.
        row(bookmarks, 1).findViewById(R.id.lajme_bookmark_delete_icon).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(bookmarks));
        assertEquals(kept, text(row(bookmarks, 0), R.id.lajme_bookmark_title));
    }

    @Test
    public void pushAndWidgetOpenLajmeOnTheirTab() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        // PUSH_DATA is JSON with the screen type and a tab index written as a string; index 2
        // selects the Media tab.
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("PUSH_DATA", "{\"type\":\"Lajme\",\"index\":\"2\"}"));
        AppTestSupport.settle();
        assertEquals(2, tabs(shownLajme(home)).getSelectedTabPosition());
        // A tab the screen does not have leaves the first one.
        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("PUSH_DATA", "{\"type\":\"Lajme\",\"index\":\"9\"}"));
        AppTestSupport.settle();
        assertEquals(0, tabs(shownLajme(home)).getSelectedTabPosition());

        // The news widget opens the app on Lajme.
        home = (HomeActivity) AppTestSupport.start(new Intent(home, HomeActivity.class).putExtra(CommonUtils.LAJME_SCREEN_NAME, "Lajme"));
        AppTestSupport.settle();
        assertNotNull(shownLajme(home));
    }

    @Test
    public void webPopupShowsItsUrlAndSharesOpensInBrowserAndReloads() throws Exception {
        AppTestSupport.prepareHost();
        WebPopupActivity popup = (WebPopupActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), WebPopupActivity.class)
                .putExtra(WebPopupActivity.WEB_POPUP_URL, "lajme.example/politike/buxheti-2025"));
        WebView web = popup.findViewById(R.id.webpopup_webview);
        // An address without its scheme gets http://.
        String url = "http://lajme.example/politike/buxheti-2025";
        // The shadow keeps the URL last passed to loadUrl.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Fires the page-load callbacks a real WebView would make, so the popup behaves as it does
        // after a finished load.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        AppTestSupport.settle();

        popup.findViewById(R.id.web_actionbar_share).performClick();
        Intent chooser = shadowOf(popup).getNextStartedActivity();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent under EXTRA_INTENT; the
        // text only has to contain the URL, so other text around it is allowed.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        popup.findViewById(R.id.web_actionbar_show_in_browser).performClick();
        Intent browser = shadowOf(popup).getNextStartedActivity();
        // The browser gets the URL with http added, as the intent's data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // The popup's swipe layout also calls its stored listener, so the same pull helper works
        // here; the pull must reload the WebView exactly once.
        pullToRefresh(popup.findViewById(R.id.swipeLayout));
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
