/*
 * Single-WebView activity: onCreate applies the JavaScript and autoplay settings before it loads
 * the URL taken from the intent. The lifecycle methods pass pause, resume and destroy on to the
 * WebView.
 */
package tk.talmetra.android.talmetra.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tk.talmetra.android.talmetra.R;

/**
 * Plays a channel's videos as one YouTube playlist: the embed link passed under PLAYLIST_KEY
 * (built by VideoChannelListActivity) is loaded in a WebView.
 */
public class VideoPlaylistActivity extends BaseActivity {

    public static final String PLAYLIST_KEY = "playlistKey";

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_youtube);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The embed player starts with autoplay=1, which needs playback without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(PLAYLIST_KEY));
    }

    @Override
    public void onPause() {
        // Suspends the page's processing while the activity is hidden; onResume restarts it.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView's resources, so the WebView must not be used after this
        // call.
        webView.destroy();
        super.onDestroy();
    }
}
