/*
 * Robolectric tests of the Ballina home screen, run against the sample data and edited copies of
 * it. Each test launches the app, reaches the BallinaFragment binding, and acts by clicking
 * visible text or by calling the refresh listener directly. Results are checked through the
 * activity starts Robolectric records and the fragment in the main container. The section test
 * serves a copy and moves one section file aside per pass, then checks that only that section's
 * containers are hidden.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.fragments.BallinaFragment;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.MotiFragment;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.models.RadioModel;

/** The Ballina home feed loads its six sections from the server and each item opens its target. */
@RunWith(RobolectricTestRunner.class)
public class BallinaTest {

    /**
     * A rule per test, so each copy of the data gets a fresh folder.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /**
     * The screen shown is whichever fragment fills the main container.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static FragmentBallinaBinding ballina(HomeActivity home) {
        return ((BallinaFragment) shown(home)).getBinding();
    }

    /**
     * Robolectric removes each intent it returns, so successive calls walk through the starts in
     * order.
     */
    private static Intent nextStarted(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertWebPopup(HomeActivity home, String url) {
        Intent intent = nextStarted(home);
        assertNotNull(intent);
        assertEquals(WebPopupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(WebPopupActivity.WEB_POPUP_URL));
    }

    /**
     * Depth-first search that skips any non-visible view together with its subtree, so hidden rows
     * are never matched.
     */
    private static View shownWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the text as a CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or the first of its ancestors that takes clicks. */
    private static void click(View root, String text) {
        View view = shownWithText(root, text);
        assertNotNull("shown: " + text, view);
        // The text view is often not clickable, while the row around it is.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestSupport.settle();
    }

    private static void openBallina(HomeActivity home) {
        home.getBinding().drawerBalina.performClick();
        AppTestSupport.settle();
    }

    @Test
    public void sectionsShowTheirItemsAndOpenTheirTargets() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        FragmentBallinaBinding binding = ballina(home);
        // Drains the start made during launch, so each assertion below sees the start its own
        // click caused.
        nextStarted(home); // what the start itself opened

        // radio: the chosen radio in the player
        click(binding.ballinaRadioRowHorizontalListview, "Radio Kosova");
        Intent player = nextStarted(home);
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The tapped radio is second in the list and is passed with the whole list.
        assertEquals(1, player.getIntExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, -1));
        assertEquals("Radio Kosova", ((RadioModel) ((List<?>) player.getSerializableExtra(AudioPlayerActivity.ITEMS_KEY)).get(1)).getRadioName());

        // TV, daily video and link: their URLs in WebPopupActivity
        click(binding.tvChannelsRecyclerView, "RTK 1");
        assertWebPopup(home, "https://rtk.example/live/1");
        click(binding.ballinaVideoItemsRecyclerView, "Lajmet e mbremjes - 13 maj");
        assertWebPopup(home, "https://www.youtube.com/watch?v=tlmVideo001");
        click(binding.ballinaLidhjeRecyclerview, "Biblioteka Kombetare");
        assertWebPopup(home, "https://biblioteka.example/");

        // news: the Lajme screen (any page of the slider: it scrolls by itself)
        assertEquals(View.VISIBLE, binding.ballinaNewsPager.getVisibility());
        // Pages change by themselves, so any page's title works, and the first child is the one
        // tapped.
        binding.ballinaNewsPager.getChildAt(0).findViewById(R.id.ballina_news_title).performClick();
        AppTestSupport.settle();
        assertTrue(shown(home) instanceof LajmeFragment);

        // radio "more" tile: the Radio screen
        openBallina(home);
        click(ballina(home).ballinaRadioRowHorizontalListview, home.getString(R.string.ballina_more_radios));
        assertTrue(shown(home) instanceof RadioFragment);

        // weather: the Moti screen
        openBallina(home);
        click(ballina(home).ballinaMotiPager, "17°");
        assertTrue(shown(home) instanceof MotiFragment);

        // a pushed TV name opens that channel
        home.getNavigator().showBallinaFragmentWithPushData("top channel");
        AppTestSupport.settle();
        assertWebPopup(home, "https://topchannel.example/live");
    }

    /**
     * The order fixes the indexes used in the sections table below.
     */
    private static View[] containers(FragmentBallinaBinding b) {
        return new View[] {b.sliderContainer, b.radioContainer, b.dailyContainer, b.videoContainer, b.motiContainer,
                b.tvContainer, b.lidhjeContainer};
    }

    @Test
    public void aMissingSectionFileHidesOnlyThatSection() throws Exception {
        // file -> the containers of its section (indexes into containers())
        Object[][] sections = {
                {"news.xml", new int[] {0}},
                {"radios.json", new int[] {1}},
                {"videos.json", new int[] {2, 3}},
                {"tv.json", new int[] {5}},
                {"links.json", new int[] {6}},
        };
        File copy = temp.newFolder();
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), copy.toPath());
        AppTestSupport.serve(copy);
        for (Object[] section : sections) {
            Path file = new File(copy, "app/" + section[0]).toPath();
            // The file is moved aside rather than deleted, so it can be restored for the next
            // pass.
            Path aside = Files.move(file, file.resolveSibling("aside"));
            FragmentBallinaBinding binding = ballina((HomeActivity) AppTestSupport.launch());
            View[] containers = containers(binding);
            for (int i = 0; i < containers.length; i++) {
                // A container is expected hidden only when its index is listed for this file.
                boolean hidden = false;
                for (int index : (int[]) section[1]) {
                    hidden |= index == i;
                }
                assertEquals(section[0] + " container " + i, hidden ? View.GONE : View.VISIBLE, containers[i].getVisibility());
            }
            // One missing file must neither leave the spinner running nor show the error that
            // replaces the whole feed.
            assertEquals(section[0] + ": spinner", false, binding.swipeLayout.isRefreshing());
            assertEquals(View.GONE, binding.invalidMessage.getVisibility());
            Files.move(aside, file);
        }
        // Switches back from the copy, which the temporary folder rule deletes after the test.
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @Test
    public void noServerLeavesOnlyTheMessageAndPullToRefreshLoadsAgain() throws Exception {
        // With no server every request fails, which hides all seven containers.
        AppTestSupport.stopServer();
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        FragmentBallinaBinding binding = ballina(home);
        for (View container : containers(binding)) {
            assertEquals(View.GONE, container.getVisibility());
        }
        assertEquals(View.VISIBLE, binding.invalidMessage.getVisibility());
        assertEquals(false, binding.swipeLayout.isRefreshing());

        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        // Calls the listener the fragment registered, as a pull gesture would.
        refreshListener(binding.swipeLayout).onRefresh();
        AppTestSupport.settle();
        for (View container : containers(binding)) {
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        assertEquals(View.GONE, binding.invalidMessage.getVisibility());
        assertEquals(false, binding.swipeLayout.isRefreshing());
        // The sample data holds three TV channels, so the adapter must be filled again rather than
        // left empty.
        assertEquals(3, binding.tvChannelsRecyclerView.getAdapter().getItemCount());
        assertNotNull(shownWithText(binding.ballinaRadioRowHorizontalListview, "Radio Durrësi"));
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // The listener sits in a private field with no getter, so it is read by reflection.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
