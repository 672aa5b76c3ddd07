/*
 * Splash flow with two entry points. As the launcher, it waits and then starts HomeActivity. When
 * checkAndShowSplashIfNeeded starts it with the return flag, it only covers the current activity
 * for the same time. A static isShowing flag, shared by all instances, stops a second splash from
 * being stacked on the first. The close timer is posted in onResume and removed in onPause, so the
 * full delay restarts whenever the splash comes back to the front.
 */
package tk.talmetra.android.talmetra.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.BackgroundManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;

/**
 * The launcher: shows the splash image briefly, then opens HomeActivity and closes. BaseActivity
 * also starts it when the app comes back from the background; then it only shows the splash and
 * closes, so the activity the user was on comes back.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before closeSplash runs: 1500 ms, which is 1.5 seconds.
     */
    private static final long SPLASH_DURATION = 1500;
    private static final String RETURN_FROM_BACKGROUND_KEY = "returnFromBackground";

    /**
     * True from the moment a splash is asked for until it is destroyed. The activity under the
     * splash resumes before the splash is destroyed, so it does not ask for a second one.
     */
    private static boolean isShowing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeRunnable = this::closeSplash;

    public static boolean shouldSplashAppear(Activity activity) {
        return !isShowing && !(activity instanceof SplashScreenActivity);
    }

    public static void checkAndShowSplashIfNeeded(Activity activity) {
        if (!shouldSplashAppear(activity)) return;
        // Set before startActivity because the new activity is only created later; a second call
        // made before then already sees true and returns.
        isShowing = true;
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        intent.putExtra(RETURN_FROM_BACKGROUND_KEY, true);
        activity.startActivity(intent);
        // Passing 0, 0 removes the transition animation, so the splash appears without a slide.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here as well, because the launcher path arrives without going through
        // checkAndShowSplashIfNeeded.
        isShowing = true;
        // Each presentation of the app is counted; ConsentUtils asks for consent on the first one.
        CommonUtils.setAppPresentCount(this);
        setContentView(R.layout.activity_splashscreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(closeRunnable, SPLASH_DURATION);
    }

    @Override
    public void onPause() {
        // Removing the callback means a paused splash never closes itself or opens HomeActivity in
        // the background; onResume then posts a fresh 1500 ms delay.
        handler.removeCallbacks(closeRunnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        isShowing = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The splash closes by itself.
    }

    private void closeSplash() {
        // The app counts as in front from here, so the next activity does not show the splash again.
        BackgroundManager.setLastForegroundAppTime();
        // When the flag is false (the launcher case), HomeActivity opens; when it is true, the
        // splash only finishes, so the activity underneath shows again.
        if (!getIntent().getBooleanExtra(RETURN_FROM_BACKGROUND_KEY, false)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
        // Called after finish so that the closing of the splash is not animated.
        overridePendingTransition(0, 0);
    }
}
