/*
 * Starts the app under Robolectric against a sample-data server, which is set up once for the
 * class and shut down after it, and then checks which fragment sits in the main container. One
 * check covers the launch state. The other clicks every drawer row in turn on a single
 * HomeActivity, so each assertion sees the screen that replaced the one the row before it opened.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.databinding.ActivityHomeBinding;
import tk.talmetra.android.talmetra.fragments.BallinaFragment;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.MotiFragment;
import tk.talmetra.android.talmetra.fragments.NewVideoFragment;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.fragments.SettingsFragment;

/** The launcher opens HomeActivity on its start screen, and each drawer entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /**
     * Reads the fragment now in the main container. WidgetTest calls this too, so it stays
     * package-visible and static.
     */
    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    @Test
    public void launcherOpensHomeOnBallina() throws Exception {
        Activity activity = AppTestSupport.launch();
        assertTrue(activity instanceof HomeActivity);
        HomeActivity home = (HomeActivity) activity;
        assertTrue(shown(home) instanceof BallinaFragment);
        assertTrue(home.getDrawerLayout() != null);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        ActivityHomeBinding binding = home.getBinding();
        // Each row pairs a drawer view with the fragment class it must bring up. Ballina comes
        // last, so the loop also proves a return to the start screen after another screen was
        // shown.
        Object[][] entries = {
                {binding.drawerLajme, LajmeFragment.class},
                {binding.drawerRadio, RadioFragment.class},
                {binding.drawerVideo, NewVideoFragment.class},
                {binding.drawerMoti, MotiFragment.class},
                {binding.drawerSettings, SettingsFragment.class},
                {binding.drawerBalina, BallinaFragment.class},
        };
        for (Object[] entry : entries) {
            ((android.view.View) entry[0]).performClick();
            // The check comes after settle so that the work the click queued has run. Before that,
            // the container may still hold the previous screen.
            AppTestSupport.settle();
            assertEquals(entry[1], shown(home).getClass());
        }
    }
}
