/*
 * Builds the news tab host and keeps its toolbar, banner and play indicator in step with the shown
 * tab. onViewCreated fills a ViewPagerFragmentsAdapter with five child fragments, links the
 * TabLayout to the pager and registers this fragment as the tab listener. Each tab change swaps
 * the banner type and invalidates the options menu, so onCreateOptionsMenu rebuilds it from
 * getCurrentTab and isPlaying. Player messages arrive over EventBus only between onStart and
 * onStop and end in showIndicatorIfNeeded. The banner waits on AdsHelper, and a tab index given to
 * newInstance is applied after a delay once the view exists.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.LajmeKryesoreAdapter;
import tk.talmetra.android.talmetra.adapters.ViewPagerFragmentsAdapter;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.FragmentLajmeBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdType;
import tk.talmetra.android.talmetra.models.MessageEvent;

/**
 * The news screen: a tab host with the tabs of R.array.LajmeTabs (Kryesore, Tjera, Media,
 * Podcasts, Bookmarks). The toolbar menu follows the selected tab: the sort option on Kryesore,
 * clear-all on Bookmarks, and the now-playing indicator while something plays.
 */
public class LajmeFragment extends BaseBarFragment<FragmentLajmeBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Handed to showIndicatorRadioPlaying together with the menu whenever something plays.
     */
    private static final int MENU_PLAYER_INDICATOR = 1;
    /**
     * Pager positions; they must match the order of the addFragment calls in onViewCreated, where
     * Kryesore is added first and Bookmarks fifth.
     */
    private static final int KRYESORE_TAB = 0;
    private static final int BOOKMARKS_TAB = 4;

    /**
     * Set by KryesoreFragment when its view is made, so the sort menu can reach it.
     */
    public KryesoreFragment kryesoreFragment;

    /**
     * Null unless set by newInstance(String); read once, by the delayed selectPushTab call.
     */
    private String pushIndex;
    private ViewPagerFragmentsAdapter adapter;
    /**
     * Created in onViewCreated and destroyed in onDestroy; it stays null if the view was never
     * made, which showBannerForTab and onDestroy check.
     */
    private BannerAdHelper bannerAdHelper;

    public static LajmeFragment newInstance() {
        return new LajmeFragment();
    }

    /**
     * tabIndex is the tab a push asks for, as a number string.
     */
    public static LajmeFragment newInstance(String tabIndex) {
        LajmeFragment fragment = new LajmeFragment();
        fragment.pushIndex = tabIndex;
        return fragment;
    }

    @Override
    public FragmentLajmeBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentLajmeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLajmeBinding binding = getBinding();
        if (binding == null) return;
        setupToolbar(binding.localToolbar.toolbar, getActivity());

        // The array needs at least five entries, since indexes 0 to 4 are read below.
        tabsArray = getResources().getStringArray(R.array.LajmeTabs);
        adapter = new ViewPagerFragmentsAdapter(getChildFragmentManager());
        adapter.addFragment(KryesoreFragment.newInstance(getNavigator()), tabsArray[0]);
        adapter.addFragment(TjeraFragment.newInstance(getNavigator()), tabsArray[1]);
        adapter.addFragment(LajmeMediaFragment.newInstance(getNavigator()), tabsArray[2]);
        adapter.addFragment(new PodcastsFragment(), tabsArray[3]);
        adapter.addFragment(LajmeBookmarksFragment.newInstance(getNavigator()), tabsArray[4]);
        // The limit equals the tab count, so all five pages stay created while this host is shown.
        binding.viewpager.setOffscreenPageLimit(tabsArray.length);
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        // Added after setupWithViewPager; from then on every tab change goes through
        // onTabSelected.
        binding.tabs.addOnTabSelectedListener(this);

        setNowPlayingView();

        bannerAdHelper = new BannerAdHelper(requireActivity(), binding.lajmeBannerContainer);
        // If the SDKs are not started yet, loadAdBanner is queued and runs when
        // AdsHelper.initializeSdk runs; otherwise it runs at once.
        AdsHelper.INSTANCE.callWhenInitialized(() -> loadAdBanner());

        // The push tab is selected after a short delay so the tabs are set up before it is chosen.
        if (pushIndex != null) {
            mHandler.postDelayed(() -> selectPushTab(), 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback may have started or stopped while another screen was shown, so each resume
        // checks the indicator again.
        setDrawerIndicatorEnabled(true);
        refreshIndicator(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so the check
        // guards repeated onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so no events reach this fragment while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAdHelper != null) {
            bannerAdHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Events come in on a background thread, so the indicator is refreshed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent messageEvent) {
        // Other messages on the bus are ignored; once the fragment is detached getActivity is null
        // and nothing is queued.
        if (messageEvent.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE) && getActivity() != null) {
            getActivity().runOnUiThread(new FragmentTaskRunnable(this, 4));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs on each invalidateOptionsMenu from tab changes, initBookmarksBar and
        // showIndicatorIfNeeded. Tabs 1 to 3 get no menu of their own, only the indicator.
        int tab = getCurrentTab();
        if (tab == KRYESORE_TAB) {
            inflater.inflate(R.menu.menu_sort_kryesore, menu);
            MenuItem menuItem = menu.findItem(R.id.action_sort);
            if (menuItem != null) {
                ColorUtils.tintMenuIcon(menuItem, R.color.toolbar_tint_color);
            }
        } else if (tab == BOOKMARKS_TAB) {
            inflater.inflate(R.menu.menu_bookmarks_options, menu);
        }
        // The indicator is added after the tab's menu, whatever the tab.
        if (isPlaying()) {
            showIndicatorRadioPlaying(menu, MENU_PLAYER_INDICATOR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_sort comes only from the Kryesore menu and action_clear_all only from the
        // Bookmarks menu; any other item falls through to the base class.
        if (item.getItemId() == R.id.action_sort) {
            showSortMenu();
            return true;
        }
        if (item.getItemId() == R.id.action_clear_all) {
            // LajmeBookmarksFragment selects every bookmark and asks before deleting them.
            EventBus.getDefault().post(new MessageEvent(CommonUtils.BOOKMARKS_CLEAR_ALL_MESSAGE));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 gets the LAJME_KRYESORE banner; every other tab shares LAJME_OTHER.
        showBannerForTab(tab.getPosition());
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Called by LajmeBookmarksFragment when its list is made: the toolbar gets the clear-all option
     * when the bookmarks tab is the one shown.
     */
    public void initBookmarksBar() {
        if (getCurrentTab() == BOOKMARKS_TAB && getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Forwards a now-playing tap to the fragment's own handler.
     */
    public static void nowPlayingClick(LajmeFragment fragment, View view) {
        fragment.nowPlayingPressed();
    }

    /**
     * Also called from onResume with this fragment.
     */
    public static void refreshIndicator(LajmeFragment fragment) {
        fragment.showIndicatorIfNeeded();
    }

    /**
     * With no view it falls back to the Kryesore position, so the menu then gets the sort item.
     */
    private int getCurrentTab() {
        if (getBinding() == null) return KRYESORE_TAB;
        return getBinding().viewpager.getCurrentItem();
    }

    private boolean isPlaying() {
        return CommonUtils.hasPlayingPodcast() || CommonUtils.hasPlayingRadio();
    }

    /**
     * The view can be gone when the delayed call runs; the requested tab is then dropped.
     */
    private void selectPushTab() {
        if (getBinding() == null) return;
        selectTabFromPush(pushIndex, getBinding().tabs);
    }

    /**
     * Returns Unit because AdsHelper.callWhenInitialized takes a Kotlin function. It reads the tab
     * at the time the SDKs are ready, not at creation.
     */
    private Unit loadAdBanner() {
        if (getBinding() != null) {
            showBannerForTab(getCurrentTab());
        }
        return Unit.INSTANCE;
    }

    private void showBannerForTab(int position) {
        if (bannerAdHelper == null) return;
        // The completion is null, so the result of the load is not used here.
        bannerAdHelper.showAdView(position == KRYESORE_TAB ? BannerAdType.LAJME_KRYESORE : BannerAdType.LAJME_OTHER, null);
    }

    private void setNowPlayingView() {
        if (getActivity() == null) return;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; only the play indicator from this layout is kept.
        View view = inflater.inflate(R.layout.now_playing, null);
        playIndicator = view.findViewById(R.id.radio_row_play_indicator);
        // Until this runs, playIndicator stays unset and showIndicatorIfNeeded skips
        // stopIndicatorRadioPlaying.
        playIndicator.setOnClickListener(new BarViewClickListener(this, 2));
    }

    /**
     * While something plays, the menu is rebuilt so onCreateOptionsMenu adds the indicator.
     */
    private void showIndicatorIfNeeded() {
        if (isPlaying()) {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else if (playIndicator != null) {
            // When nothing plays the menu is not rebuilt; only the indicator view is stopped.
            stopIndicatorRadioPlaying();
        }
    }

    private void nowPlayingPressed() {
        if (getActivity() != null) {
            CommonUtils.startCurrentPlayingActivity(getActivity());
        }
    }

    private void showSortMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The order matters: onSortOptionSelected maps position 0 to DEFAULT and 1 to TIME.
        String[] options = new String[]{getString(R.string.default_sort), getString(R.string.time_sort)};
        builder.setTitle(getString(R.string.sorting_title))
                .setItems(options, this::onSortOptionSelected);
        Dialog dialog = builder.create();
        // The dialog is only shown while the fragment is added and its activity is not finishing,
        // so no window is opened on an activity that is closing.
        if (isAdded() && !requireActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sort menu positions: 0 keeps the order of the feed, 1 sorts by time.
     */
    private void onSortOptionSelected(DialogInterface dialog, int which) {
        // kryesoreFragment is null until KryesoreFragment's view has been made; the choice is then
        // dropped, but the dialog still closes. Any which other than 0 gives TIME.
        if (kryesoreFragment != null) {
            kryesoreFragment.setSort(which == 0 ? LajmeKryesoreAdapter.SORT_MODE.DEFAULT : LajmeKryesoreAdapter.SORT_MODE.TIME);
        }
        dialog.dismiss();
    }
}
