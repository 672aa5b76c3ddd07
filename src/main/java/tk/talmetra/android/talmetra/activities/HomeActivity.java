/*
 * Hosts the app's main screen: a navigation drawer with menu entries, an arrow beside the selected
 * entry, a web view showing a home page, and animated play indicators. Screen changes are
 * delegated to a Navigator, and every path through showArrowForSelectedFragment also stores the
 * chosen position in that Navigator so it can be restored on resume or after recreation. Push
 * notifications arrive as a JSON string in the PUSH_DATA extra, are parsed in startPushIntent and
 * are dispatched by type in handlePushPayload. EventBus messages from background threads are moved
 * onto the main thread to refresh the play indicators and the options menu. onCreate must create
 * the Navigator and set up the drawer before any start screen is shown.
 */
package tk.talmetra.android.talmetra.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.drawerlayout.widget.DrawerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.BackgroundManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.databinding.ActivityHomeBinding;
import tk.talmetra.android.talmetra.listeners.SectionClickListener;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.misc.ads.ConsentUtils;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.pushnotifications.PushServiceWrapper;
import tk.talmetra.android.talmetra.utils.NotificationUtils;

public class HomeActivity extends BaseVBActivity<ActivityHomeBinding> implements SectionClickListener {

    /**
     * Screen index of the Lajme section; 0 serves both as an index for showStartScreenWithIndex
     * and as a position for showArrowForSelectedFragment.
     */
    public static final int LAJME_FRAGMENT = 0;

    /**
     * Drawer web view, assigned in onCreate only when the binding exists, and reloaded with the
     * home URL on every resume.
     */
    private WebView webView;

    /**
     * Index of the last screen opened through showStartScreenWithIndex whose index fell within the
     * screen titles; stays -1 until then, which makes a logo click do nothing but close the
     * drawer.
     */
    private int lastSelectedScreen = -1;

    /**
     * Created in onCreate; every navigation method here relies on it, so it must exist before any
     * of them runs.
     */
    private Navigator navigator;



    /**
     * Routes a parsed push payload by its type, compared case-insensitively; an unknown or null
     * type only closes the drawer. For example, type "VideoScreen" with index "4" shows the video
     * screen with that index and moves the arrow to position 2.
     */
    private void handlePushPayload(String type, String link, String url, String name, String index) {
        if (getBinding() != null) {
            getBinding().mainDrawerLayout.closeDrawers();
        }

        // POPUP (link)
        if ("POPUPScreen".equalsIgnoreCase(type)) {
            navigator.showWebPopup(link);
        } else if ("link".equalsIgnoreCase(type)) {
            // A link push with no url does nothing; if no installed app can handle the view
            // intent, the exception is only logged.
            if (url != null) {
                Intent externalBrowserIntent = new Intent(Intent.ACTION_VIEW);
                externalBrowserIntent.setData(Uri.parse(url));
                try {
                    startActivity(externalBrowserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ("startRadio".equalsIgnoreCase(type)) {
            // Unlike radioScreen, which passes the index together with PUSH_INDEX, this passes the
            // push name together with PUSH_NAME.
            navigator.showRadioFragmentWithPushData(name, CommonUtils.PUSH_NAME);
            showArrowForSelectedFragment(1);
        } else if ("TVPlay".equalsIgnoreCase(type)) {
            // TVPlay and tvScreen take the same path and leave the selected arrow unchanged.
            navigator.showBallinaFragmentWithPushData(name);
        } else if ("mainScreen".equalsIgnoreCase(type)) {
            navigator.showBallinaFragmentWithPushData();
            showArrowForSelectedFragment(R.id.drawer_balina);
        } else if ("tvScreen".equalsIgnoreCase(type)) {
            navigator.showBallinaFragmentWithPushData(name);
        } else if ("Lajme".equalsIgnoreCase(type)) {
            navigator.showLajmeFragmentWithPushData(index);
            showArrowForSelectedFragment(LAJME_FRAGMENT);
        } else if ("VideoScreen".equalsIgnoreCase(type)) {
            navigator.showVideoFragmentWithPushData(index);
            showArrowForSelectedFragment(2);
        } else if ("radioScreen".equalsIgnoreCase(type)) {
            navigator.showRadioFragmentWithPushData(index, CommonUtils.PUSH_INDEX);
            showArrowForSelectedFragment(1);
        } else if ("MotiScreen".equalsIgnoreCase(type)) {
            navigator.showMotiFragmentWithPushData(index);
            showArrowForSelectedFragment(3);
        }
    }

    private void hideAllArrows() {
        if (getBinding() != null) {
            getBinding().ahLajmeArrow.setVisibility(View.GONE);
            getBinding().ahBallinaArrow.setVisibility(View.GONE);
            getBinding().ahRadioArrow.setVisibility(View.GONE);
            getBinding().ahVideoArrow.setVisibility(View.GONE);
            getBinding().ahKonfigArrow.setVisibility(View.GONE);
            getBinding().ahMotiArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for move events, so the web view's touch listener consumes drags and the
     * page cannot be scrolled, while taps and other events still reach it.
     */
    private static boolean isActionMove(View view, MotionEvent event) {
        return (event.getAction() == MotionEvent.ACTION_MOVE);
    }

    /**
     * Runs on the main thread when the timer finishes; it stops both indicators whatever is
     * playing and rebuilds the options menu.
     */
    private void onStopCastingUpdate() {
        if (getBinding() != null) {
            getBinding().homeLajmePlayIndicator.stopAnimating();
            getBinding().homeRadioPlayIndicator.stopAnimating();
        }
        invalidateOptionsMenu();
    }

    private void onPlayerIndicatorUpdate() {
        showPlayerIndicatorIfNeeded();
    }

    /**
     * Ballina is selected by its drawer view id rather than a small index, and it does not update
     * lastSelectedScreen.
     */
    private void onBallinaClick(View buttonView) {
        analyticsTrackerManager.trackMenuItemClick("Ballina");
        navigator.showBallinaFragment();
        showArrowForSelectedFragment(R.id.drawer_balina);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    private void onHomeClick(View buttonView) {
        showStartScreenWithIndex(LAJME_FRAGMENT);
        showArrowForSelectedFragment(LAJME_FRAGMENT);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    private void onRadioClick(View buttonView) {
        showStartScreenWithIndex(1);
        showArrowForSelectedFragment(1);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    private void onVideoClick(View buttonView) {
        showStartScreenWithIndex(2);
        showArrowForSelectedFragment(2);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    private void onMotiClick(View buttonView) {
        showStartScreenWithIndex(3);
        showArrowForSelectedFragment(3);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    private void onSettingsClick(View buttonView) {
        showStartScreenWithIndex(5);
        showArrowForSelectedFragment(5);
        getBinding().mainDrawerLayout.closeDrawers();
    }

    /**
     * Closes the drawer first and then reopens the last indexed screen, if one has been shown.
     */
    private void onLogoClick(View buttonView) {
        getBinding().mainDrawerLayout.closeDrawers();
        analyticsTrackerManager.trackDrawerMenuLogo();
        if (lastSelectedScreen != -1) {
            showStartScreenWithIndex(lastSelectedScreen);
        }
    }

    /**
     * Must run after the binding exists; each drawer entry is bound to its private handler through
     * a method reference.
     */
    private void setOnClickListeners() {
        getBinding().drawerBalina.setOnClickListener(this::onBallinaClick);
        getBinding().drawerLajme.setOnClickListener(this::onHomeClick);
        getBinding().drawerRadio.setOnClickListener(this::onRadioClick);
        getBinding().drawerVideo.setOnClickListener(this::onVideoClick);
        getBinding().drawerMoti.setOnClickListener(this::onMotiClick);
        getBinding().drawerSettings.setOnClickListener(this::onSettingsClick);
        getBinding().drawerLogo.setOnClickListener(this::onLogoClick);
    }

    // Static entry points for HomeClickHandler and HomeTaskRunnable.
    public static void onBallinaClick(HomeActivity activity, View view) {
        activity.onBallinaClick(view);
    }

    public static void onLajmeClick(HomeActivity activity, View view) {
        activity.onHomeClick(view);
    }

    public static void onRadioClick(HomeActivity activity, View view) {
        activity.onRadioClick(view);
    }

    public static void onVideoClick(HomeActivity activity, View view) {
        activity.onVideoClick(view);
    }

    public static void onMotiClick(HomeActivity activity, View view) {
        activity.onMotiClick(view);
    }

    public static void onSettingsClick(HomeActivity activity, View view) {
        activity.onSettingsClick(view);
    }

    public static void onLogoClick(HomeActivity activity, View view) {
        activity.onLogoClick(view);
    }

    public static void onPlayerIndicatorUpdate(HomeActivity activity) {
        activity.onPlayerIndicatorUpdate();
    }

    public static void onStopCastingUpdate(HomeActivity activity) {
        activity.onStopCastingUpdate();
    }

    /**
     * Shows the configured start screen unless the intent carries extras whose push type is
     * neither Link nor POPUPScreen. Each string extra is parsed as JSON and the last one parsed
     * wins; non-string extras read as null and are skipped. A parse failure ends the loop, leaving
     * the last good object, or an empty one if none parsed. An intent with no extras always falls
     * through to the start screen.
     */
    private void showStartFragmentIfNeeded(Intent intent) {
        JSONObject json;
        String type;
        if (intent.getExtras() != null) {
            type = null;
            json = null;
            try {
                json = new JSONObject();
                for (String key : intent.getExtras().keySet()) {
                    String value = intent.getExtras().getString(key);
                    if (value != null) {
                        json = new JSONObject(value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                if (!json.optString(CommonUtils.PUSH_TYPE, "").isEmpty()) {
                    type = json.optString(CommonUtils.PUSH_TYPE);
                }
            }

            if (!"Link".equalsIgnoreCase(type) && !"POPUPScreen".equalsIgnoreCase(type)) {
                return;
            }

        }
        // A stored value of 0 means Ballina; any other value is shifted down by one, so a stored 2
        // opens screen index 1, the radio screen.
        int indexOfStartScreen = CommonUtils.getIndexOfStartScreen(this);
        if (indexOfStartScreen != 0) {
            showStartScreenWithIndex(indexOfStartScreen - 1);
        } else {
            analyticsTrackerManager.trackMenuItemClick("Ballina");
            // Set directly because this path does not call showArrowForSelectedFragment.
            navigator.setCurrentFragmentPosition(R.id.drawer_balina);
            navigator.showBallinaFragment();
        }
        showPlayerIndicatorIfNeeded();
    }

    /**
     * Records analytics and lastSelectedScreen only when the index is inside the screen titles
     * array; the switch then navigates only for 0, 1, 2, 3 and 5, and any other index changes
     * nothing on screen.
     */
    private void showStartScreenWithIndex(int startFragmentIndex) {
        String[] screenTitles = CommonUtils.screenTitles(false);
        if (screenTitles.length > startFragmentIndex) {
            analyticsTrackerManager.trackMenuItemClick(screenTitles[startFragmentIndex]);
            lastSelectedScreen = startFragmentIndex;
        }
        switch (startFragmentIndex) {
            case LAJME_FRAGMENT:
                navigator.showLajmeFragment();
                showArrowForSelectedFragment(LAJME_FRAGMENT);
                break;
            case 1:
                navigator.showRadioFragment();
                showArrowForSelectedFragment(1);
                break;
            case 2:
                navigator.showVideoFragment();
                showArrowForSelectedFragment(2);
                break;
            case 3:
                navigator.showMotiFragment();
                showArrowForSelectedFragment(3);
                break;
            case 5:
                navigator.showSettingsFragment();
                showArrowForSelectedFragment(5);
                break;
        }
    }

    /**
     * Reads the PUSH_DATA extra as JSON and turns every empty or absent field into null. Handling
     * is posted to the main thread after 300 ms; missing extras or malformed JSON are caught and
     * logged, and no navigation takes place.
     */
    private void startPushIntent(Intent intent) {
        try {
            JSONObject json = new JSONObject(intent.getExtras().getString("PUSH_DATA"));

            String pushUrl = !json.optString(CommonUtils.PUSH_URL, "").isEmpty() ? json.optString(CommonUtils.PUSH_URL) : null;
            String pushType = !json.optString(CommonUtils.PUSH_TYPE, "").isEmpty() ? json.optString(CommonUtils.PUSH_TYPE) : null;
            String pushUrlName = !json.optString(CommonUtils.PUSH_NAME, "").isEmpty() ? json.optString(CommonUtils.PUSH_NAME) : null;
            String pushIndex = !json.optString(CommonUtils.PUSH_INDEX, "").isEmpty() ? json.optString(CommonUtils.PUSH_INDEX) : null;
            String pushAlert = !json.optString(CommonUtils.PUSH_ALERT, "").isEmpty() ? json.optString(CommonUtils.PUSH_ALERT) : null;

            String pushLink = !json.optString(CommonUtils.PUSH_LINK, "").isEmpty() ? json.optString(CommonUtils.PUSH_LINK) : null;

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                handlePushPayload(pushType, pushLink, pushUrl, pushUrlName, pushIndex);
                    }, 300
            );
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also used by the web view client to get back to the home page after a load error elsewhere.
     */
    private void updateWebView() {
        webView.loadUrl(CommonUtils.HOME_SCREEN_WEBVIEW_URL);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Gives other components access to the drawer; this requires the binding to be inflated.
     */
    public DrawerLayout getDrawerLayout() {
        return getBinding().mainDrawerLayout;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before the superclass setup and released in onDestroy, so the two calls must
        // stay paired.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);

        // Android P and later do not allow two processes to share one WebView data directory, and
        // the suffix has to be set before this process creates any WebView; the main process,
        // named after the package, keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = Application.getProcessName(HomeActivity.this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        ConsentUtils.INSTANCE.init(this);
        PushServiceWrapper.INSTANCE.requestPushPermission();

        navigator = new Navigator(this);

        NotificationUtils.INSTANCE.checkOrCreateNotificationChannel(getApplicationContext());

        Intent intent = getIntent();

        // A push payload takes precedence over the Lajme extra; the Lajme path also records the
        // foreground time before opening that screen.
        if (intent.getExtras() != null) {
            if (intent.getExtras().getString("PUSH_DATA") != null) {
                startPushIntent(intent);
            } else if (intent.getExtras().getString(CommonUtils.LAJME_SCREEN_NAME) != null) {
                BackgroundManager.setLastForegroundAppTime();
                showStartScreenWithIndex(LAJME_FRAGMENT);
            }
        }

        // On tablets the drawer is half the screen width, for example 800 px on a 1600 px wide
        // display.
        if (CompatibilityUtils.isTablet(this)) {
            RelativeLayout drawer = findViewById(R.id.main_left_drawer);
            int screen_width = getResources().getDisplayMetrics().widthPixels;
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
            params.width = screen_width / 2;
            drawer.setLayoutParams(params);
        }

        AdsHelper.INSTANCE.initializeSdk(HomeActivity.this);

        if (getBinding() != null) {
            setOnClickListeners();

            webView = getBinding().drawerWebview;
            // 0 is a fully transparent color, so the drawer background shows through the page.
            webView.setBackgroundColor(0);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    // The cache is cleared after each page loads, so every reload fetches fresh
                    // content.
                    webView.clearCache(true);
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    // A load error on any page other than the home URL reloads the home URL.
                    if (!CommonUtils.HOME_SCREEN_WEBVIEW_URL.equals(failingUrl)) {
                        updateWebView();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any URL other than the home page opens in the web popup, and returning true
                    // keeps the drawer web view itself on the home page.
                    if (!url.equals(CommonUtils.HOME_SCREEN_WEBVIEW_URL)) {
                        analyticsTrackerManager.trackDrawerMenuMessageBox();
                        navigator.showWebPopup(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnTouchListener((view, event) -> isActionMove(view, event));
        }

        // On a fresh start the start screen is chosen here, but it returns early when the intent's
        // extras hold a non-link push, so the screen picked from the push or Lajme extra stays.
        // After recreation, only the arrow is restored, from the position saved under "reload".
        if (savedInstanceState == null) {
            showStartFragmentIfNeeded(intent);
        } else {
            showArrowForSelectedFragment(savedInstanceState.getInt("reload"));
        }

        // The Lajme extra is removed so that a later recreation with the same intent does not open
        // that screen again.
        if (intent.hasExtra(CommonUtils.LAJME_SCREEN_NAME)) {
            intent.removeExtra(CommonUtils.LAJME_SCREEN_NAME);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Releases the context held by the consent helper, which was initialised with this
        // activity in onCreate.
        ConsentUtils.INSTANCE.clearContext();

        super.onDestroy();
    }

    /**
     * EventBus delivers this on a background thread, so the view updates are posted to the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(MessageEvent event) {
        if (event.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE)) {
            runOnUiThread(this::onPlayerIndicatorUpdate);
        } else if (event.message.equals(CommonUtils.TIMER_IS_FINISHED)) {
            new Handler(Looper.getMainLooper()).post(this::onStopCastingUpdate);
        } else if (event.message.equals(CommonUtils.STOP_CASTING)) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent with PUSH_DATA is dispatched as a push; anything else goes through the same
        // start-screen check as a fresh launch.
        if (intent.getExtras() != null && intent.getExtras().getString("PUSH_DATA") != null) {
            startPushIntent(intent);
        } else {
            showStartFragmentIfNeeded(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ConsentUtils.INSTANCE.onResume();

        // Redraws the arrow from the Navigator's stored position, which may be a small index or
        // the Ballina view id.
        showArrowForSelectedFragment(navigator.getCurrentFragmentPosition());

        analyticsTrackerManager.trackMenuScreen();
        invalidateOptionsMenu();
        // Reloads the drawer page on every resume.
        updateWebView();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Read back in onCreate when the activity is recreated.
        savedInstanceState.putInt("reload", navigator.getCurrentFragmentPosition());
    }

    /**
     * Lets sections shown inside this activity move the drawer arrow.
     */
    @Override
    public void onSectionClick(int sectionIndex) {
        showArrowForSelectedFragment(sectionIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any failure to reach a Custom Tabs service is swallowed so that starting the
            // activity always continues.
            CustomTabsClient.connectAndInitialize(this, getApplicationContext().getPackageName());
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * Hides every arrow and then shows at most one; the value is stored in the Navigator even when
     * it matches no arrow. Ballina is keyed by its view id instead of a small index, so it is
     * checked before the switch.
     */
    public void showArrowForSelectedFragment(int selectedMenuItem) {
        hideAllArrows();
        navigator.setCurrentFragmentPosition(selectedMenuItem);
        if (getBinding() != null) {
            if (selectedMenuItem == R.id.drawer_balina) {
                getBinding().ahBallinaArrow.setVisibility(View.VISIBLE);
            } else {
                switch (selectedMenuItem) {
                    case 3:
                        getBinding().ahMotiArrow.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        getBinding().ahVideoArrow.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        getBinding().ahRadioArrow.setVisibility(View.VISIBLE);
                        break;
                    case LAJME_FRAGMENT:
                        getBinding().ahLajmeArrow.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        getBinding().ahKonfigArrow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * The podcast and radio indicators are set independently, so both can animate at the same
     * time.
     */
    public void showPlayerIndicatorIfNeeded() {
        if (getBinding() != null) {
            if (CommonUtils.hasPlayingPodcast()) {
                getBinding().homeLajmePlayIndicator.startAnimating();
            } else {
                getBinding().homeLajmePlayIndicator.stopAnimating();
            }

            if (CommonUtils.hasPlayingRadio()) {
                getBinding().homeRadioPlayIndicator.startAnimating();
            } else {
                getBinding().homeRadioPlayIndicator.stopAnimating();
            }
        }
    }

    /**
     * Supplies the generated binding for this layout to the base class.
     */
    @Override
    public ActivityHomeBinding bindingInflater(LayoutInflater layoutInflater) {
        return ActivityHomeBinding.inflate(layoutInflater);
    }
}
