/*
 * Robolectric tests that open Settings from the drawer and click rows of its ListView by fixed
 * position, checking choice dialogs, cache clearing, share and mail intents, web popups and how
 * many rows there are. Row detail text is read only after the whole window has been laid out, so
 * that each row's view exists. Activities that rows start are read from the app-wide queue, which
 * is drained first so that each started() returns that row's own intent. The second test serves a
 * copy of the data without the weather feed and turns on consent, to check the extra rows and a
 * country list that fails to load.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.bumptech.glide.Glide;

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
import org.robolectric.shadows.ShadowToast;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.fragments.MotiFragment;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.misc.ads.ConsentUtils;
import tk.talmetra.android.talmetra.utils.ContextUtils;

/** The Settings screen, every row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Holds the copy of the data tree without weather.json. JUnit deletes it after each test.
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

    @Before
    public void freshProcess() {
        // Statics of the app's process, which Robolectric keeps from one test to the next.
        CommonUtils.MOTI_COUNTRIES = null;
        // Without these resets, countries loaded by an earlier test would fill the weather row
        // even when weather.json is missing.
        Glide.tearDown();
    }

    @Test
    public void everyRowDoesWhatItSays() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        ListView list = openSettings(home);

        // Start screen: Radio.
        list.performItemClick(null, 1, 1);
        choose(2);
        assertEquals("Radio", detail(home, list, 1));
        // Weather start country: the second one.
        assertEquals("Kosovë", detail(home, list, 2));
        list.performItemClick(null, 2, 2);
        choose(1);
        assertEquals("Shqipëri", detail(home, list, 2));

        // Clear cache: the image disk cache is emptied.
        File diskCache = new File(home.getCacheDir(), "image_manager_disk_cache");
        diskCache.mkdirs();
        File cached = new File(diskCache, "cached-image.0");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        list.performItemClick(null, 3, 3);
        // the clear runs on GlideUtils' own thread
        for (int i = 0; i < 20 && cached.exists(); i++) {
            AppTestSupport.settle();
        }
        assertFalse(cached.exists());
        assertEquals(home.getString(R.string.cacheCleared), ShadowToast.getTextOfLatestToast());

        // Share and contact: mails through the chooser.
        drainStarted();
        list.performItemClick(null, 5, 5);
        // Share and contact go through a chooser, which carries the real intent in EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ContextUtils.getEmailSubject(home), share.getStringExtra(Intent.EXTRA_SUBJECT));
        list.performItemClick(null, 6, 6);
        Intent contact = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", contact.getType());
        assertEquals("info@talmetra.tk", contact.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject must contain the app's version name.
        assertTrue(contact.getStringExtra(Intent.EXTRA_SUBJECT).contains("6.13.0"));

        // Facebook, Twitter, About, Privacy, Terms: the web popup on their address.
        String[] urls = {"https://www.facebook.com/talmetra", "https://twitter.com/talmetra",
                CommonUtils.SETTINGS_ABOUT_URL, CommonUtils.SETTINGS_PRIVACY_URL, CommonUtils.SETTINGS_TOS_URL};
        // Rows 7 to 11 line up with urls[row - 7].
        for (int row = 7; row <= 11; row++) {
            list.performItemClick(null, row, row);
            Intent popup = started();
            assertEquals(WebPopupActivity.class.getName(), popup.getComponent().getClassName());
            assertEquals(urls[row - 7], popup.getStringExtra(WebPopupActivity.WEB_POPUP_URL));
        }

        // The version row; no GDPR rows where GDPR does not apply (the sample's caller is in Albania).
        assertEquals(12, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("Version 6.13.0", ((TextView) home.findViewById(R.id.sfVersionTextView)).getText().toString());

        // The next start opens Radio; Moti opens on the second country.
        home.finish();
        home = (HomeActivity) AppTestSupport.launch();
        assertTrue(StartTest.shown(home) instanceof RadioFragment);
        home.getBinding().drawerMoti.performClick();
        AppTestSupport.settle();
        MotiFragment moti = (MotiFragment) StartTest.shown(home);
        assertEquals(1, moti.getBinding().viewpager.getCurrentItem());
        assertEquals("Shqipëri", moti.getBinding().tabs.getTabAt(moti.getBinding().tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void consentRowAndCountriesThatFailToLoad() throws Exception {
        File data = temp.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        // With the weather feed gone, the country list can't load.
        Files.delete(data.toPath().resolve("app/weather.json"));
        AppTestSupport.serve(data);
        try {
            HomeActivity home = (HomeActivity) AppTestSupport.launch();
            // The app was presented once before (CommonUtils' count); this start asks consent as in
            // a GDPR country, which loads the consent SDK.
            PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("app_present_count", 1).commit();
            ConsentUtils.INSTANCE.showGDPRDialogIfNeeded(true);
            AppTestSupport.settle();
            drainStarted();
            ListView list = openSettings(home);

            // The GDPR rows: the consent dialog again.
            assertEquals(14, list.getAdapter().getCount() - list.getFooterViewsCount());
            // Row 13, the last GDPR row, opens the consent SDK's activity.
            list.performItemClick(null, 13, 13);
            assertEquals("com.inmobi.cmp.presentation.components.CmpActivity", started().getComponent().getClassName());

            // No countries: the weather row stays empty, offers no dialog, and waits for the next visit.
            assertEquals("", detail(home, list, 2));
            // Clears the dialog record, so that a null latest dialog afterwards proves the row
            // opened none.
            ShadowDialog.reset();
            list.performItemClick(null, 2, 2);
            assertNull(ShadowDialog.getLatestDialog());
            // Restoring the feed and settling does not fill the open list. Only opening Settings
            // again shows the first country.
            AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath().resolve("app/weather.json"), data.toPath().resolve("app/weather.json"));
            AppTestSupport.settle();
            assertEquals("", detail(home, list, 2));
            list = openSettings(home);
            assertEquals("Kosovë", detail(home, list, 2));
        } finally {
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }

    private static ListView openSettings(HomeActivity home) {
        home.getBinding().drawerSettings.performClick();
        AppTestSupport.settle();
        return home.findViewById(R.id.settings_listview);
    }

    /** Checks the item of the open choice dialog and presses OK. */
    private static void choose(int item) {
        // Uses the latest dialog, so it must be called right after the click that opened the
        // choice.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
    }

    /** The detail text that the list shows on row. */
    private static String detail(HomeActivity home, ListView list, int row) {
        // Lays out the whole window at 480 by 4000, so every row is created. getChildAt(row) then
        // equals the row position while the list is unscrolled.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.settings_row_detail_textview)).getText().toString();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drainStarted() {
        // Each call removes one intent, so the loop ends when the queue is empty.
        while (started() != null) {
            // the activities the start opened
        }
    }
}
