/*
 * Counts the app's resumed activities through one lifecycle listener, registered once on the
 * Application, and stamps a shared time on every resume and pause. isBackground combines the two:
 * any resumed activity means foreground, otherwise the age of the last stamp decides.
 * setLastForegroundAppTime can also be called directly to make a later check see the app as just
 * in front.
 */
package tk.talmetra.android.talmetra.custom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Tells whether the app comes back from the background: no activity of the app is resumed and
 * the last one left the foreground more than BACKGROUND_DELAY_MS ago (or none was ever in front).
 * A switch between two activities of the app passes in far less time.
 */
public class BackgroundManager implements Application.ActivityLifecycleCallbacks {

    /**
     * An activity switch pauses one activity and resumes the next within this window, so the count
     * briefly hitting 0 does not read as background.
     */
    private static final long BACKGROUND_DELAY_MS = 1000;

    private static BackgroundManager instance;

    /**
     * When an activity of the app was last resumed or paused; 0 when never.
     */
    private static volatile long lastForegroundAppTime = 0;

    private int resumedActivities = 0;

    private BackgroundManager() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new BackgroundManager();
            // Registering only when the instance is new keeps every event from being counted
            // twice.
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static BackgroundManager get(Context context) {
        if (instance == null) {
            // Lazy init lets callers reach the manager before init was called, as long as the
            // context's application context is the Application.
            init((Application) context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Marks the app as in front now, for a start that must not count as a return from the
     * background.
     */
    public static void setLastForegroundAppTime() {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the delay
        // check.
        lastForegroundAppTime = SystemClock.elapsedRealtime();
    }

    public boolean isBackground() {
        if (resumedActivities > 0) {
            return false;
        }
        // Example: last pause at 50000 ms; a check at 50400 gives 400, not above 1000, so false; a
        // check at 52000 gives 2000, so true.
        return lastForegroundAppTime == 0
                || SystemClock.elapsedRealtime() - lastForegroundAppTime > BACKGROUND_DELAY_MS;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
        setLastForegroundAppTime();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Keeps the count from going negative when a pause arrives for a resume that was not
        // counted, as when the listener is registered while an activity is already resumed.
        if (resumedActivities > 0) {
            resumedActivities--;
        }
        setLastForegroundAppTime();
    }

    /**
     * The remaining callbacks are needed only to satisfy the interface; only resume and pause
     * affect the state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
