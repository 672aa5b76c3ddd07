/*
 * Robolectric tests of the consent flow and of ad placement in the Lajme screen, run against a
 * served copy of the sample data whose geolocation answer is switched to Germany. Each test
 * simulates fresh process starts by resetting AdsHelper's static flags through reflection, while
 * keeping stored preferences. openLajme drives consent and navigation, and the helpers then
 * inspect the banner container and the Kryesore list. Ads count as shown only when a NimbusAdView
 * holds a child, which separates a filled slot from an empty one.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.inmobi.cmp.presentation.components.CmpActivity;
import com.valtator.Nimbus;
import com.valtator.render.NimbusAdView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.fragments.KryesoreFragment;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;

/** The consent dialog, the Lajme banner and the native ad rows of Kryesore. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A class rule, so the edited data folder made in serve exists for every test in the class and
     * is deleted after the last.
     */
    @ClassRule
    public static final TemporaryFolder TEMP = new TemporaryFolder();

    /**
     * The edited copy that every test is served from; adUnitsShiftByTheAdsBeforeThem also copies
     * it and then serves it again.
     */
    private static File data;

    /** The caller is placed in Germany, where GDPR applies. */
    @BeforeClass
    public static void serve() throws Exception {
        data = TEMP.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        // Each quoted value is replaced whole, so only the country, code, city and time zone
        // fields change.
        File ipApi = new File(data, "ip-api.json");
        String answer = new String(Files.readAllBytes(ipApi.toPath()), StandardCharsets.UTF_8)
                .replace("\"Albania\"", "\"Germany\"").replace("\"AL\"", "\"DE\"")
                .replace("\"Tirana\"", "\"Berlin\"").replace("Europe/Tirane", "Europe/Berlin");
        Files.write(ipApi.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        // Serving starts only after the file is rewritten, so the first geolocation lookup already
        // sees Germany.
        AppTestSupport.serve(data);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /** A new start of the app's process: the ads SDKs are started again, the stored preferences stay. */
    private static Activity start() throws Exception {
        // Settling first lets the previous activity's pending network and main-thread work finish
        // before the static flags are reset.
        AppTestSupport.settle();
        // Clearing both flags makes AdsHelper initialise the SDKs and decide on consent again, as
        // after a process restart.
        for (String name : new String[]{"initialized", "consentAsked"}) {
            Field field = AdsHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, false);
        }
        return AppTestSupport.launch();
    }

    private static void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
    }

    /** The first start asks for consent; once it is given, the next start shows HomeActivity. */
    private static Fragment openLajme() throws Exception {
        Activity first = start();
        // A later call in the same test finds consent already stored, goes straight to
        // HomeActivity and skips this branch.
        if (first instanceof CmpActivity) {
            accept();
            first = start();
        }
        // The cast fails if the start after accepting still lands on the consent screen.
        HomeActivity home = (HomeActivity) first;
        home.getBinding().drawerLajme.performClick();
        AppTestSupport.settle();
        return StartTest.shown(home);
    }

    /**
     * Lajme keeps its tabs as child fragments, so the list is reached through the child fragment
     * manager; without a Kryesore child the test fails.
     */
    private static RecyclerView kryesoreList(Fragment lajme) {
        for (Fragment child : lajme.getChildFragmentManager().getFragments()) {
            if (child instanceof KryesoreFragment) {
                return ((KryesoreFragment) child).getBinding().recView;
            }
        }
        throw new AssertionError("no Kryesore tab");
    }

    /**
     * Collects adapter positions, not visible children, so off-screen ad rows count too.
     */
    private static List<Integer> adRows(RecyclerView list) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == BaseMaxAdAdapter.AD_VIEW_TYPE) {
                rows.add(i);
            }
        }
        return rows;
    }

    /** The row the list shows at position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static ViewGroup row(RecyclerView list, int position) {
        // The unchecked cast allows createViewHolder and bindViewHolder to be called with the
        // adapter's holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder is bound outside the recycler, so the row is checked even when position 2
        // has not been laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (ViewGroup) holder.itemView;
    }

    /**
     * Counts filled ad views in the tree. An empty NimbusAdView adds 0, and recursion stops at a
     * filled one, so a nested view is not counted twice.
     */
    private static int adViews(ViewGroup group) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NimbusAdView && ((NimbusAdView) child).getChildCount() > 0) {
                count++;
            } else if (child instanceof ViewGroup) {
                count += adViews((ViewGroup) child);
            }
        }
        return count;
    }

    @Test
    public void consentIsAskedWhereTheRuleSaysAndAcceptingRecordsIt() throws Exception {
        // The rule asks on the start where the present count is 1: the first one.
        assertTrue(start() instanceof CmpActivity);
        // The present count is 1 on the first start, the start on which the rule asks.
        assertEquals(1, CommonUtils.getAppPresentsCount(RuntimeEnvironment.getApplication()));
        // True only because serve rewrote the geolocation answer to Germany.
        assertTrue(CommonUtils.getIsGDPRApplicable(RuntimeEnvironment.getApplication()));
        accept();
        // The TCF keys are read from the default shared preferences file, which is named after the
        // package.
        SharedPreferences consent = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        assertNotNull(consent.getString("IABTCF_TCString", null));
        // One character per TCF purpose, and all eleven are '1' after accepting everything.
        assertEquals("11111111111", consent.getString("IABTCF_PurposeConsents", null));

        // A second start finds the stored consent and opens the home screen directly.
        assertTrue(start() instanceof HomeActivity);
    }

    @Test
    public void lajmeHoldsABannerAndKryesoreNativeAdRows() throws Exception {
        Fragment lajme = openLajme();
        FrameLayout banner = lajme.requireView().findViewById(R.id.lajmeBannerContainer);
        assertEquals(1, adViews(banner));
        // Kryesore -> Tjera -> Kryesore: each banner replaces the other's, one ad view remains.
        TabLayout tabs = lajme.requireView().findViewById(R.id.tabs);
        for (int tab : new int[]{1, 0}) {
            tabs.getTabAt(tab).select();
            AppTestSupport.settle();
        }
        // Switching tabs twice must leave one child, so the banner of each tab replaces the
        // previous one rather than stacking.
        assertEquals(1, banner.getChildCount());
        assertEquals(1, adViews(banner));

        RecyclerView list = kryesoreList(lajme);
        // Six news: the only ad unit at or below the list's size is the one at position 2.
        assertEquals(List.of(2), adRows(list));
        // There are 6 news rows plus 1 ad row, giving 7 items.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(1, adViews(row(list, 2)));
    }

    @Test
    public void adUnitsShiftByTheAdsBeforeThem() throws Exception {
        // Twenty news: units at 2, 9 and 19, each moved down by the ad rows above it.
        File many = TEMP.newFolder();
        AppTestSupport.copyTree(data.toPath(), many.toPath());
        String xml = new String(Files.readAllBytes(new File(data, "app/news.xml").toPath()), StandardCharsets.UTF_8);
        // One news element, from its indent to the newline after its closing tag; the tag is
        // assumed to end with a newline.
        String item = xml.substring(xml.indexOf("  <news "), xml.indexOf("</news>") + "</news>\n".length());
        // The header up to the first news element carries the opening root element, which the
        // closing tag appended below matches.
        StringBuilder news = new StringBuilder(xml.substring(0, xml.indexOf("  <news ")));
        for (int i = 0; i < 20; i++) {
            news.append(item);
        }
        Files.write(new File(many, "app/news.xml").toPath(), news.append("</newsList>\n").toString().getBytes(StandardCharsets.UTF_8));
        AppTestSupport.serve(many);
        try {
            // Units at news positions 2, 9 and 19 land at 2+0, 9+1 and 19+2 once the earlier ad
            // rows are counted, giving 23 rows in all.
            assertEquals(List.of(2, 10, 21), adRows(kryesoreList(openLajme())));
        } finally {
            // Restores the shared folder even when the assertion fails, so later tests in the
            // class are served the six-news data.
            AppTestSupport.serve(data);
        }
    }

    @Test
    public void noFillLeavesTheContainersEmpty() throws Exception {
        // noFill is static, so the finally block resets it; otherwise tests that run later would
        // also get no ads.
        Nimbus.noFill = true;
        try {
            Fragment lajme = openLajme();
            assertEquals(0, adViews(lajme.requireView().findViewById(R.id.lajmeBannerContainer)));
            RecyclerView list = kryesoreList(lajme);
            // Without a fill the position is still reserved as an ad row.
            assertEquals(List.of(2), adRows(list));
            ViewGroup adRow = row(list, 2);
            assertEquals(0, adViews(adRow));
            // The row's title is hidden when no ad loaded.
            assertFalse(adRow.findViewById(R.id.ialTitle).getVisibility() == View.VISIBLE);
        } finally {
            Nimbus.noFill = false;
        }
    }
}
