/*
 * Tests the Moti weather screen: three country tabs in a ViewPager, each a NewMotiChildFragment
 * whose RecyclerView shows a city header, current and hourly values, and seven day rows. It also
 * covers the city picker dialog, default-city fallbacks, a failed forecast, the stored start
 * country, the push tab index and the tablet layout. Helpers find a tab by the tag
 * FragmentPagerAdapter gives its fragments, count rows by view-holder class, and collect the
 * visible texts after forcing a tall layout so every row is bound. Data variants are written to a
 * temporary copy of the sample data, and the sample data is served again in finally.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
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
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiRowTabletViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiRowViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiTableTabletViewHolder;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.fragments.MotiFragment;
import tk.talmetra.android.talmetra.fragments.NewMotiChildFragment;

/** The Moti screen, a tab per country, each with its city's forecast, and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class MotiTest {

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

    @Test
    public void motiShowsEachCountrysCityForecastAndThePickerSwitchesCity() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        home.getBinding().drawerMoti.performClick();
        AppTestSupport.settle();
        MotiFragment moti = (MotiFragment) StartTest.shown(home);

        // Three country tabs, checked in order against the names below.
        assertEquals(3, moti.getBinding().tabs.getTabCount());
        String[] countries = {"Kosovë", "Shqipëri", "Maqedoni e Veriut"};
        // City, now (feels like), today's morning and tomorrow's night hours, a day's maximum.
        String[][] forecasts = {
                {"Prishtinë", "Ndjehet si: 16°", "Feels like 12", "Feels like 9", "25°"},
                {"Tiranë", "Ndjehet si: 21°", "Feels like 17", "Feels like 14", "30°"},
                {"Shkup", "Ndjehet si: 16°", "Feels like 12", "Feels like 9", "25°"},
        };
        for (int i = 0; i < 3; i++) {
            assertEquals(countries[i], moti.getBinding().tabs.getTabAt(i).getText().toString());
            NewMotiChildFragment tab = tab(moti, i);
            assertEquals(forecasts[i][0], header(tab));
            // texts lays the whole screen out first, so every row of the tab is bound before the
            // row counts and header reads that follow.
            List<String> texts = texts(home, tab.getView());
            for (String text : forecasts[i]) {
                assertTrue(text + " in " + texts, texts.contains(text));
            }
            // The seven days: today, tomorrow and five more, the last on the 20th.
            assertEquals(7, count(tab, MotiRowViewHolder.class));
            assertTrue(texts.toString(), texts.contains("20 Maj"));
        }

        NewMotiChildFragment kosovo = tab(moti, 0);
        RecyclerView list = kosovo.getBinding().fcmWeatherRecyclerView;
        // Position 0 is the city header; tapping it opens the picker dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 1, the second city. No item view is needed, so null is passed.
        picker.getListView().performItemClick(null, 1, 1);
        AppTestSupport.settle();

        // The header and the values now belong to the picked city.
        assertEquals("Prizren", header(kosovo));
        List<String> texts = texts(home, kosovo.getView());
        assertTrue(texts.contains("Ndjehet si: 18°"));
        assertTrue(texts.contains("27°"));
    }

    @Test
    public void defaultCityRulesAndNoForecastState() throws Exception {
        File data = copySample();
        Path weather = data.toPath().resolve("app/weather.json");
        // The replacements are literal, so they must match weather.json's spacing exactly; a
        // mismatch changes nothing. One country gets a known city and the other an unknown one.
        String json = new String(Files.readAllBytes(weather), StandardCharsets.UTF_8)
                .replace("\"defaultCity\": \"prishtina\"", "\"defaultCity\": \"prizren\"")
                .replace("\"defaultCity\": \"tirana\"", "\"defaultCity\": \"berat\"");
        Files.write(weather, json.getBytes(StandardCharsets.UTF_8));
        // Shkup's forecast now reports a failed result with empty data.
        Files.write(data.toPath().resolve("app/forecast/shkup.json"),
                "{\"result\":\"failed\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        AppTestSupport.serve(data);
        try {
            HomeActivity home = (HomeActivity) AppTestSupport.launch();
            home.getBinding().drawerMoti.performClick();
            AppTestSupport.settle();
            MotiFragment moti = (MotiFragment) StartTest.shown(home);
            // Called only for its layout, so that position 0 of each tab is bound before header
            // reads it.
            texts(home, moti.getView());

            // The default city is found by its req; an unknown one falls back to the first city.
            assertEquals("Prizren", header(tab(moti, 0)));
            assertEquals("Tiranë", header(tab(moti, 1)));
            // A forecast that did not succeed: no list, the error message instead.
            NewMotiChildFragment macedonia = tab(moti, 2);
            // The failed tab shows its error message and hides the list.
            assertEquals(View.VISIBLE, macedonia.getBinding().errorMessage.getVisibility());
            assertEquals(View.GONE, macedonia.getBinding().fcmWeatherRecyclerView.getVisibility());
        } finally {
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    @Test
    public void startCountryFallsBackToFirstAndPushPicksTheTab() throws Exception {
        // A stored start country that no tab has opens the first tab.
        CommonUtils.setIndexOfStartWeatherCountry(RuntimeEnvironment.getApplication(), 5);
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        home.getBinding().drawerMoti.performClick();
        AppTestSupport.settle();
        MotiFragment moti = (MotiFragment) StartTest.shown(home);
        assertEquals(0, moti.getBinding().viewpager.getCurrentItem());

        // The MotiScreen push opens the tab of its index.
        new Navigator(home).showMotiFragmentWithPushData("2");
        AppTestSupport.settle();
        // Read again from the activity, so the assertions check the fragment now shown.
        moti = (MotiFragment) StartTest.shown(home);
        assertEquals(2, moti.getBinding().viewpager.getCurrentItem());
        assertEquals(2, moti.getBinding().tabs.getSelectedTabPosition());
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void tabletShowsTodayAndTomorrowSideBySide() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        home.getBinding().drawerMoti.performClick();
        AppTestSupport.settle();
        NewMotiChildFragment kosovo = tab((MotiFragment) StartTest.shown(home), 0);
        List<String> texts = texts(home, kosovo.getView());
        assertEquals("Prishtinë", header(kosovo));
        // Today's and tomorrow's hours in one row, then the seven days.
        assertTrue(texts.contains("Feels like 12"));
        assertTrue(texts.contains("Feels like 9"));
        // One table row holds both days' hours, followed by seven tablet day rows.
        assertEquals(1, count(kosovo, MotiTableTabletViewHolder.class));
        assertEquals(7, count(kosovo, MotiRowTabletViewHolder.class));
        assertTrue(texts.contains("20 Maj"));
    }

    private File copySample() throws Exception {
        // newFolder fails if the folder exists, so this is called at most once per test.
        File copy = temp.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), copy.toPath());
        return copy;
    }

    private static NewMotiChildFragment tab(MotiFragment moti, int index) {
        // The tag has the form android:switcher:<pager id>:<index>. A tab whose fragment has not
        // been created yet gives null.
        return (NewMotiChildFragment) moti.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + moti.getBinding().viewpager.getId() + ":" + index);
    }

    /** How many rows of the list the holder class shows. */
    private static int count(NewMotiChildFragment tab, Class<?> holderClass) {
        RecyclerView list = tab.getBinding().fcmWeatherRecyclerView;
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // An unbound position gives a null holder, which never matches, so only laid-out rows
            // are counted; texts is called first for that reason.
            count += holderClass.isInstance(list.findViewHolderForAdapterPosition(i)) ? 1 : 0;
        }
        return count;
    }

    /** The city name in the list's first header (the one that opens the picker). */
    private static String header(NewMotiChildFragment tab) {
        RecyclerView list = tab.getBinding().fcmWeatherRecyclerView;
        // Position 0 must already be bound, or this throws a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imhHeaderTextView)).getText().toString();
    }

    /** Lays the screen out tall enough for every row and returns the texts shown under view. */
    private static List<String> texts(HomeActivity home, View view) {
        View root = home.getWindow().getDecorView();
        // A 480 by 20000 window is measured and laid out exactly, tall enough that the lists lay
        // out every row instead of only the first screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 20000);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are invisible or gone are skipped together with their children, so a hidden
        // error message adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
