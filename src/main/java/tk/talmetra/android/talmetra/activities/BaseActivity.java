package tk.talmetra.android.talmetra.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;
import tk.talmetra.android.talmetra.custom.BackgroundManager;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;

/**
 * The base activity of the app activities.
 * This layer is used to do things like track the current activity and show the splash screen when returning from background.
 */
public class BaseActivity extends AppCompatActivity {

    public AnalyticsTrackerManager analyticsTrackerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before any subclass onCreate runs, because onResume dereferences it without a
        // null check.
        analyticsTrackerManager = ManagersFactory.getAnalyticsTrackerManager();
    }

    // set app paused for background detection
    @Override
    public void onPause() {
        super.onPause();
        Application.activityPaused();
    }


    @Override
    public void onResume() {
        // Background state is read before activityResumed can change it; calling that first would
        // hide a return from background.
        boolean isAppInBackground = BackgroundManager.get(this).isBackground();
        boolean shouldSplashAppear = SplashScreenActivity.shouldSplashAppear(this);
        Application app = ((Application) Application.getAppContext());
        // A null app context counts as not handling a push notification, so the splash rules still
        // apply.
        boolean handlingPushNotification = !(app == null) && app.isHandlingPushNotification();

        // the app flags (boolean property) whether the current activity is the result of a push notification action.
        // if app recovered from background but handling a notification => skip splash screen.
        if (isAppInBackground && shouldSplashAppear && !handlingPushNotification) {
            // When the splash is shown, activityResumed is not called here.
            SplashScreenActivity.checkAndShowSplashIfNeeded(this);
        } else {
            Application.activityResumed();
        }

        // The push flag is cleared on every resume, so it only affects the first resume after the
        // notification.
        if (!(app == null)) {
            app.setHandlingPushNotification(false);
        }

        // Set on every resume so the tracker always points at the activity in the foreground.
        analyticsTrackerManager.setCurrentActivity(this);

        super.onResume();
    }
}
