/*
 * Every public method maps one screen or tap to a fixed name and passes it to trackScreen or
 * trackEvent, each of which writes one log line. The current activity is held through a
 * WeakReference, so a stored activity can still be garbage-collected, and its simple class name is
 * appended in brackets. setCurrentActivity has to be called as each activity comes to the front;
 * otherwise the lines name the previous activity or a dash.
 */
package tk.talmetra.android.talmetra.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Records the app's screens and taps. There is no analytics service: each event is written to the
 * log under the tag "Analytics", with the activity in front.
 */
public class AnalyticsTrackerManager {

    private static final String TAG = "Analytics";

    private final Context context;
    /**
     * Starts empty, so the bracket shows "-" until setCurrentActivity runs, and again after the
     * activity has been collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public AnalyticsTrackerManager(Context context) {
        this.context = context;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    private String currentActivityName() {
        Activity activity = currentActivity.get();
        return activity == null ? "-" : activity.getClass().getSimpleName();
    }

    private void trackScreen(String screenName) {
        // For example, trackScreen("Menu") with HomeActivity in front logs "screen: Menu
        // [HomeActivity]".
        Log.i(TAG, "screen: " + screenName + " [" + currentActivityName() + "]");
    }

    private void trackEvent(String category, String action, String label) {
        // A null label drops the third part: ("Menu", "Logo click", null) logs "event: Menu / Logo
        // click [HomeActivity]".
        Log.i(TAG, "event: " + category + " / " + action + (label == null ? "" : " / " + label)
                + " [" + currentActivityName() + "]");
    }

    // ---- Drawer ----

    public void trackMenuScreen() {
        trackScreen("Menu");
    }

    public void trackMenuItemClick(String itemName) {
        trackEvent("Menu", "Item click", itemName);
    }

    public void trackDrawerMenuLogo() {
        trackEvent("Menu", "Logo click", null);
    }

    public void trackDrawerMenuMessageBox() {
        trackEvent("Menu", "Message box click", null);
    }

    // ---- Ballina ----

    public void trackBallinaScreen() {
        trackScreen("Ballina");
    }

    public void trackSlideshowBallinaClick() {
        trackEvent("Ballina", "Slideshow click", null);
    }

    public void trackNWarmLajmeClick() {
        trackEvent("Ballina", "Lajme click", null);
    }

    public void trackRadioBallinaClick() {
        trackEvent("Ballina", "Radio click", null);
    }

    public void trackTvItemBallinaClick(String tvName) {
        // A null TV name is logged as the text null, since string concatenation turns null into
        // "null".
        trackEvent("Ballina", "TV item click", tvName);
    }

    public void trackWeatherBallinaClick() {
        trackEvent("Ballina", "Weather click", null);
    }

    public void trackVideoBallinaClick() {
        trackEvent("Ballina", "Video click", null);
    }

    public void trackBallinaVideoItemClick() {
        // The overloads share one action; this form logs it without a label, and the next form
        // adds the title.
        trackEvent("Ballina", "Video item click", null);
    }

    public void trackBallinaVideoItemClick(String videoTitle) {
        trackEvent("Ballina", "Video item click", videoTitle);
    }

    public void trackBallinaVideoChannelItemClick(String categoryName) {
        trackEvent("Ballina", "Video channel click", categoryName);
    }

    public void trackBallinaVideoChannelItemClick(String categoryName, String channelName) {
        // The two values are joined with " / " into one label, so ("News", "Channel") becomes
        // "News / Channel".
        trackEvent("Ballina", "Video channel click", categoryName + " / " + channelName);
    }

    public void trackLidhjeItemBallinaClick(String linkTitle) {
        trackEvent("Ballina", "Link click", linkTitle);
    }

    // ---- Lajme ----

    public void trackLajmeKryesoreScreen() {
        trackScreen("Lajme Kryesore");
    }

    public void trackLajmeTjeraScreen() {
        trackScreen("Lajme Tjera");
    }

    public void trackLajmeMediaScreen() {
        trackScreen("Lajme Media");
    }

    public void trackLajmeAudioScreen() {
        trackScreen("Lajme Audio");
    }

    public void trackLajmeBookmarksScreen() {
        trackScreen("Lajme Bookmarks");
    }

    public void trackKryesoreNewsTitleImageClick(String sourceName, String newsTitle) {
        // Source and title form one label; the four Kryesore methods differ only in their action
        // text.
        trackEvent("Kryesore", "Title/image click", sourceName + " / " + newsTitle);
    }

    public void trackKryesoreNewsWebToolClick(String sourceName, String newsTitle) {
        trackEvent("Kryesore", "Web tool click", sourceName + " / " + newsTitle);
    }

    public void trackKryesoreNewsPhotoToolClick(String sourceName, String newsTitle) {
        trackEvent("Kryesore", "Photo tool click", sourceName + " / " + newsTitle);
    }

    public void trackKryesoreNewsVideoToolClick(String sourceName, String newsTitle) {
        trackEvent("Kryesore", "Video tool click", sourceName + " / " + newsTitle);
    }

    public void trackMediaItemClick(String categoryName, String sourceName) {
        // The category comes first in the label, followed by the source.
        trackEvent("Media", "Source click", categoryName + " / " + sourceName);
    }

    public void trackBookmarksItemSelect(String newsTitle) {
        trackEvent("Bookmarks", "Item select", newsTitle);
    }

    // ---- Player ----

    public void trackAudioPlayerScreen(boolean isRadio) {
        // The flag chooses between two separate screen names, one for radio and one for podcasts.
        trackScreen(isRadio ? "Audio Player Radio" : "Audio Player Podcast");
    }

    public void trackAudioPlayerRadioSelect(String radioName) {
        trackEvent("Audio Player", "Radio select", radioName);
    }

    public void trackAudioPlayerPodcastSelect(String podcastTitle) {
        trackEvent("Audio Player", "Podcast select", podcastTitle);
    }

    public void trackAudioPlayerRadioLikeClick(String radioName) {
        trackEvent("Audio Player", "Radio like click", radioName);
    }

    public void trackAudioPlayerRadioGlobeClick(String radioSite) {
        // Logs the radio's site as the label rather than its name.
        trackEvent("Audio Player", "Radio site click", radioSite);
    }

    public void trackAudioPlayerRadioShareClick(String radioName) {
        trackEvent("Audio Player", "Radio share click", radioName);
    }

    // ---- Video, weather, web ----

    public void trackVideoMainScreen() {
        trackScreen("Video");
    }

    public void trackVideoChannelScreen() {
        trackScreen("Video Channel");
    }

    public void trackMotiScreen(String countryName) {
        // The country name is part of the screen name, so each country is logged as its own
        // screen; null gives "Moti null".
        trackScreen("Moti " + countryName);
    }

    public void trackWebPopupScreen() {
        trackScreen("Web Popup");
    }

    // ---- Settings ----

    public void trackSettingsScreen() {
        trackScreen("Settings");
    }

    public void trackSettingsScreenKonfigClick(String rowTitle) {
        // Settings taps share one category; the action names the section, and the label names the
        // row or the contact channel.
        trackEvent("Settings", "Konfigurimet click", rowTitle);
    }

    public void trackSettingsScreenShareSectionClick(String rowTitle) {
        trackEvent("Settings", "Share click", rowTitle);
    }

    public void trackSettingsScreenContacsSectionClick(String channel) {
        trackEvent("Settings", "Contact click", channel);
    }

    public void trackSettingsScreenInfoSectionClick(String rowTitle) {
        trackEvent("Settings", "Info click", rowTitle);
    }
}
