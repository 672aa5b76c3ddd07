/*
 * Static helpers with no instance state. Feed URLs and keys are plain constants. The player fields
 * are written by the media service and read by the screens through the currentPlaying and
 * hasPlaying methods and getCurrentPlayingIntent. The start screen, weather country, consent
 * values and device id live in the default SharedPreferences. Start-screen indices map onto two
 * title arrays whose positions must stay in step with HomeActivity's drawer order. The remaining
 * helpers encode, parse and trim server strings and map server words to app resources.
 */
package tk.talmetra.android.talmetra.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.apache.http.NameValuePair;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.RadioModel;

/**
 * App-wide constants (server URLs, push payload keys, event messages), the player state shared
 * between the media service and the screens, and the settings kept in the default preferences.
 */
public class CommonUtils {

    // The app's server; every feed of the app stands under this base.
    public static final String BASE_URL = "https://api.talmetra.tk/";
    public static final String NEWS_URL = BASE_URL + "news.xml";
    public static final String NEWS_IMAGE_BASE_URL = BASE_URL + "images/";
    public static final String RSS_URL = BASE_URL + "rss.json";
    public static final String LAJME_MEDIA_URL = BASE_URL + "media.json";
    public static final String LAJME_PODCASTS_URL = BASE_URL + "podcasts.txt";
    public static final String RADIO_SCREEN_URL = BASE_URL + "radios.json";
    public static final String RADIO_GROUP_URL = BASE_URL + "radio-groups.json";
    public static final String RADIO_LISTEN_URL = BASE_URL + "radio-listen";
    public static final String TV_SCREEN_URL = BASE_URL + "tv.json";
    public static final String VIDEOS_URL = BASE_URL + "videos.json";
    public static final String LIDHJE_URL = BASE_URL + "links.json";
    public static final String MOTI_SCREEN_URL = BASE_URL + "weather.json";
    public static final String MOTI_FORECAST_URL = BASE_URL + "forecast";
    public static final String HOME_SCREEN_WEBVIEW_URL = BASE_URL + "home.html";
    public static final String SETTINGS_ABOUT_URL = BASE_URL + "about.html";
    public static final String SETTINGS_PRIVACY_URL = BASE_URL + "privacy.html";
    public static final String SETTINGS_TOS_URL = BASE_URL + "terms.html";

    // Key sent with the listen count; key of the YouTube Data API v3.
    public static final String API_KEY = "talmetra-api-key";
    public static final String API_KEY_V3 = "youtube-api-key";

    // Keys of the push payload (the notification's additional data) and of the popup's alert extra.
    public static final String PUSH_TYPE = "type";
    public static final String PUSH_URL = "url";
    public static final String PUSH_NAME = "name";
    public static final String PUSH_INDEX = "index";
    public static final String PUSH_ALERT = "alert";
    public static final String PUSH_LINK = "link";

    // EventBus messages (MessageEvent.message).
    public static final String PLAYER_INDICATOR_EVENT_MESSAGE = "PLAYER_INDICATOR_EVENT_MESSAGE";
    public static final String TIMER_IS_FINISHED = "TIMER_IS_FINISHED";
    public static final String STOP_CASTING = "STOP_CASTING";
    public static final String STOP_RADIO_PLAYING = "STOP_RADIO_PLAYING";
    public static final String MOTI_UPDATE_EVENT_MESSAGE = "MOTI_UPDATE_EVENT_MESSAGE";
    public static final String BOOKMARKS_CLEAR_ALL_MESSAGE = "BOOKMARKS_CLEAR_ALL_MESSAGE";

    // Extra that opens HomeActivity on the Lajme screen (the widget), and its value.
    public static final String LAJME_SCREEN_NAME = "LAJME_SCREEN_NAME";
    public static final String START_SCREEN_KEY = "START_SCREEN_KEY";

    /**
     * These key names identify values already stored on devices; renaming one makes the stored
     * value unreachable and falls back to the default.
     */
    private static final String KEY_START_SCREEN_INDEX = "start_screen_index";
    private static final String KEY_START_WEATHER_COUNTRY_INDEX = "start_weather_country_index";
    private static final String KEY_GDPR_APPLICABLE = "is_gdpr_applicable";
    private static final String KEY_APP_PRESENT_COUNT = "app_present_count";
    private static final String KEY_UDID = "udid";

    // Drawer sections in the order HomeActivity.showStartScreenWithIndex indexes them (4 is the
    // old TV section, which shows nothing).
    private static final String[] DRAWER_SCREEN_TITLES = {"Lajme", "Radio", "Video", "Moti", "TV", "Konfigurimet"};
    // Screens that can be chosen as start screen; index 0 is Ballina, index n is drawer section n - 1.
    private static final String[] START_SCREEN_TITLES = {"Ballina", "Lajme", "Radio", "Video", "Moti"};

    /**
     * The weather countries, once loaded by the settings or the Moti screen; null until then.
     */
    public static ArrayList<MotiCountry> MOTI_COUNTRIES;

    /**
     * The model (RadioModel or PodcastItemModel) the media service is on; null when none.
     */
    public static Object LAST_PLAYER_OBJECT;

    /**
     * Set by the media service from the session's playback state.
     */
    public static boolean isPlayerPlaying = false;

    /**
     * Every setting here uses this one default preferences file. apply writes to disk in the
     * background, but a read right after it already sees the new value in memory.
     */
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- Player ----

    public static RadioModel currentPlayingRadio() {
        // A null field also fails the instanceof, so this returns null; since one field holds
        // either type, at most one of the radio and podcast getters is non-null.
        return LAST_PLAYER_OBJECT instanceof RadioModel ? (RadioModel) LAST_PLAYER_OBJECT : null;
    }

    public static PodcastItemModel currentPlayingPodcast() {
        return LAST_PLAYER_OBJECT instanceof PodcastItemModel ? (PodcastItemModel) LAST_PLAYER_OBJECT : null;
    }

    public static boolean hasPlayingRadio() {
        // A radio that is loaded but paused gives false here, because the playing flag must also
        // be set.
        return isPlayerPlaying && currentPlayingRadio() != null;
    }

    public static boolean hasPlayingPodcast() {
        return isPlayerPlaying && currentPlayingPodcast() != null;
    }

    /**
     * Opens the player on the radio at index of the given list; the list becomes the playlist.
     */
    public static void startRadioPlayer(int index, List<RadioModel> radios, Activity activity, boolean fromFavourite) {
        Intent intent = new Intent(activity, AudioPlayerActivity.class);
        // fromFavourite picks the player type, FAVORITE_RADIO or ALL_RADIO.
        intent.putExtra(AudioPlayerActivity.TYPE_KEY,
                fromFavourite ? AudioPlayerActivity.Type.FAVORITE_RADIO : AudioPlayerActivity.Type.ALL_RADIO);
        // The list is copied into an ArrayList so it can be sent as a Serializable extra whatever
        // List type the caller passed; the models inside must be serializable too.
        intent.putExtra(AudioPlayerActivity.ITEMS_KEY, (Serializable) new ArrayList<>(radios));
        // The index is not checked against the list size here.
        intent.putExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, index);
        intent.putExtra(AudioPlayerActivity.IS_RADIO_KEY, true);
        activity.startActivity(intent);
    }

    /**
     * Opens the player on the podcast episode at index of the given list.
     */
    public static void startPodcastPlayer(int index, List<PodcastItemModel> podcastItems, Activity activity) {
        Intent intent = new Intent(activity, AudioPlayerActivity.class);
        intent.putExtra(AudioPlayerActivity.TYPE_KEY, AudioPlayerActivity.Type.PODCASTS);
        intent.putExtra(AudioPlayerActivity.ITEMS_KEY, (Serializable) new ArrayList<>(podcastItems));
        intent.putExtra(AudioPlayerActivity.SELECTED_INDEX_KEY, index);
        intent.putExtra(AudioPlayerActivity.IS_RADIO_KEY, false);
        activity.startActivity(intent);
    }

    /**
     * The player on whatever the media service plays now.
     */
    public static Intent getCurrentPlayingIntent(Context context) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra(AudioPlayerActivity.TYPE_KEY, AudioPlayerActivity.Type.CURRENT_PLAYING);
        // Only the type and the radio flag are sent, with no list or index; the flag is read from
        // LAST_PLAYER_OBJECT when the intent is built, and a podcast or nothing gives false.
        intent.putExtra(AudioPlayerActivity.IS_RADIO_KEY, currentPlayingRadio() != null);
        return intent;
    }

    public static void startCurrentPlayingActivity(Activity activity) {
        activity.startActivity(getCurrentPlayingIntent(activity));
    }

    // ---- Start screen and weather country (settings) ----

    /**
     * withBallina true: the start screens to choose from (Ballina first); false: the drawer
     * sections.
     */
    public static String[] screenTitles(boolean withBallina) {
        // Returning clones keeps callers from changing the shared arrays that the index lookups
        // rely on.
        return withBallina ? START_SCREEN_TITLES.clone() : DRAWER_SCREEN_TITLES.clone();
    }

    /**
     * One-based start screen: 0 is Ballina, n is drawer section n - 1.
     */
    public static int getIndexOfStartScreen(Context context) {
        // Defaults to 0, Ballina, when no start screen was ever stored.
        return preferences(context).getInt(KEY_START_SCREEN_INDEX, 0);
    }

    /**
     * Stores the start screen and returns its title.
     */
    public static String setIndexOfStartScreen(int index, Context context) {
        // Any index is stored as given, with no range check; getNameOfStartScreen covers
        // out-of-range values.
        preferences(context).edit().putInt(KEY_START_SCREEN_INDEX, index).apply();
        return getNameOfStartScreen(context);
    }

    public static String getNameOfStartScreen(Context context) {
        int index = getIndexOfStartScreen(context);
        // Example: a stored 3 gives "Video"; a stored 7 or -1 falls back to "Ballina".
        return index >= 0 && index < START_SCREEN_TITLES.length ? START_SCREEN_TITLES[index] : START_SCREEN_TITLES[0];
    }

    /**
     * -1 when no weather country was chosen.
     */
    public static int getIndexOfStartWeatherCountry(Context context) {
        return preferences(context).getInt(KEY_START_WEATHER_COUNTRY_INDEX, -1);
    }

    public static void setIndexOfStartWeatherCountry(Context context, int index) {
        preferences(context).edit().putInt(KEY_START_WEATHER_COUNTRY_INDEX, index).apply();
    }

    /**
     * The name of the start weather country (the first one when none or a stale index is stored),
     * or null while the countries are not loaded.
     */
    public static String getNameOfStartWeatherCountry(Context context) {
        if (MOTI_COUNTRIES == null || MOTI_COUNTRIES.isEmpty()) {
            return null;
        }
        int index = getIndexOfStartWeatherCountry(context);
        // Example: a stored 5 with three loaded countries is out of range, so the first country's
        // name is returned.
        if (index < 0 || index >= MOTI_COUNTRIES.size()) {
            index = 0;
        }
        return MOTI_COUNTRIES.get(index).getName();
    }

    // ---- Consent ----

    public static boolean getIsGDPRApplicable(Context context) {
        // False until setIsGDPRApplicable has stored a value.
        return preferences(context).getBoolean(KEY_GDPR_APPLICABLE, false);
    }

    public static void setIsGDPRApplicable(Context context, boolean isGDPRApplicable) {
        preferences(context).edit().putBoolean(KEY_GDPR_APPLICABLE, isGDPRApplicable).apply();
    }

    public static int getAppPresentsCount(Context context) {
        return preferences(context).getInt(KEY_APP_PRESENT_COUNT, 0);
    }

    /**
     * Counts one more presentation.
     */
    public static void setAppPresentCount(Context context) {
        // Reads the current count, 0 when unset, and stores it plus one, so the first call stores
        // 1.
        preferences(context).edit().putInt(KEY_APP_PRESENT_COUNT, getAppPresentsCount(context) + 1).apply();
    }

    // ---- Device ----

    /**
     * The device id sent to the server: ANDROID_ID, or an id made once and kept when the system
     * gives none.
     */
    public static String udid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences prefs = preferences(context);
        String udid = prefs.getString(KEY_UDID, null);
        // The random id is made on the first call without ANDROID_ID and reused afterwards; if
        // ANDROID_ID later becomes available, that is returned instead.
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- Resources ----

    /**
     * The drawable resource of that name (weather icons such as "w01d"), or null when there is
     * none.
     */
    public static Drawable getAndroidDrawable(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, which becomes null here instead
        // of a failed lookup.
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /**
     * The app's translation of a server word (weather description, month, weekday, wind
     * direction): the string resource named after the word, else the word itself.
     */
    public static String translatedString(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Example: " Light Rain " becomes "light_rain", and "N / E" becomes "n_e", since every run
        // of characters that are neither letters nor digits turns into one underscore; Locale.ROOT
        // keeps lowercasing the same on every device locale.
        String name = text.trim().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_");
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // Without a matching string resource the original, untrimmed text is returned.
        return id == 0 ? text : context.getString(id);
    }

    public static void setColorScheme(SwipeRefreshLayout swipeRefreshLayout) {
        // The refresh spinner cycles through these four system colours.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    public static void setWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Enables scripts and DOM storage for the pages, fits wide pages to the screen width,
        // allows pinch zoom while hiding the on-screen zoom buttons, and lets media start without
        // a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    // ---- Strings ----

    /**
     * URL-encoded form body ("a=1&b=2") of the parameters.
     */
    public static String getQuery(List<? extends NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params) {
            // The flag puts "&" only between pairs, so an empty list gives "".
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            // URLEncoder uses form encoding: a name "q" with value "a b&c" gives "q=a+b%26c".
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * JSON flags come as strings: "true" or "1" (any case) is true.
     */
    public static boolean booleanFromJSONString(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        // Example: " TRUE " and "1" give true; "yes", "0" and "" give false.
        return "true".equalsIgnoreCase(trimmed) || "1".equals(trimmed);
    }

    /**
     * The token at index, trimmed, or "" when there is none.
     */
    public static String safeString(int index, String[] tokens) {
        // Null arrays, out-of-range indices and null tokens all give "", so callers can parse
        // short lines without checks.
        if (tokens == null || index < 0 || index >= tokens.length || tokens[index] == null) {
            return "";
        }
        return tokens[index].trim();
    }

    /**
     * The path of a server image URL relative to BASE_URL: a full URL loses its scheme and host,
     * and leading slashes go, so "https://host/images/a.png" and "/images/a.png" both give
     * "images/a.png".
     */
    public static String getUrlSubstring(String url) {
        if (url == null) {
            return "";
        }
        String path = url.trim();
        int schemeEnd = path.indexOf("://");
        if (schemeEnd >= 0) {
            int pathStart = path.indexOf('/', schemeEnd + 3);
            path = pathStart >= 0 ? path.substring(pathStart) : "";
        }
        // Removes all leading slashes, so "//images/a.png" also gives "images/a.png".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }
}
