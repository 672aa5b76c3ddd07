/*
 * Central router for screen changes. Each fragment method builds its fragment through the
 * fragment's factory and swaps it into the main container through one private helper. Each
 * activity method builds an Intent with its extras and starts it from the wrapped activity.
 * BallinaFragment, NewVideoFragment and SettingsFragment receive this Navigator when they are
 * created.
 */
package tk.talmetra.android.talmetra.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.fragments.BallinaFragment;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.fragments.MotiFragment;
import tk.talmetra.android.talmetra.fragments.NewVideoFragment;
import tk.talmetra.android.talmetra.fragments.RadioFragment;
import tk.talmetra.android.talmetra.fragments.SettingsFragment;
import tk.talmetra.android.talmetra.models.ChannelModel;

/**
 * Opens the app's screens: the main screens replace the fragment in HomeActivity's
 * R.id.main_fragment_container, the others start their activity. The fragment methods need the
 * HomeActivity layout; any activity can open the activities.
 */
public class Navigator {

    /**
     * The host activity supplies the fragment manager for every swap and the context for every
     * Intent, and it is held for the Navigator's whole lifetime.
     */
    private final AppCompatActivity activity;

    /**
     * The drawer entry that is shown, as HomeActivity records it: R.id.drawer_balina or a screen
     * index. -1 until HomeActivity sets one.
     */
    private int currentFragmentPosition = -1;

    public Navigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    public int getCurrentFragmentPosition() {
        return currentFragmentPosition;
    }

    /**
     * The value is only stored here; no method of Navigator reads it to choose a screen.
     */
    public void setCurrentFragmentPosition(int currentFragmentPosition) {
        this.currentFragmentPosition = currentFragmentPosition;
    }

    /**
     * Uses replace with no addToBackStack, so each main screen replaces the previous one and the
     * fragment manager keeps no entry for Back to return to. commit runs asynchronously and throws
     * IllegalStateException if it is called after the activity has saved its state.
     */
    private void showFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commit();
    }

    public void showBallinaFragment() {
        showFragment(BallinaFragment.newInstance(this));
    }

    /**
     * Without a TV name, this opens exactly the same Ballina screen as showBallinaFragment.
     */
    public void showBallinaFragmentWithPushData() {
        showFragment(BallinaFragment.newInstance(this));
    }

    /**
     * The Ballina screen opens the TV channel whose name contains tvName once its TV list loads.
     */
    public void showBallinaFragmentWithPushData(String tvName) {
        showFragment(BallinaFragment.newInstance(this, tvName));
    }

    public void showLajmeFragment() {
        showFragment(LajmeFragment.newInstance());
    }

    /**
     * tabIndex is passed on as text, and LajmeFragment interprets it.
     */
    public void showLajmeFragmentWithPushData(String tabIndex) {
        showFragment(LajmeFragment.newInstance(tabIndex));
    }

    public void showRadioFragment() {
        showFragment(RadioFragment.newInstance());
    }

    /**
     * mode is CommonUtils.PUSH_NAME (value is a radio name) or CommonUtils.PUSH_INDEX (value is an
     * index).
     */
    public void showRadioFragmentWithPushData(String value, String mode) {
        showFragment(RadioFragment.newInstance(value, mode));
    }

    public void showVideoFragment() {
        showFragment(NewVideoFragment.newInstance(this));
    }

    /**
     * The video screen has no tabs, so the pushed index only leads to the screen.
     */
    public void showVideoFragmentWithPushData(String index) {
        showFragment(NewVideoFragment.newInstance(this));
    }

    public void showMotiFragment() {
        showFragment(MotiFragment.newInstance());
    }

    /**
     * Opens the weather screen on the tab of the country at countryPosition.
     */
    public void showMotiFragment(int countryPosition) {
        // The position is converted to text, the same form a pushed tab index arrives in, so both
        // paths share one factory; position 2 becomes "2".
        showFragment(MotiFragment.newInstance(String.valueOf(countryPosition)));
    }

    public void showMotiFragmentWithPushData(String tabIndex) {
        showFragment(MotiFragment.newInstance(tabIndex));
    }

    public void showSettingsFragment() {
        showFragment(SettingsFragment.newInstance(this));
    }

    public void showWebPopup(String url) {
        Intent intent = new Intent(activity, WebPopupActivity.class);
        // The URL travels as an extra under the key that WebPopupActivity defines.
        intent.putExtra(WebPopupActivity.WEB_POPUP_URL, url);
        activity.startActivity(intent);
    }

    public void showVideoChannelListActivity(String tabName, ChannelModel channelModel, String categoryName, boolean isFromBallinaScreen) {
        Intent intent = new Intent(activity, VideoChannelListActivity.class);
        intent.putExtra(VideoChannelListActivity.VIDEO_SCREEN_TAB_NAME_KEY, tabName);
        // putExtra only accepts an object that is Parcelable or Serializable, so ChannelModel must
        // be one of these.
        intent.putExtra(VideoChannelListActivity.VIDEO_CHANNEL_MODEL_KEY, channelModel);
        intent.putExtra(VideoChannelListActivity.VIDEO_CATEGORY_NAME_KEY, categoryName);
        intent.putExtra(VideoChannelListActivity.IS_FROM_BALLINA_SCREEN, isFromBallinaScreen);
        activity.startActivity(intent);
    }

    public void showVideoSavedListActivity() {
        activity.startActivity(new Intent(activity, VideoSavedListActivity.class));
    }
}
