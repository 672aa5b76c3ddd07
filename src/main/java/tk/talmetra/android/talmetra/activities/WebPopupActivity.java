package tk.talmetra.android.talmetra.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;

/**
 * Full-screen in-app browser for the URL passed under WEB_POPUP_URL, with its own toolbar,
 * pull-to-refresh and full-screen video support.
 */
public class WebPopupActivity extends BaseActivity {

    public static final String WEB_POPUP_URL = "WEB_POPUP_URL";
    /**
     * Reference to the top bar container.
     */
    private RelativeLayout customToolbar;
    /**
     * Reference to the swipe refresh layout.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reference to the Done button.
     */
    private TextView doneButton;
    /**
     * Reference to the Back button.
     */
    private ImageView backButton;
    /**
     * Reference to the Forward button.
     */
    private ImageView forwardButton;
    /**
     * Reference to the Show in Browser button.
     */
    private ImageView showInBrawserButton;
    /**
     * Reference to the Share button.
     */
    private ImageView shareButton;
    /**
     * Hold video popup.
     */
    private FrameLayout customViewContainer;
    /**
     * Reference to the loading or not state of the page.
     */
    private Boolean isLoading;
    /**
     * Setting for the webpage.
     */
    private String urlString;
    /**
     * Reference to the webview object.
     */
    private WebView webView;
    /**
     * For using from WebChromeClient.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null only while a full-screen video view is shown; inCustomView and the back key depend
     * on it.
     */
    private View mCustomView;
    /**
     * WebChromeClient variable for accessing video popup.
     */
    private PopupWebChromeClient myWebChromeClient;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Hide the currently showing custom view.
     */
    public void hideCustomView() {
        myWebChromeClient.onHideCustomView();
    }

    /**
     * See if the user is watching video popups
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webpopup);

        // Make sure a valid setting exists to open the requested page.
        Intent intent = getIntent();

        // A null extra is passed unchanged to loadUrl below.
        urlString = intent.getStringExtra(WEB_POPUP_URL);
        if (urlString != null) {
            // We have to test the string has some meaningful format.
            if (!urlString.contains("http://") && !urlString.contains("https://")) {
                // Need to add proper prefix
                urlString = "http://" + urlString;
            }
        }
        // Get references to the UI elements for later use.
        customToolbar = findViewById(R.id.customToolbar);

        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        CommonUtils.setColorScheme(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }
        });

        doneButton = findViewById(R.id.web_actionbar_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDone();
            }
        });

        backButton = findViewById(R.id.web_actionbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        forwardButton = findViewById(R.id.web_actionbar_forward);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForward();
            }
        });

        showInBrawserButton = findViewById(R.id.web_actionbar_show_in_browser);
        showInBrawserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null urlString makes Uri.parse throw, which the generic catch reports as
                    // an empty URL; a missing browser app is silently ignored.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    startActivity(i);
                } catch (ActivityNotFoundException ex) {
                } catch (Exception e) {
                    Toast.makeText(WebPopupActivity.this, "Url is empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton = findViewById(R.id.web_actionbar_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });

        // Load the webpage.
        webView = findViewById(R.id.webpopup_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shares a field with updateButtons, which relies on it being non-null once any
                // page has started.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                updateButtons();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoading = true;
                updateButtons();
            }
        });

        // Disable the buttons until a page has loaded.
        shareButton.setEnabled(false);
        // These stay disabled until the first onPageStarted or onPageFinished calls updateButtons.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        // Initialize video viewing support.
        customViewContainer = findViewById(R.id.popup_video_container);
        myWebChromeClient = new PopupWebChromeClient();
        webView.setWebChromeClient(myWebChromeClient);

        CommonUtils.setWebViewSettings(webView);

        // Posted so the spinner is shown after the layout has been measured; onPageFinished clears
        // it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        webView.loadUrl(urlString);

        // Portrait by default; onShowCustomView switches to sensor orientation while a video is
        // full screen and hiding it restores portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The back key first closes a shown video, then goes back in the web view history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // The mCustomView check is already implied by the return above; history back is used
            // only when there is a previous page.
            if ((mCustomView == null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the web view through reflection whenever the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            // Looked up by name at run time; any failure is only logged and the activity still
            // pauses.
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        analyticsTrackerManager.trackWebPopupScreen();
    }

    /**
     * Update all the buttons based on the current state of the main web view and the loading state
     */
    private void updateButtons() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());

        // Enabled arrows are tinted black and disabled ones with the toolbar title colour.
        backButton.setColorFilter(ContextCompat.getColor(this, webView.canGoBack() ? android.R.color.black : R.color.toolbar_title_color));
        forwardButton.setColorFilter(ContextCompat.getColor(this, webView.canGoForward() ? android.R.color.black : R.color.toolbar_title_color));
        // The null check guards only setEnabled; the tint line below unboxes isLoading unguarded.
        if (isLoading != null)
            shareButton.setEnabled(!isLoading);

        shareButton.setColorFilter(ContextCompat.getColor(this, isLoading ? R.color.toolbar_title_color : android.R.color.black));
    }

    /**
     * When the Done button is tapped, leave this activity.
     */
    private void doDone() {
        finish();
    }

    /**
     * When the Back button is tapped, go back in the main web view.
     */
    private void doBack() {
        webView.goBack();
    }

    /**
     * When the Forward button is tapped, go forward in the main web view.
     */
    private void doForward() {
        webView.goForward();
    }

    /**
     * When the Share button is tapped, share the title and URL of the web page.
     */
    private void doShare() {
        String webTitle = webView.getTitle();
        String webUrl = webView.getUrl();

        // The share text is the page title, a space, the current URL and a fixed Albanian suffix
        // naming the app; a null title or URL appears as the text "null".
        String shareBody = webTitle + " " + webUrl + " përmes aplikacionit Valora për Android";

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");

        // An empty chooser title is passed.
        startActivity(Intent.createChooser(sharingIntent, ""));
    }

    /**
     * When the page is pulled to refresh, reload the main web view.
     */
    private void doRefresh() {
        webView.reload();
    }

    /**
     * Chrome client that shows full-screen video in the video container.
     */
    public class PopupWebChromeClient extends WebChromeClient {

        /**
         * This is the view that will be displayed during video loading
         */
        private View mVideoProgressView;

        @Override
        public View getVideoLoadingProgressView() {
            // A new progress view is inflated on every call and the field keeps only the latest.
            mVideoProgressView = LayoutInflater.from(WebPopupActivity.this).inflate(R.layout.video_progress, null);
            return mVideoProgressView;
        }

        /**
         * Video popup handling.
         *
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();                // Hide the custom view.

            // Returns after the base call when no video is shown, so repeated hides are harmless.
            if (mCustomView == null)
                return;

            if (customViewContainer != null) {

                try {
                    customViewContainer.setVisibility(View.GONE);        // Hide the custom view container.

                    customViewContainer.removeView(mCustomView);        // Remove the custom view from its container.

                    mCustomView.setVisibility(View.GONE);

                    // The web view is added back to the refresh layout only if it has no parent.
                    if (webView.getParent() == null) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.addView(webView);
                        }
                    }

                    // The callback is called only after the view is removed from the container,
                    // and the field is cleared after that.
                    customViewCallback.onCustomViewHidden();

                    mCustomView = null;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; both overloads go through the same handler.
            onShowCustomView(view, callback);

        }

        /**
         * Video popup handling.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation is unlocked even when the view is rejected below.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            // Only one custom view at a time; a second or null view is answered at once as hidden.
            if (mCustomView == null && view != null) {
                mCustomView = view;                        // Save the custom view and its callback.
                customViewContainer.setVisibility(View.VISIBLE);
                customViewContainer.addView(view);
                customViewCallback = callback;
                return;
            }

            callback.onCustomViewHidden();            // Tell the browser we've finished with the custom view.
        }
    }

}
