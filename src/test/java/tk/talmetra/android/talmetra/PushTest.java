/*
 * Tests push handling through the OneSignal classes the app uses. A push delivered while the app
 * is in front starts ShowPopUp. A push opened from the tray starts HomeActivity, which routes by
 * the push's type to one of its screens or to another activity. The whole class is served one
 * modified copy of the sample data whose location answer names another city and timezone, so the
 * user tags read in the last test can only come from this run's look-up. Pushes whose data is not
 * JSON, or that lack a needed field, must open nothing.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.onesignal.OneSignal;
import com.onesignal.notifications.INotification;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.pushnotifications.ShowPopUp;

/** Pushes delivered through the OneSignal stand-in, shown in front or opened from the tray. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A class rule keeps the folder for the whole class, because the server serves it to every
     * test.
     */
    @ClassRule
    public static final TemporaryFolder TEMP = new TemporaryFolder();

    /** The sample with another place in the ip-api answer, so the tags can only come from this run's look-up. */
    @BeforeClass
    public static void serve() throws Exception {
        File data = TEMP.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        File ipApi = new File(data, "ip-api.json");
        // Only the city string and the timezone are replaced; the country is left unchanged, which
        // the tags test relies on.
        String answer = new String(Files.readAllBytes(ipApi.toPath()), StandardCharsets.UTF_8)
                .replace("\"Tirana\"", "\"Shkoder\"").replace("Europe/Tirane", "Europe/Shkoder");
        Files.write(ipApi.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        AppTestSupport.serve(data);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /** The push arrives while the app is in the background, and the user taps it in the tray. */
    private static Activity open(String additionalData) throws Exception {
        // Application.activityPaused is called before delivery so the push arrives with the app in
        // the background. Opening the push then records a started activity, which is started and
        // settled so its routing runs.
        AppTestSupport.prepareHost();
        Application.activityPaused();
        INotification notification = OneSignal.deliverNotification("Talmetra", "Lajm", additionalData);
        OneSignal.openNotification(notification);
        Activity activity = AppTestSupport.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppTestSupport.settle();
        return activity;
    }

    @Test
    public void openedRadioPushSelectsTheRadioAtItsIndex() throws Exception {
        // A radioScreen push shows the Radio screen and then starts the player at the pushed
        // index, here 1, together with the radio list; the test checks that the item at that index
        // is the expected radio.
        HomeActivity home = (HomeActivity) open("{\"type\":\"radioScreen\",\"index\":\"1\"}");
        assertTrue(StartTest.shown(home) instanceof RadioFragment);
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, -1));
        List<?> radios = (List<?>) player.getSerializableExtra(AudioPlayerActivity.ITEMS_KEY);
        assertEquals("Radio Kosova", ((RadioModel) radios.get(1)).getRadioName());
    }

    @Test
    public void openedPushesOpenTheScreenOfTheirType() throws Exception {
        // A Lajme push shows Lajme with its ViewPager on the page given by the pushed index, here
        // 2.
        HomeActivity home = (HomeActivity) open("{\"type\":\"Lajme\",\"index\":\"2\"}");
        assertTrue(StartTest.shown(home) instanceof LajmeFragment);
        assertEquals(2, ((ViewPager) StartTest.shown(home).requireView().findViewById(R.id.viewpager)).getCurrentItem());

        // A POPUPScreen push starts WebPopupActivity with the pushed link as its URL.
        home = (HomeActivity) open("{\"type\":\"POPUPScreen\",\"link\":\"https://lajme.example/popup\"}");
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(WebPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("https://lajme.example/popup", popup.getStringExtra(WebPopupActivity.WEB_POPUP_URL));

        // A link push without its url opens nothing and crashes nothing.
        home = (HomeActivity) open("{\"type\":\"link\"}");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pushWithAlertInFrontShowsThePopup() throws Exception {
        // With an activity launched, the push is delivered while the app is in front, so ShowPopUp
        // is started. Its text is the app name, a colon and the push body.
        AppTestSupport.launch();
        OneSignal.deliverNotification("Talmetra", "Sot ne Tirane", "{\"type\":\"Lajme\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowPopUp.class.getName(), next.getComponent().getClassName());
        Activity popup = AppTestSupport.start(next);
        String text = ((TextView) popup.findViewById(R.id.popupDialogText)).getText().toString();
        assertEquals(popup.getString(R.string.app_name) + ": Sot ne Tirane", text);

        // OK leads to HomeActivity with the push data and records the open.
        popup.findViewById(R.id.popupOkButton).performClick();
        // OK passes the additional data on unchanged in PUSH_DATA and counts one open in the
        // OneSignalOpens preferences.
        Intent home = shadowOf(popup).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("{\"type\":\"Lajme\"}", home.getStringExtra("PUSH_DATA"));
        assertEquals(1, popup.getSharedPreferences("OneSignalOpens", 0).getInt("opened_notifications_count", 0));
    }

    @Test
    public void pushThatIsNotJsonIsDropped() throws Exception {
        AppTestSupport.prepareHost();
        Application.activityPaused();
        // Additional data that fails to parse makes deliverNotification return null, and no
        // activity is started.
        assertNull(OneSignal.deliverNotification("Talmetra", "Lajm", "{type: radioScreen"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Push data that reaches HomeActivity unparsed leads nowhere and crashes nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("PUSH_DATA", "not json");
        // Push data that reaches HomeActivity without being JSON must be ignored without starting
        // anything.
        HomeActivity home = (HomeActivity) AppTestSupport.start(intent);
        AppTestSupport.settle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void tagsComeFromTheIpLookUp() throws Exception {
        // Settling lets the app's location look-up finish before the tags are read. The city and
        // timezone show that the modified answer was used, while the country stays as in the
        // sample.
        AppTestSupport.settle();
        Map<String, String> tags = OneSignal.getUser().getTags();
        assertEquals("Shkoder", tags.get("city"));
        assertEquals("Albania", tags.get("country"));
        assertEquals("Europe/Shkoder", tags.get("timezone"));
    }
}
