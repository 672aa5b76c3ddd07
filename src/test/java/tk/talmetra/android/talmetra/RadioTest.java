/*
 * Robolectric tests that drive the Radio screen of HomeActivity against the sample data, which
 * AppTestSupport serves for the whole class. Each test launches the app, opens RadioFragment from
 * the drawer, and then reads its RecyclerView after forcing a very tall layout, so that every row
 * exists as a child view. The helpers find radio rows by their name text view, the group row by
 * its nested RecyclerView, and the favourites row by its strip. Player starts come from
 * Robolectric's started-activity queue, which the whole app shares, so drain empties it before any
 * tap whose intent is checked. Favourites sit in a static of RadioFavoritesManager, which
 * processRestart clears before each test and also in the middle of a test to act as a new process.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.custom.RadioFavoritesManager;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.models.ListeningCountEvent;
import tk.talmetra.android.talmetra.models.RadioModel;

/** The Radio screen — list, groups, promotion, search, sort, favourites, taps and pushes. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * The five sample radios in the order the unsorted list shows them. Their ids, as the player
     * intents show, are 1 to 5 in this same order, so Shkodra is "4".
     */
    private static final String TIRANA = "Radio Tirana";
    private static final String KOSOVA = "Radio Kosova";
    private static final String DUKAGJINI = "Radio Dukagjini";
    private static final String SHKODRA = "Radio Shkodra";
    private static final String DURRESI = "Radio Durrësi";

    /**
     * Holds the copy of the data tree that unreadableFeedsLeaveTheScreenUsable corrupts. JUnit
     * deletes it after each test.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * Serves once for the class. A test that serves other data must serve SAMPLE_DATA again before
     * it ends, or the tests after it see that data.
     */
    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /** Each test starts as a fresh install: no favourites on disk (Robolectric) nor in memory. */
    @Before
    public void freshProcess() throws Exception {
        processRestart();
    }

    @Test
    public void radioScreenListsSearchesSortsStartsThePlayerAndKeepsFavourites() throws Exception {
        // launch returns a plain Activity. The cast assumes that the launcher activity is
        // HomeActivity.
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        RadioFragment radio = openRadio(home);
        RecyclerView list = list(radio);

        // the list with its groups, the promoted radio and the empty favourites row
        assertEquals(Arrays.asList(TIRANA, KOSOVA, DUKAGJINI, SHKODRA, DURRESI), shownRadios(list));
        // The sample has three groups. tapGroup(0) brings back all five radios, while 1 and 2 show
        // subsets, as the other tests check.
        assertEquals(3, groupRow(list).getAdapter().getItemCount());
        // Only the promoted radio shows this label. Every other row keeps the view GONE.
        assertEquals("Radio e javës", ((TextView) row(list, DUKAGJINI).findViewById(R.id.radio_promoted_text)).getText().toString());
        assertEquals(View.GONE, row(list, TIRANA).findViewById(R.id.radio_promoted_text).getVisibility());
        assertEquals(home.getString(R.string.empty_radios), shownFavouritesMessage(list));

        // search by a part of a name, then a search that matches nothing
        SearchView search = searchView(radio);
        // The search matches part of a name and ignores case: "kos" keeps only Radio Kosova.
        // setQuery with false changes the text without submitting it.
        search.setQuery("kos", false);
        AppTestSupport.settle();
        assertEquals(Arrays.asList(KOSOVA), shownRadios(list));
        search.setQuery("xyz", false);
        AppTestSupport.settle();
        // An item count of zero means the header rows (groups and favourites) are gone as well.
        // This differs from a search inside a group, where the headers stay.
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        AppTestSupport.settle();
        assertEquals(5, shownRadios(list).size());

        // sort by listening, then tap a radio: the player opens on it with the sorted list
        sort(home, 1);
        assertEquals(Arrays.asList(SHKODRA, TIRANA, KOSOVA, DUKAGJINI, DURRESI), shownRadios(list));
        // Empties the shared queue so that the next getNextStartedActivity returns the intent from
        // this click and not one left from the launch.
        drain();
        row(list, TIRANA).performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the whole list in its sorted order (ids 4, 1, 2, 3, 5). Index 1 is
        // Tirana's place in that list, not its place in the feed.
        assertEquals(Arrays.asList("4", "1", "2", "3", "5"), ids(player));
        assertEquals(1, player.getIntExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, -1));
        assertEquals(AudioPlayerActivity.Type.ALL_RADIO, player.getSerializableExtra(AudioPlayerActivity.TYPE_KEY));

        // the player's listen count reaches the row
        EventBus.getDefault().post(new ListeningCountEvent("1", 2000));
        AppTestSupport.settle();
        assertEquals("2.00 K", ((TextView) row(list, TIRANA).findViewById(R.id.radio_headphone_textview)).getText().toString());

        // the player's heart marks it favourite; after a restart the favourites row shows it
        RadioFavoritesManager.addToFavorites(radioModel("1"), home);
        processRestart();
        home = (HomeActivity) AppTestSupport.launch();
        list = list(openRadio(home));
        assertEquals(Arrays.asList(TIRANA), shownFavourites(list));
        drain();
        // The favourite's tap opens the player with the favourites alone (one id), not the full
        // list, and with type FAVORITE_RADIO.
        favouritesRow(list).findViewById(R.id.irfContainer).performClick();
        player = shadowOf(home).getNextStartedActivity();
        assertEquals(Arrays.asList("1"), ids(player));
        assertEquals(AudioPlayerActivity.Type.FAVORITE_RADIO, player.getSerializableExtra(AudioPlayerActivity.TYPE_KEY));
    }

    @Test
    public void groupsAndSearchFilterTogetherAndCountsReachTheSearchList() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        RadioFragment radio = openRadio(home);
        RecyclerView list = list(radio);

        // Group 2 holds Shkodra and Durrësi in the sample.
        tapGroup(list, 2);
        assertEquals(Arrays.asList(SHKODRA, DURRESI), shownRadios(list));

        // inside a group the search keeps the headers and leaves only the group's matches
        SearchView search = searchView(radio);
        search.setQuery("SHK", false);
        AppTestSupport.settle();
        assertEquals(Arrays.asList(SHKODRA), shownRadios(list));
        assertEquals(home.getString(R.string.empty_radios), shownFavouritesMessage(list));
        // a listen count while searching refreshes the search list's row
        EventBus.getDefault().post(new ListeningCountEvent("4", 500));
        AppTestSupport.settle();
        assertEquals("500", ((TextView) row(list, SHKODRA).findViewById(R.id.radio_headphone_textview)).getText().toString());
        // "kos" matches Radio Kosova, which is not in group 2, so nothing is left. The search
        // works only inside the chosen group.
        search.setQuery("kos", false);
        AppTestSupport.settle();
        assertTrue(shownRadios(list).isEmpty());

        // The query is cleared before group 0 is tapped, so all five radios come back and not only
        // the matches.
        search.setQuery("", false);
        AppTestSupport.settle();
        tapGroup(list, 0);
        assertEquals(5, shownRadios(list).size());
    }

    @Test
    public void sortFlipsDirectionOnRepeatAndStaysInsideTheGroup() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        RecyclerView list = list(openRadio(home));

        // The first press of a mode keeps the current direction and the second press reverses it.
        // Listening gives Shkodra first, and the repeat gives the exact reverse.
        sort(home, 1);
        assertEquals(Arrays.asList(SHKODRA, TIRANA, KOSOVA, DUKAGJINI, DURRESI), shownRadios(list));
        sort(home, 1);
        assertEquals(Arrays.asList(DURRESI, DUKAGJINI, KOSOVA, TIRANA, SHKODRA), shownRadios(list));
        // a new mode keeps the direction; repeating it flips it; the active option shows its arrow
        sort(home, 2);
        assertEquals(Arrays.asList(DUKAGJINI, DURRESI, KOSOVA, SHKODRA, TIRANA), shownRadios(list));
        assertEquals(home.getString(R.string.name_sort) + " ▼", sortOptions(home)[2]);
        sort(home, 2);
        assertEquals(Arrays.asList(TIRANA, SHKODRA, KOSOVA, DURRESI, DUKAGJINI), shownRadios(list));
        // Option 0 brings back the feed order seen at the start, even though the name order had
        // just been reversed.
        sort(home, 0);
        assertEquals(Arrays.asList(TIRANA, KOSOVA, DUKAGJINI, SHKODRA, DURRESI), shownRadios(list));

        // Group 1 holds Tirana, Kosova and Dukagjini. The two name presses sort only those three,
        // and the result is alphabetical from A.
        tapGroup(list, 1);
        sort(home, 2);
        sort(home, 2);
        assertEquals(Arrays.asList(DUKAGJINI, KOSOVA, TIRANA), shownRadios(list));
    }

    @Test
    public void unreadableFeedsLeaveTheScreenUsable() throws Exception {
        // The sample tree is copied so that its files can be overwritten without changing
        // SAMPLE_DATA, which the other tests still serve.
        File data = temporaryFolder.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        try {
            // groups unreadable: all radios, no groups, no promotion
            Files.write(new File(data, "app/radio-groups.json").toPath(), "<html>".getBytes(StandardCharsets.UTF_8));
            AppTestSupport.serve(data);
            HomeActivity home = (HomeActivity) AppTestSupport.launch();
            RecyclerView list = list(openRadio(home));
            assertEquals(Arrays.asList(TIRANA, KOSOVA, DUKAGJINI, SHKODRA, DURRESI), shownRadios(list));
            assertEquals(0, groupRow(list).getAdapter().getItemCount());
            assertEquals(View.GONE, row(list, DUKAGJINI).findViewById(R.id.radio_promoted_text).getVisibility());

            // radios unreadable: no radio rows, the spinner stops, the favourites row stays
            Files.write(new File(data, "app/radios.json").toPath(), "Not Found".getBytes(StandardCharsets.UTF_8));
            home.getBinding().drawerBalina.performClick();
            AppTestSupport.settle();
            RadioFragment radio = openRadio(home);
            list = list(radio);
            assertTrue(shownRadios(list).isEmpty());
            assertEquals(home.getString(R.string.empty_radios), shownFavouritesMessage(list));
            // A failed radios load must still stop the pull-to-refresh spinner, or the screen
            // would spin for ever.
            assertFalse(((SwipeRefreshLayout) radio.getView().findViewById(R.id.friRefreshLayout)).isRefreshing());
        } finally {
            // Serves the sample again even if an assertion failed, so the broken copy never
            // reaches the next test.
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    @Test
    public void pushesStartTheRadioByNameOrIndex() throws Exception {
        // Starts the app once normally. Each push then starts HomeActivity again with the push
        // data attached.
        AppTestSupport.launch();

        // The name matches without regard to case: "radio kosova" selects Radio Kosova, which is
        // index 1 of the full five-radio list.
        HomeActivity home = push("{\"type\":\"startRadio\",\"name\":\"radio kosova\"}");
        assertTrue(StartTest.shown(home) instanceof RadioFragment);
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, -1));
        assertEquals(5, ids(player).size());

        // An unknown name still switches to the Radio screen but starts no player. The null check
        // works only because push drained the queue first.
        home = push("{\"type\":\"startRadio\",\"name\":\"Radio Nowhere\"}");
        assertTrue(StartTest.shown(home) instanceof RadioFragment);
        assertNull(shadowOf(home).getNextStartedActivity());

        // The index arrives as the string "3". It selects position 3 of the feed order, which is
        // Shkodra, id "4".
        home = push("{\"type\":\"radioScreen\",\"index\":\"3\"}");
        assertTrue(StartTest.shown(home) instanceof RadioFragment);
        player = shadowOf(home).getNextStartedActivity();
        assertEquals(3, player.getIntExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, -1));
        assertEquals("4", ids(player).get(3));
    }

    // ---- helpers

    /** What a new process starts with: favourites not yet read from their file. */
    private static void processRestart() throws Exception {
        // Reflection on the private static radioFavorites of RadioFavoritesManager. If that field
        // is renamed, this throws NoSuchFieldException and every test fails in @Before.
        java.lang.reflect.Field field = RadioFavoritesManager.class.getDeclaredField("radioFavorites");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Drops the activities started so far (Robolectric keeps one queue for the whole app). */
    private static void drain() {
        // Each call removes one intent from the queue, so the empty loop runs until the queue
        // returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // skip
        }
    }

    /**
     * Drains first so that the next started activity is the one caused by the push. The JSON
     * travels in the "PUSH_DATA" extra of a HomeActivity intent.
     */
    private static HomeActivity push(String json) throws Exception {
        drain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("PUSH_DATA", json);
        HomeActivity home = (HomeActivity) AppTestSupport.start(intent);
        AppTestSupport.settle();
        AppTestSupport.settle();
        return home;
    }

    /**
     * The cast throws ClassCastException if the drawer click leaves a different fragment showing.
     */
    private static RadioFragment openRadio(HomeActivity home) {
        home.getBinding().drawerRadio.performClick();
        AppTestSupport.settle();
        AppTestSupport.settle();
        return (RadioFragment) StartTest.shown(home);
    }

    private static RecyclerView list(RadioFragment radio) {
        return radio.getView().findViewById(R.id.friRadioRecyclerView);
    }

    private static SearchView searchView(RadioFragment radio) {
        // Expands the search view before any query is set on it.
        SearchView search = radio.getView().findViewById(R.id.action_search);
        search.setIconified(false);
        return search;
    }

    /**
     * The position passed to performItemClick is the option index: 0 for feed order, 1 for
     * listening, 2 for name.
     */
    private static void sort(HomeActivity home, int which) {
        shadowOf(home).clickMenuItem(R.id.action_sort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        options.performItemClick(null, which, which);
        AppTestSupport.settle();
    }

    /**
     * Reads the labels of the options and then dismisses the dialog without clicking, so the sort
     * order stays as it was.
     */
    private static String[] sortOptions(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_sort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        String[] texts = new String[options.getAdapter().getCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.getAdapter().getItem(i));
        }
        dialog.dismiss();
        return texts;
    }

    private static void tapGroup(RecyclerView list, int index) {
        RecyclerView groups = groupRow(list);
        // Scrolling and then laying out makes the view holder at index exist. Without that step,
        // findViewHolderForAdapterPosition can return null and the click throws
        // NullPointerException.
        groups.scrollToPosition(index);
        layOut(list);
        groups.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppTestSupport.settle();
    }

    /** Lays the list out tall enough that every row is shown. */
    private static void layOut(RecyclerView list) {
        // An exact size of 480 by 8000 makes the RecyclerView bind every row at once instead of
        // only the rows that fit on a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
    }

    private static List<String> shownRadios(RecyclerView list) {
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.radio_row_name_textview);
            // Only radio rows have a name view. The group and favourites rows are skipped here.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.radio_row_name_textview);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError(name + " is not shown");
    }

    private static RecyclerView groupRow(RecyclerView list) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View groups = list.getChildAt(i).findViewById(R.id.irgh_recyclerView);
            if (groups != null) {
                return (RecyclerView) groups;
            }
        }
        throw new AssertionError("no group row");
    }

    private static View favouritesRow(RecyclerView list) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.irhsRecyclerView) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no favourites row");
    }

    private static String shownFavouritesMessage(RecyclerView list) {
        View row = favouritesRow(list);
        TextView message = row.findViewById(R.id.irhsEmptyRecyclerTextView);
        // Whenever the message is read, this also asserts that the strip is hidden. It returns
        // null if the message itself is not visible.
        assertEquals(View.GONE, row.findViewById(R.id.irhsRecyclerView).getVisibility());
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    private static List<String> shownFavourites(RecyclerView list) {
        View row = favouritesRow(list);
        assertEquals(View.GONE, row.findViewById(R.id.irhsEmptyRecyclerTextView).getVisibility());
        RecyclerView strip = row.findViewById(R.id.irhsRecyclerView);
        // The strip is a separate nested RecyclerView, so it is laid out on its own to create its
        // favourite cards.
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 400);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.add(((TextView) strip.getChildAt(i).findViewById(R.id.irfRadioName)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Intent player) {
        List<String> ids = new ArrayList<>();
        // Unchecked cast of the ITEMS_KEY extra. If the intent lacks this extra, the loop throws
        // NullPointerException.
        for (RadioModel radio : (List<RadioModel>) player.getSerializableExtra(AudioPlayerActivity.ITEMS_KEY)) {
            ids.add(radio.getRadioId());
        }
        return ids;
    }

    private static RadioModel radioModel(String id) {
        RadioModel radio = new RadioModel();
        radio.setRadioId(id);
        return radio;
    }
}
