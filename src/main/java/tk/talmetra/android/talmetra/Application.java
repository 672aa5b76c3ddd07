/*
 * Process-wide Application that runs startup in onCreate: it wraps the uncaught-exception handler,
 * gives WebView its own data directory in secondary processes, initializes managers and a process
 * lifecycle observer, installs an HTTP response cache, and starts OneSignal. It then requests
 * IP-based location data, turns it into OneSignal tags and an ad country code, and initializes
 * image loading and casting. Static state, namely the app context and an activity-visibility flag,
 * is exposed through static accessors, and activities keep the flag current by calling
 * activityPaused and activityResumed.
 */
package tk.talmetra.android.talmetra;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.onesignal.OneSignal;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.chromecast.CastHelper;
import tk.talmetra.android.talmetra.config.ImageLoaderConfig;
import tk.talmetra.android.talmetra.custom.BackgroundManager;
import tk.talmetra.android.talmetra.custom.CustomUncaughtExceptionHandler;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;
import tk.talmetra.android.talmetra.listeners.AppLifecycleListener;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.pushnotifications.PushServiceMessage;

public class Application extends android.app.Application {

    /**
     * Null until onCreate reaches its assignment, which comes after several other startup steps.
     */
    public static Context appContext;

    private static final String ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static final String ONE_SIGNAL_CITY_TAG = "city";
    private static final String ONE_SIGNAL_COUNTRY_TAG = "country";
    private static final String ONE_SIGNAL_TIMEZONE_TAG = "timezone";
    private static final String KEY_COUNTRY_CODE = "countryCode";
    private static final String TAG = "OneSignal";

    /**
     * False until activityResumed is first called; afterwards it holds the outcome of the last
     * pause or resume call.
     */
    private static boolean activityVisible;

    private boolean isHandlingPushNotification = false;

    /**
     * Must be set before setupLifecycleListener registers it, and onCreate keeps that order.
     */
    AppLifecycleListener appLifecycleListener;

    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    private void enableHttpResponseCache() {
        try {
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
            File httpCacheDir = new File(getCacheDir(), "http");
            // Found by reflection, with a null receiver because install is static; any failure to
            // find or call it ends in the catch, which only logs, and startup goes on without a
            // cache.
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, httpCacheSize);
        } catch (Exception httpResponseCacheNotAvailable) {
            Log.d("Example Portal", "HTTP response cache is unavailable.");
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Matches this process's pid against the running processes; it returns null for a null
     * context, a null or empty list, or no match.
     */
    public static String getProcessName(Context context) {
        if (context == null)
            return null;
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                manager.getRunningAppProcesses();
        if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    private void handleNightModeUIUpdates(@NonNull Configuration newConfig) {
        // Below Android Q nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        // Example: uiMode 0x21 masked with UI_MODE_NIGHT_MASK (0x30) gives 0x20,
        // UI_MODE_NIGHT_YES; an undefined value matches neither case and leaves the default mode
        // as it was.
        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("NightMode", String.valueOf(nightMode));
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    private boolean isMainProcess() {
        // Also false when getProcessName returns null.
        return Objects.equals(getPackageName(), getProcessName(this));
    }

    private void sendUserInfo() {
        OkHttpManager.getInstance().sendNoRedirectAsyncRequest("http://ip-api.com/json", new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failed request clears any earlier country code.
                AdsHelper.INSTANCE.setCountryCode(null);
                Log.d(TAG, "Get info request failed");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx response skips all of this and leaves the country code unchanged.
                if (response.isSuccessful()) {
                    try {
                        HashMap<String, String> keysMap = new HashMap<>();
                        JSONObject bodyObject = new JSONObject(response.body().string());
                        if (bodyObject.has(ONE_SIGNAL_CITY_TAG)) {
                            keysMap.put(ONE_SIGNAL_CITY_TAG, bodyObject.getString(ONE_SIGNAL_CITY_TAG));
                        }
                        if (bodyObject.has(ONE_SIGNAL_COUNTRY_TAG)) {
                            keysMap.put(ONE_SIGNAL_COUNTRY_TAG, bodyObject.getString(ONE_SIGNAL_COUNTRY_TAG));
                        }
                        if (bodyObject.has(ONE_SIGNAL_TIMEZONE_TAG)) {
                            keysMap.put(ONE_SIGNAL_TIMEZONE_TAG, bodyObject.getString(ONE_SIGNAL_TIMEZONE_TAG));
                        }
                        // Tags are sent only if at least one of city, country or timezone is
                        // present; countryCode is a separate field used for ads.
                        if (keysMap.size() > 0) {
                            OneSignal.getUser().addTags(keysMap);
                        }
                        if (bodyObject.has(KEY_COUNTRY_CODE)) {
                            String countryCode = bodyObject.getString(KEY_COUNTRY_CODE);
                            AdsHelper.INSTANCE.setCountryCode(countryCode);
                        }
                    } catch (JSONException e) {
                        // Tags added above stay in place if parsing fails later. For example, a
                        // valid body with a non-string countryCode sends the tags first, then
                        // clears the country code here.
                        AdsHelper.INSTANCE.setCountryCode(null);
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void setupLifecycleListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public boolean isHandlingPushNotification() {
        return isHandlingPushNotification;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleNightModeUIUpdates(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The previous handler is read before being replaced, so the wrapper receives the handler
        // that was in place before.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(defaultUncaughtExceptionHandler));

        // On P and later each process must use its own WebView data directory, and the suffix has
        // to be set before any WebView is used in the process, so this comes early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            String packageName = getPackageName();
            // A null process name also takes this branch, because equals(null) is false.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        ManagersFactory.setContext(this);
        initFlurry();
        appLifecycleListener = new AppLifecycleListener();
        setupLifecycleListener();

        enableHttpResponseCache();

        BackgroundManager.init(this);

        // Assigned only here, so getAppContext returns null in any code run by the steps above.
        appContext = this;

        // Consent is marked required and then given before initWithContext, so the SDK starts with
        // consent already granted.
        OneSignal.setConsentRequired(true);
        OneSignal.setConsentGiven(true);
        OneSignal.initWithContext(this, ONE_SIGNAL_APP_ID);

        new PushServiceMessage(this);
        // Comes after OneSignal init because the response handler calls
        // OneSignal.getUser().addTags.
        sendUserInfo();
        ImageLoaderConfig.initImageLoader(this);
        CastHelper.init(this);
    }

    public void setHandlingPushNotification(boolean handlingPushNotification) {
        isHandlingPushNotification = handlingPushNotification;
    }

    private void initFlurry() {
    }

}
