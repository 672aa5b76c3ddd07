/*
 * BallinaFragment is the home screen. It fills seven sections: a news slider, radios, weather,
 * popular video channels, a daily-videos ribbon, links and TV, from six OkHttp requests started
 * together by loadData. Each request has a static callback class. The callback fills the
 * fragment's lists through static accessors and hands view changes to the main thread with
 * runOnUiThread or View.post. Each section has a loading flag and a failed flag, and
 * checkLoadComplete reads all of them to stop the pull-to-refresh spinner or to show only the
 * error text. The order is onViewCreated, then initUI, then loadData. A pull to refresh runs
 * resetBallinaContent, which puts the placeholders back and calls loadData again, and
 * onDestroyView cancels the delayed runnables.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtator.request.NimbusResponse;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.activities.VideoChannelListActivity;
import tk.talmetra.android.talmetra.adapters.BallinaDailyVideosAdapter;
import tk.talmetra.android.talmetra.adapters.BallinaMotiPagerAdapter;
import tk.talmetra.android.talmetra.adapters.BallinaNewsCircularPagerAdapter;
import tk.talmetra.android.talmetra.adapters.BallinaVideosAdapter;
import tk.talmetra.android.talmetra.adapters.LidhjeAdapter;
import tk.talmetra.android.talmetra.adapters.TVListAdapter;
import tk.talmetra.android.talmetra.adapters.radio.RadioItemsAdapter;
import tk.talmetra.android.talmetra.custom.ChannelUtils;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.custom.VideoRibbonsLoader;
import tk.talmetra.android.talmetra.custom.circularpager.CircularViewPagerHandler;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.helpers.BallinaMotiHelper;
import tk.talmetra.android.talmetra.listeners.BallinaRadioVideoLastItemListener;
import tk.talmetra.android.talmetra.listeners.ChannelListener;
import tk.talmetra.android.talmetra.listeners.DataLoadFailedListener;
import tk.talmetra.android.talmetra.listeners.SectionClickListener;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdType;
import tk.talmetra.android.talmetra.misc.ads.NativeAdHelper;
import tk.talmetra.android.talmetra.misc.ads.NativeAdType;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DailyVideosChannelsItem;
import tk.talmetra.android.talmetra.models.MediaModel;
import tk.talmetra.android.talmetra.models.MediaSource;
import tk.talmetra.android.talmetra.models.MediaTypeLidhje;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.MotiCity;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.NewTvModel;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.models.NewsList;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.TvItemModel;
import tk.talmetra.android.talmetra.models.TvModelList;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.VideosModel;
import tk.talmetra.android.talmetra.utils.DifferentConfigurationUtils;

/**
 * Home screen fragment on a view binding. It listens for the daily-videos ribbon download and for
 * taps on the last item of the radio and video rows, which lead to the full radio and video
 * screens.
 */
public class BallinaFragment extends BaseBarFragment<FragmentBallinaBinding>
        implements VideoRibbonsLoader.VideoRibbonsLoaderListener, BallinaRadioVideoLastItemListener {

    /**
     * Passed to startAutoScroll each time the news pager selects a page. It matches the 5000 given
     * to setInterval in initUI.
     */
    private static final int AUTHO_SCROLL_DELAY = 5000;
    private final static int LIDHJE_ROWS_COUNT = 2;
    /**
     * Menu id handed to showIndicatorRadioPlaying when a radio is playing while the options menu
     * is built.
     */
    private static final int MENU_BALLINA_INDICATOR = 1;
    /**
     * Channel name given to newInstance. startTvPush clears it after the first match, so a later
     * TV load does not open the channel again.
     */
    String tvName;
    // UI Stuff
    private ArrayList<MediaSource> mediaSources;
    /**
     * These lists are created fresh in initFields on every view creation, refilled by the request
     * callbacks and cleared by resetBallinaContent. The adapters read them after
     * notifyDataSetChanged.
     */
    private ArrayList<TvItemModel> tvList;
    private ArrayList<RadioModel> radios;
    private ArrayList<ChannelModel> popularChannels;
    private ArrayList<MotiCountry> countries;
    /**
     * Created in initFields once activity and binding exist, and released in onDestroy together
     * with the banner helper.
     */
    private NativeAdHelper nativeAdHelper;
    /**
     * The host activity cast to SectionClickListener in initUI. Section taps report 0 for news, 1
     * for radio, 2 for video and 3 for weather.
     */
    private SectionClickListener sectionClickListener;
    /**
     * Set by newInstance. onViewCreated falls back to getNavigator() when the fragment was built
     * without newInstance, so every click handler can use it.
     */
    private Navigator navigator;
    /**
     * Category label sent to analytics and put into the VideoChannelListActivity intent when a
     * popular channel is opened.
     */
    private final String POPULAR_CATEGORY_NAME = "Popular Videos";
    private final String DAILY_CATEGORY_NAME = "Daily Videos";
    /**
     * These two adapters are final and outlive view recreation. initAdapters wires their listeners
     * again, and resetBallinaContent clears them before a reload.
     */
    private final RadioItemsAdapter radiosAdapter = new RadioItemsAdapter();
    private final BallinaVideosAdapter videoAdapter = new BallinaVideosAdapter();
    /**
     * Rebuilt in every onViewCreated, before initUI starts the requests, so the videos and ribbon
     * callbacks find it non-null.
     */
    private BallinaDailyVideosAdapter dailyVideosAdapter;
    /**
     * First entry of the daily-videos list from the videos response. Its isShowonBallina decides
     * whether the daily ribbon is shown and downloaded at all.
     */
    private DailyVideosChannelsItem dailyVideosChannelsItem;
    /**
     * First channel of the daily item, set only when the item is shown on this screen. It is
     * passed to the ribbon loader and to the "more videos" title click.
     */
    private ChannelModel dailyVideosChannel;
    private TVListAdapter tvAdapter;
    private BallinaNewsCircularPagerAdapter newsAdapter;
    /**
     * Replaced as a whole by NewsCallback with the parsed news array. sliderMobiNews is derived
     * from it by getSliderMobiArray.
     */
    private List<News> ballinaNews;
    private List<News> sliderMobiNews;
    // Moti
    private BallinaMotiPagerAdapter motiAdapter;
    /**
     * Built in initFields over the current countries list. The weather callback and the city tabs
     * use it to pick the country shown, and on tablets to draw the weather layout.
     */
    private BallinaMotiHelper ballinaMotiHelper;
    /**
     * Assigned only on tablets in initUI and stays null on phones. The weather callback,
     * resetBallinaContent and initListeners branch on this null.
     */
    private View motiLayoutTablet;

    // UI Related
    private boolean isTablet;

    /**
     * Set by VideosCallback only when the daily channel is shown here. While it is null, a tap on
     * the daily section title does nothing.
     */
    private VideoListener videoListener;

    // Lidhje
    private LidhjeAdapter lidhjeAdapter;

    /**
     * One loader per videos response. loadData cancels and drops the previous one before new
     * requests start, so a refresh gets its own loader.
     */
    private VideoRibbonsLoader ribbonsLoader;

    /**
     * Created in initDrawer. onOptionsItemSelected asks it first, so the drawer icon opens the
     * drawer instead of acting as back.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Each is true while its request is pending. loadData sets all six, and each callback clears
     * its own on success, on empty data and on failure. checkLoadComplete stops the spinner only
     * when all six are false.
     */
    private boolean isRadioLoading;
    private boolean isNewsLoading;
    private boolean isMotiLoading;
    private boolean isVideoLoading;
    private boolean isLidhjeLoading;
    private boolean isTvLoading;

    /**
     * Set only on the network failure path of a request, not for empty or unparsable responses,
     * and cleared by loadData. Only when all six are true does the page switch to the text-only
     * message.
     */
    private boolean isRadioLoadingFailed;
    private boolean isNewsLoadingFailed;
    private boolean isMotiLoadingFailed;
    private boolean isVideoLoadingFailed;
    private boolean isLidhjeLoadingFailed;
    private boolean isTvLoadingFailed;

    private BannerAdHelper bannerAdHelper;
    /**
     * Posted on uiHandler 500 after the ad SDK is ready. onDestroyView both kills it and removes
     * it from uiHandler, so a late run cannot reach a gone binding.
     */
    private final KillableRunnable runnableLoadAdBanner = new KillableRunnable() {
        @Override
        public void doWork() {
            loadAdBanner();
        }
    };

    /**
     * Posted 1000 after the videos response on the daily section title. It swaps the video and
     * daily placeholders for the real lists and titles, and it checks the binding because it runs
     * later.
     */
    private final KillableRunnable runnableBallinaVideoSection = new KillableRunnable() {
        @Override
        public void doWork() {
            FragmentBallinaBinding binding = getBinding();
            if (binding == null) return;
            binding.videoPlaceholder.getRoot().setVisibility(View.GONE);
            binding.dailyPlaceholder.getRoot().setVisibility(View.GONE);
            binding.ballinaVideoItemsRecyclerView.setVisibility(View.VISIBLE);
            binding.videoChannelsRecyclerView.setVisibility(View.VISIBLE);
            binding.ballinaVideosSectionTitle.setVisibility(View.VISIBLE);
            binding.ballinaVideoItemsSectionTitle.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Delayed target of checkLoadCompleteInUIThread. Posting one shared instance lets
     * onDestroyView remove every pending copy from mHandler with a single call.
     */
    private final KillableRunnable runnableLoadComplete = new KillableRunnable() {
        @Override
        public void doWork() {
            checkLoadComplete();
        }
    };

    /**
     * Posted on swipeLayout by checkLoadComplete to end the refresh animation once no section is
     * loading.
     */
    private final KillableRunnable refreshRunnable = new KillableRunnable() {
        @Override
        public void doWork() {
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Given to the ribbon loader and called when the daily ribbon has no YouTube list. It hides
     * only the daily container, on the main thread.
     */
    private final DataLoadFailedListener failedListener = () -> postOnMainThread();
    /**
     * An index one past the last popular channel is the trailing item and opens the video tab. Any
     * other index opens that channel's list. For example, with 4 channels index 4 shows the video
     * fragment, and index 2 starts VideoChannelListActivity with channel 2.
     */
    private final ChannelListener channelListener = new ChannelListener() {
        @Override
        public void onChannelClick(int index) {
            if (index == popularChannels.size()) {
                navigator.showVideoFragment();
                analyticsTrackerManager.trackVideoBallinaClick();
                return;
            }
            analyticsTrackerManager.trackBallinaVideoChannelItemClick(POPULAR_CATEGORY_NAME, popularChannels.get(index).getName());
            Intent intent = new Intent(getActivity(), VideoChannelListActivity.class);
            intent.putExtra(VideoChannelListActivity.VIDEO_CHANNEL_MODEL_KEY,
                    (Serializable) popularChannels.get(index));
            intent.putExtra(VideoChannelListActivity.VIDEO_CATEGORY_NAME_KEY,
                    POPULAR_CATEGORY_NAME);
            startActivity(intent);
        }
    };


    /**
     * Keeps the navigator and a TV channel name to open once the TV list has loaded.
     */
    public static BallinaFragment newInstance(Navigator navigator, String tvName) {
        BallinaFragment fragment = new BallinaFragment();
        fragment.navigator = navigator;
        fragment.tvName = tvName;
        return fragment;
    }

    public static BallinaFragment newInstance(Navigator navigator) {
        BallinaFragment fragment = new BallinaFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    /**
     * Without setHasOptionsMenu the fragment would never get onCreateOptionsMenu, and the
     * playing-radio indicator could not appear.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Runs again whenever showIndicatorIfNeeded invalidates the menu, so the indicator follows the
     * player state.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (CommonUtils.hasPlayingRadio()) {
            showIndicatorRadioPlaying(menu, MENU_BALLINA_INDICATOR);
        }
    }

    /**
     * Stops the slider timer and releases both ad helpers. getBinding is null-checked because this
     * runs after onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (getBinding() != null) {
            getBinding().ballinaNewsPager.stopAutoScroll();
        }
        if (bannerAdHelper != null) {
            bannerAdHelper.destroy();
        }
        if (nativeAdHelper != null) {
            nativeAdHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs before super.onDestroyView, while the binding is still reachable. It kills the four
     * runnables and removes the posted ones from the view and handlers they were posted to, so no
     * delayed step touches views after they are gone.
     */
    @Override
    public void onDestroyView() {
        refreshRunnable.kill();
        runnableLoadComplete.kill();
        runnableBallinaVideoSection.kill();
        runnableLoadAdBanner.kill();

        if (getBinding() != null) {
            getBinding().ballinaVideoItemsSectionTitle.removeCallbacks(runnableBallinaVideoSection);
        }
        mHandler.removeCallbacks(runnableLoadComplete);

        uiHandler.removeCallbacks(runnableLoadAdBanner);
        super.onDestroyView();
    }

    /**
     * Delivered on a background thread, so the menu update is moved to the UI thread. It returns
     * early without an activity.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE) && getActivity() != null) {
            getActivity().runOnUiThread(() -> showIndicatorIfNeeded());
        }
    }

    /**
     * Tap on the last radio row item. It marks the radio tab arrow (1, the same index as the radio
     * section click) and shows the radio fragment.
     */
    @Override
    public void onLastRadioClicked() {
        if (getActivity() == null) return;
        ((HomeActivity) getActivity()).showArrowForSelectedFragment(1);
        navigator.showRadioFragment();
    }

    /**
     * Same as onLastRadioClicked for the video row, with arrow index 2 and the video fragment.
     */
    @Override
    public void onLastVideoClicked() {
        if (getActivity() == null) return;
        ((HomeActivity) getActivity()).showArrowForSelectedFragment(2);
        navigator.showVideoFragment();
    }

    /**
     * The drawer toggle gets the first chance while its indicator is on. Otherwise the home button
     * acts as back, and all other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null && drawerToggle.isDrawerIndicatorEnabled() && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the indicator directly, then posts the player event. The subscriber refreshes it
     * again through the bus while registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        showIndicatorIfNeeded();
        analyticsTrackerManager.trackBallinaScreen();
        EventBus.getDefault().post(new MessageEvent(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE));
    }

    /**
     * Registration lasts from onStart to onStop. The isRegistered checks keep the pair balanced
     * across repeated start/stop cycles.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The daily adapter is built before initUI because initUI ends in loadData, whose video
     * callbacks expect it. It gets its horizontal layout manager after initUI.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (navigator == null) {
            navigator = getNavigator();
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        dailyVideosAdapter = new BallinaDailyVideosAdapter(getActivity());
        initUI();
        if (getBinding() != null) {
            getBinding().ballinaVideoItemsRecyclerView.setAdapter(dailyVideosAdapter);
            getBinding().ballinaVideoItemsRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Inflates the now_playing layout without a parent only to take its PlayIndicator. The
     * indicator is stored in the inherited playIndicator field, and a tap opens the current player
     * screen.
     */
    public void setNowPlayingView() {
        if (getActivity() == null) return;
        LayoutInflater infltr = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tmp = infltr.inflate(R.layout.now_playing, null);

        playIndicator = (PlayIndicator) tmp
                .findViewById(R.id.radio_row_play_indicator);

        playIndicator.setOnClickListener(this::onNowPlayingClick);
    }

    /**
     * The code and tag are ignored. A channel without a YouTube collection or video list counts as
     * a failed load and hides the daily container. Otherwise the adapter takes the whole channel.
     */
    @Override
    public void videoRibbonsFinishedDownloading(int code, int tag, ChannelModel obj) {
        if (obj.getYoutubeVideosCollectionModel() == null || obj.getYoutubeVideosCollectionModel().getYoutubeVideoModels() == null) {
            failedListener.onLoadFailed();
            return;
        }

        dailyVideosAdapter.setDailyChannelModel(obj);
    }

    /**
     * Asks for an automatic retry only while the view is gone, so a download that finishes with no
     * binding is tried again instead of being dropped.
     */
    @Override
    public boolean videoRibbonsShouldAutoRetry(int code, int tag, ChannelModel obj) {
        FragmentBallinaBinding binding = getBinding();
        return binding == null || binding.ballinaVideoItemsRecyclerView == null;
    }

    @Override
    public FragmentBallinaBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBallinaBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Runs two separate checks. If five sections load and links fail, the spinner stops and the
     * page stays. If all six failed flags are set, the text-only view is posted to the main
     * looper.
     */
    private void checkLoadComplete() {
        if (!isRadioLoading && !isNewsLoading && !isMotiLoading && !isVideoLoading && !isLidhjeLoading && !isTvLoading) {
            if (getBinding() != null && getBinding().swipeLayout != null) {
                getBinding().swipeLayout.post(refreshRunnable);
            }
        }

        if (isNewsLoadingFailed && isVideoLoadingFailed && isRadioLoadingFailed && isMotiLoadingFailed && isTvLoadingFailed && isLidhjeLoadingFailed) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showOnlyTextView());
        }
    }

    /**
     * Used from request threads. It waits 1000 through mHandler before checking completion, and it
     * posts nothing once the activity or binding is gone.
     */
    private void checkLoadCompleteInUIThread() {
        if (getActivity() == null || getBinding() == null) return;
        mHandler.postDelayed(runnableLoadComplete, 1000);
    }

    /**
     * Skips the first five items and keeps only the later ones flagged isSliderMobi. With eight
     * items where items 3 and 6 are flagged, only item 6 is kept. A list of five or fewer gives an
     * empty result.
     */
    private List<News> getSliderMobiArray(List<News> list) {
        List<News> sliderMobiNews = new ArrayList<>();
        for (int i = 5; i <= list.size() - 1; i++) {
            if (list.get(i).isSliderMobi()) {
                sliderMobiNews.add(list.get(i));
            }
        }

        return sliderMobiNews;
    }

    private void initUI() {
        // Init ActionBar
        initActionBar();

        // Init Adapters
        initAdapters();

        // Init Drawer
        initDrawer();

        // isTablet must be set before initListeners, which attaches the pager dots on phones and
        // the weather click on tablets.
        isTablet = CompatibilityUtils.isTablet(getActivity());

        // Init Fields
        initFields();

        // The ad SDK calls back only once it is initialized. The callback has to return Unit,
        // which is why scheduleAdBanner does.
        AdsHelper.INSTANCE.callWhenInitialized(() -> scheduleAdBanner());

        // Moti View
        if (isTablet && getBinding() != null) {
            // Tablets use the separate weather layout, so the phone pager and its dots are hidden.
            // This reference is needed by initListeners below.
            motiLayoutTablet = getBinding().ballinaMotiTablet.getRoot();
            getBinding().ballinaMotiPager.setVisibility(View.GONE);
            getBinding().ballinaMotiPagerIndicatorContainer.setVisibility(View.GONE);
        }

        // Init section click listener
        sectionClickListener = (SectionClickListener) getActivity();

        // Must run before the data arrives, so playIndicator exists when the menu indicator is
        // drawn.
        setNowPlayingView();
        if (getBinding() != null) {
            // Posted so the heights are set once the pager's layout params exist. The interval and
            // stop-on-touch settings drive the slider's auto-advance.
            getBinding().ballinaNewsPager.post(() -> adjustSliderHeights());
            getBinding().ballinaNewsPager.setInterval(5000);
            getBinding().ballinaNewsPager.setStopScrollWhenTouch(true);
        }

        // Init OnItemClickListener du tout les clicks doivent passer par la!
        initListeners();

        // Now finally load the data!
        loadData();

        // Checked again because the native ad and focus settings below need both the activity and
        // the binding.
        Activity activity = getActivity();
        if (activity == null || getBinding() == null) return;
        AdsHelper.INSTANCE.callWhenInitialized(() -> loadNativeAd());

        LayoutInflater vi = activity.getLayoutInflater();
        // Taking focus from the two horizontal lists keeps them from grabbing focus when they
        // fill.
        getBinding().ballinaLidhjeRecyclerview.setFocusable(false);
        getBinding().videoChannelsRecyclerView.setFocusable(false);
    }

    /**
     * On API 23 and later it asks whether the active network has the INTERNET capability. Earlier
     * versions use the active NetworkInfo's isConnected. It returns false without an activity.
     */
    private boolean isNetworkAvailable() {
        if (getActivity() == null) return false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null && connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        }
    }

    /**
     * Shown when loadData finds no network or when all six requests failed. It hides every section
     * container, the ad below the daily videos and the news title, and leaves only invalidMessage.
     */
    private void showOnlyTextView() {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
        binding.invalidMessage.setVisibility(View.VISIBLE);
        binding.nativeAdViewBelowDailyVideo.setVisibility(View.GONE);
        binding.ballinaLajmeSectionTitle.setVisibility(View.GONE);

        binding.sliderContainer.setVisibility(View.GONE);
        binding.sliderPlaceholder.getRoot().setVisibility(View.GONE);
        binding.dailyContainer.setVisibility(View.GONE);
        binding.radioContainer.setVisibility(View.GONE);
        binding.videoContainer.setVisibility(View.GONE);
        binding.motiContainer.setVisibility(View.GONE);
        binding.tvContainer.setVisibility(View.GONE);
        binding.lidhjeContainer.setVisibility(View.GONE);
    }

    /**
     * Wires the swipe refresh, the section titles, the slider arrows, the pager listeners and the
     * weather tabs. It must run after isTablet and motiLayoutTablet are set.
     */
    private void initListeners() {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
        // The color scheme is applied before the refresh listener is attached. A pull runs
        // resetBallinaContent.
        CommonUtils.setColorScheme(binding.swipeLayout);

        // Pull to refresh
        binding.swipeLayout.setOnRefreshListener(() -> resetBallinaContent());
        // Radio title
        binding.ballinaRadiosSectionTitle.setOnClickListener(this::onRadioTitleClick);
        // Video title
        binding.ballinaVideosSectionTitle.setOnClickListener(this::onVideoTitleClick);
        // Ballina daily videos section title
        binding.ballinaVideoItemsSectionTitle.setOnClickListener(this::onMoreVideosClick);
        // On click listener to news
        binding.ballinaNewsPager.setOnClickListener(this::onSlideshowClick);
        // Lajme title
        binding.ballinaLajmeSectionTitle.setOnClickListener(this::onLajmeTitleClick);

        // Both arrows stop auto-scroll. onPageSelected below starts it again after the page
        // changes.
        binding.ballinaNewsPageImageLeft.setOnClickListener(this::showPreviousNews);
        binding.ballinaNewsPageImageRight.setOnClickListener(v -> onNewsNextClick(binding, v));

        // Circular auto scroll
        CircularViewPagerHandler circularViewPagerHandler = new CircularViewPagerHandler(binding.ballinaNewsPager);
        // Each selected page, manual or automatic, restarts auto-scroll with AUTHO_SCROLL_DELAY.
        // An arrow tap pauses the slider only until its page change lands.
        circularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (getBinding() != null) {
                    getBinding().ballinaNewsPager.startAutoScroll(AUTHO_SCROLL_DELAY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The circular handler is itself the pager's listener and passes page events on to the
        // listener set above.
        binding.ballinaNewsPager.addOnPageChangeListener(circularViewPagerHandler);

        // On phones the weather pager has two dots. Page 0 lights the left dot, and any other page
        // lights the right.
        if (!isTablet) {
            binding.ballinaMotiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int position) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Reads getCurrentItem rather than the position argument, so the dots always
                // follow the pager's settled item.
                public void onPageSelected(int position) {
                    FragmentBallinaBinding binding = getBinding();
                    if (binding == null) return;
                    if (binding.ballinaMotiPager.getCurrentItem() == 0) {
                        binding.ballinaMotiDotLeft.setSelected(true);
                        binding.ballinaMotiDotRight.setSelected(false);
                    } else {
                        binding.ballinaMotiDotRight.setSelected(true);
                        binding.ballinaMotiDotLeft.setSelected(false);
                    }
                }
            });
        } else {
            // Kjo eshte per tablet
            if (motiLayoutTablet != null) {
                // On tablets a tap anywhere on the weather layout opens the weather screen for the
                // helper's current country.
                motiLayoutTablet.setOnClickListener(this::onMotiTitleClick);
            }
        }

        // Moti City tabs
        View.OnClickListener motiTabListener = this::onMotiCityTabClick;
        // The three tabs share one listener, which tells them apart by view id.
        binding.ballinaMotiCityTab1.setOnClickListener(motiTabListener);
        binding.ballinaMotiCityTab2.setOnClickListener(motiTabListener);
        binding.ballinaMotiCityTab3.setOnClickListener(motiTabListener);
    }

    /**
     * The adapters are final fields that outlive the view, so their listeners are attached again
     * on each view creation.
     */
    private void initAdapters() {
        radiosAdapter.setLastItemListener(this);
        videoAdapter.setChannelListener(channelListener);
        videoAdapter.setLastItemListener(this);
    }

    /**
     * Makes the fragment's own toolbar the activity's action bar and turns on the home button.
     * That button reaches onOptionsItemSelected as android.R.id.home, or goes to the drawer
     * toggle.
     */
    private void initActionBar() {
        if (getActivity() == null || getBinding() == null) return;
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().localToolbar.toolbar);

        // Init actionBar
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Casts the host to HomeActivity to get its drawer. The toggle is kept for
     * onOptionsItemSelected, and syncState matches its icon to the drawer's current open state.
     */
    private void initDrawer() {
        if (getActivity() == null) return;
        DrawerLayout drawerLayout = ((HomeActivity) getActivity()).getDrawerLayout();
        drawerLayout.addDrawerListener(drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.app_name, R.string.app_name));
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
    }

    /**
     * Fresh list instances are made first, so the weather helper below is built over the new
     * countries list. Without an activity or binding, the helpers stay null.
     */
    private void initFields() {
        radios = new ArrayList<>();
        mediaSources = new ArrayList<>();
        tvList = new ArrayList<>();
        popularChannels = new ArrayList<>();
        countries = new ArrayList<>();

        if (getBinding() != null) {
            // Starts with the left weather dot lit, to match pager page 0.
            getBinding().ballinaMotiDotLeft.setSelected(true);
        }
        // Moti Facts
        if (getActivity() == null || getBinding() == null) return;
        ballinaMotiHelper = new BallinaMotiHelper(getActivity(), countries);
        bannerAdHelper = new BannerAdHelper(requireActivity(), getBinding().ballinaBannerContainer);
        nativeAdHelper = new NativeAdHelper(requireActivity(), NativeAdType.BALLINA, this::onNativeAdLoaded);
    }

    /**
     * Cancels the old ribbon loader, then either starts all six requests with the spinner on, or
     * shows the text-only view when there is no network.
     */
    private void loadData() {
        if (ribbonsLoader != null) {
            ribbonsLoader.cancelDownloading();
            ribbonsLoader = null;
        }
        // All six flags are set to true before any request starts. This stops an early callback
        // from seeing the others as finished and ending the spinner too soon. The failed flags of
        // an earlier load are cleared, so a refresh that loads shows the page again.
        if (isNetworkAvailable()) {
            isRadioLoading = true;
            isNewsLoading = true;
            isMotiLoading = true;
            isVideoLoading = true;
            isLidhjeLoading = true;
            isTvLoading = true;
            isRadioLoadingFailed = isNewsLoadingFailed = isMotiLoadingFailed = isVideoLoadingFailed = isLidhjeLoadingFailed = isTvLoadingFailed = false;

            // The requests are asynchronous, so their callbacks arrive in any order and the flags
            // set above decide completion.
            startRetrievingNews();
            startRetrievingRadios();
            startRetrievingMoti();
            startRetrievingVideo();
            startRetrievingLidhje();
            startRetrievingTv();

            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(true);
            }
        } else {
            // The flags are left as they were, and the spinner is cleared here because no callback
            // will run.
            showOnlyTextView();
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Called by the ad SDK once ready. It returns Unit to fit the Kotlin callback type.
     */
    private Unit loadNativeAd() {
        nativeAdHelper.loadAd(getBinding().nativeAdBallina);
        return Unit.INSTANCE;
    }

    /**
     * Shows the native ad title only when a response came back, so an empty ad slot has no
     * heading.
     */
    private Unit onNativeAdLoaded(NimbusResponse nimbusResponse, FrameLayout container) {
        if (getBinding() != null) {
            getBinding().nativeAdTitle.setVisibility(nimbusResponse != null ? View.VISIBLE : View.GONE);
        }
        return null;
    }

    /**
     * Delays the banner by 500 through runnableLoadAdBanner, which onDestroyView can cancel.
     */
    private Unit scheduleAdBanner() {
        uiHandler.postDelayed(runnableLoadAdBanner, 500);
        return Unit.INSTANCE;
    }

    /**
     * The binding check skips the banner if the view was torn down during the 500 delay.
     */
    private void loadAdBanner() {
        if (getBinding() != null) {
            bannerAdHelper.showAdView(BannerAdType.BALLINA, null);
        }
    }

    /**
     * The heights are the image height plus the title height plus padding. If isLessThan10inch is
     * false, the container gets 70dp and the pager 20dp. Otherwise the container gets 50dp and the
     * pager none. With an image of 300 and a title of 60, the pager is 360 plus 20dp or exactly
     * 360.
     */
    private void adjustSliderHeights() {
        if (getBinding() == null) return;

        RelativeLayout.LayoutParams sliderContainer = (RelativeLayout.LayoutParams) getBinding().sliderContainer.getLayoutParams();
        FrameLayout.LayoutParams sliderViewPager = (FrameLayout.LayoutParams) getBinding().ballinaNewsPager.getLayoutParams();

        if (getActivity() == null) return;
        if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
            sliderContainer.height = DifferentConfigurationUtils.getBallinaImageHeight(getActivity())
                    + DifferentConfigurationUtils.getBallinaTextTitleHeight(getActivity()) + CompatibilityUtils.dpToPx(70, getActivity());

            sliderViewPager.height = DifferentConfigurationUtils.getBallinaImageHeight(getActivity())
                    + DifferentConfigurationUtils.getBallinaTextTitleHeight(getActivity()) + CompatibilityUtils.dpToPx(20, getActivity());
        } else {
            sliderContainer.height = DifferentConfigurationUtils.getBallinaImageHeight(getActivity())
                    + DifferentConfigurationUtils.getBallinaTextTitleHeight(getActivity()) + CompatibilityUtils.dpToPx(50, getActivity());

            sliderViewPager.height = DifferentConfigurationUtils.getBallinaImageHeight(getActivity())
                    + DifferentConfigurationUtils.getBallinaTextTitleHeight(getActivity());
        }
    }

    /**
     * Starts a pull-to-refresh. It shows every container with its placeholder, hides the real
     * content, empties the data lists, and notifies the adapters so they draw no stale rows. It
     * then calls loadData.
     */
    private void resetBallinaContent() {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
        binding.invalidMessage.setVisibility(View.GONE);
        binding.nativeAdViewBelowDailyVideo.setVisibility(View.VISIBLE);
        binding.sliderContainer.setVisibility(View.VISIBLE);
        binding.dailyContainer.setVisibility(View.VISIBLE);
        binding.radioContainer.setVisibility(View.VISIBLE);
        binding.videoContainer.setVisibility(View.VISIBLE);
        binding.motiContainer.setVisibility(View.VISIBLE);
        binding.tvContainer.setVisibility(View.VISIBLE);
        binding.lidhjeContainer.setVisibility(View.VISIBLE);

        binding.sliderPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.dailyPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.radioPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.videoPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.motiPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.tvPlaceholder.getRoot().setVisibility(View.VISIBLE);
        binding.lidhjePlaceholder.getRoot().setVisibility(View.VISIBLE);

        binding.ballinaNewsPager.setVisibility(View.GONE);
        binding.ballinaNewsPageImageLeft.setVisibility(View.GONE);
        binding.ballinaNewsPageImageRight.setVisibility(View.GONE);

        binding.ballinaLajmeSectionTitle.setVisibility(View.GONE);

        binding.ballinaVideoItemsSectionTitle.setVisibility(View.GONE);
        binding.ballinaVideoItemsRecyclerView.setVisibility(View.GONE);

        binding.ballinaRadiosSectionTitle.setVisibility(View.GONE);
        binding.ballinaRadioRowHorizontalListview.setVisibility(View.GONE);

        binding.ballinaVideosSectionTitle.setVisibility(View.GONE);
        binding.videoChannelsRecyclerView.setVisibility(View.GONE);

        if (motiLayoutTablet != null) {
            motiLayoutTablet.setVisibility(View.GONE);
        }

        binding.ballinaMotiPager.setVisibility(View.GONE);
        binding.ballinaMotiPagerIndicatorContainer.setVisibility(View.GONE);
        binding.ballinaMotiSelector.setVisibility(View.GONE);

        binding.ballinaTvSectionTitle.setVisibility(View.GONE);
        binding.tvChannelsRecyclerView.setVisibility(View.GONE);

        binding.ballinaLidhjeSectionTitle.setVisibility(View.GONE);
        binding.ballinaLidhjeRecyclerview.setVisibility(View.GONE);

        if (popularChannels != null) {
            popularChannels.clear();
            videoAdapter.clear();
        }

        if (mediaSources != null) {
            mediaSources.clear();
        }

        if (tvList != null) {
            tvList.clear();
        }

        if (radios != null) {
            radios.clear();
            radiosAdapter.clear();
        }


        if (ballinaNews != null) {
            ballinaNews.clear();
        }

        if (sliderMobiNews != null) {
            sliderMobiNews.clear();
        }

        if (countries != null) {
            countries.clear();
        }

        // The daily channel holds either a YouTube or a DM video collection. The YouTube list is
        // cleared when that collection exists, otherwise the DM list when present.
        if (dailyVideosChannel != null && dailyVideosChannel.getYoutubeVideosCollectionModel() != null) {
            if (dailyVideosChannel.getYoutubeVideosCollectionModel().getYoutubeVideoModels() != null) {
                dailyVideosChannel.getYoutubeVideosCollectionModel().getYoutubeVideoModels().clear();
            }
        } else if (dailyVideosChannel != null && dailyVideosChannel.getDmVideosCollectionModel() != null &&
                dailyVideosChannel.getDmVideosCollectionModel().getDmVideoModels() != null) {
            dailyVideosChannel.getDmVideosCollectionModel().getDmVideoModels().clear();
        }

        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        if (radiosAdapter != null) {
            radiosAdapter.notifyDataSetChanged();
        }

        if (motiAdapter != null) {
            motiAdapter.notifyDataSetChanged();
        }

        if (dailyVideosAdapter != null) {
            dailyVideosAdapter.notifyDataSetChanged();
        }

        if (lidhjeAdapter != null) {
            lidhjeAdapter.notifyDataSetChanged();
        }

        if (tvAdapter != null) {
            tvAdapter.notifyDataSetChanged();
        }

        // Setting the adapter again resets the circular pager, and the arrows stay hidden until
        // new news arrives.
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
            binding.ballinaNewsPager.setAdapter(newsAdapter);
            if (binding.ballinaNewsPageImageLeft != null) {
                binding.ballinaNewsPageImageLeft.setVisibility(View.GONE);
            }
            binding.ballinaNewsPageImageRight.setVisibility(View.GONE);
        }
        loadData();
    }

    /**
     * Stops auto-scroll and moves one page forward unless already on the last page. The arrow
     * becomes visible only after runShowNewsPager has set newsAdapter.
     */
    public void onNewsNextClick(FragmentBallinaBinding binding, View view) {
        FragmentBallinaBinding binding1 = getBinding();
        if (binding1 != null) {
            binding1.ballinaNewsPager.stopAutoScroll();
            if (binding1.ballinaNewsPager.getCurrentItem() != newsAdapter.getCount() - 1) {
                binding1.ballinaNewsPager.setCurrentItem(binding.ballinaNewsPager
                        .getCurrentItem() + 1, true);
            }
        }
    }

    /**
     * Moves one page back with animation, and stays put on page 0.
     */
    private void showPreviousNews(View view) {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
        binding.ballinaNewsPager.stopAutoScroll();
        if (binding.ballinaNewsPager.getCurrentItem() != 0) {
            binding.ballinaNewsPager.setCurrentItem(binding.ballinaNewsPager
                    .getCurrentItem() - 1, true);
        }
    }

    private void onNowPlayingClick(View view) {
        nowPlayingPressed();
    }

    private void nowPlayingPressed() {
        if (getActivity() == null) return;
        CommonUtils.startCurrentPlayingActivity(getActivity());
    }

    /**
     * Same action as the news title: report section 0 and open the news fragment.
     */
    private void onSlideshowClick(View view) {
        analyticsTrackerManager.trackSlideshowBallinaClick();
        sectionClickListener.onSectionClick(0);
        navigator.showLajmeFragment();
    }

    /**
     * Opens the weather screen at the country the helper is showing.
     */
    private void onMotiTitleClick(View view) {
        navigator.showMotiFragment(ballinaMotiHelper.getCurrentCountryPosition());
        sectionClickListener.onSectionClick(3);
    }

    /**
     * Forwards the daily channel to the listener that VideosCallback set. It does nothing while no
     * daily section is shown.
     */
    private void onMoreVideosClick(View view) {
        if (videoListener != null) {
            videoListener.onMoreVideosItemClick(dailyVideosChannel);
        }
    }

    private void onVideoTitleClick(View view) {
        analyticsTrackerManager.trackVideoBallinaClick();
        navigator.showVideoFragment();
        sectionClickListener.onSectionClick(2);
    }

    private void onRadioTitleClick(View view) {
        analyticsTrackerManager.trackRadioBallinaClick();
        navigator.showRadioFragment();
        sectionClickListener.onSectionClick(1);
    }

    private void onLajmeTitleClick(View view) {
        analyticsTrackerManager.trackSlideshowBallinaClick();
        sectionClickListener.onSectionClick(0);
        navigator.showLajmeFragment();
    }

    /**
     * Position 15 opens the radio screen. Any other position starts the player with the whole
     * radio list and that index.
     */
    private void openItemAtPosition(int position) {
        if (position == 15) {
            navigator.showRadioFragment();
        } else {
            RadioModel song = radios.get(position);
            CommonUtils.startRadioPlayer(position, radios, getActivity(), false);
        }
    }

    private void hideDailyContainer() {
        if (getBinding() != null) {
            getBinding().dailyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * May be called off the main thread by the ribbon loader, so the hide is posted to the main
     * looper.
     */
    private void postOnMainThread() {
        if (getBinding() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> hideDailyContainer());
        }
    }

    /**
     * Each tab selects itself and clears the other two. Tab 1, 2 or 3 picks country 0, 1 or 2. On
     * tablets the helper redraws. On phones the adapter changes country, and the pager returns to
     * page 0 before being notified.
     */
    private void onMotiCityTabClick(View view) {

        int id = view.getId();
        if (id == R.id.ballina_moti_city_tab_1) {
            FragmentBallinaBinding binding = getBinding();
            if (binding != null) {
                binding.ballinaMotiCityTab1.setSelected(true);
                binding.ballinaMotiCityTab2.setSelected(false);
                binding.ballinaMotiCityTab3.setSelected(false);
                if (isTablet) {
                    ballinaMotiHelper.setCurrentCountryPosition(0);
                    ballinaMotiHelper.setupMotiTablet();
                } else {
                    if (motiAdapter != null) {
                        motiAdapter.setCurrentCountry(0);
                        binding.ballinaMotiPager.setCurrentItem(0);
                        motiAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (id == R.id.ballina_moti_city_tab_2) {
            FragmentBallinaBinding binding = getBinding();
            if (binding != null) {
                binding.ballinaMotiCityTab1.setSelected(false);
                binding.ballinaMotiCityTab2.setSelected(true);
                binding.ballinaMotiCityTab3.setSelected(false);
                if (isTablet) {
                    ballinaMotiHelper.setCurrentCountryPosition(1);
                    ballinaMotiHelper.setupMotiTablet();
                } else {
                    if (motiAdapter != null) {
                        motiAdapter.setCurrentCountry(1);
                        binding.ballinaMotiPager.setCurrentItem(0);
                        motiAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (id == R.id.ballina_moti_city_tab_3) {
            FragmentBallinaBinding binding = getBinding();
            if (binding != null) {
                binding.ballinaMotiCityTab1.setSelected(false);
                binding.ballinaMotiCityTab2.setSelected(false);
                binding.ballinaMotiCityTab3.setSelected(true);
                if (isTablet) {
                    ballinaMotiHelper.setCurrentCountryPosition(2);
                    ballinaMotiHelper.setupMotiTablet();
                } else {
                    if (motiAdapter != null) {
                        motiAdapter.setCurrentCountry(2);
                        binding.ballinaMotiPager.setCurrentItem(0);
                        motiAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * With a playing radio, invalidating the menu makes onCreateOptionsMenu add the indicator
     * again. Otherwise the indicator is stopped.
     */
    private void showIndicatorIfNeeded() {
        if (CommonUtils.hasPlayingRadio()) {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        } else {
            stopIndicatorRadioPlaying();
        }
    }

    /**
     * Centers the arrow on the slider image and then moves it down 40dp, or 40 px with no context.
     * With an image of 400 and an arrow of 60, the margin is 200 - 30 = 170 plus 40dp. Integer
     * division drops odd halves.
     */
    private void setArrowParams(ImageView imageView) {
        if (imageView == null) return;
        if (!isAdded()) return;
        int topMargin;
        topMargin = DifferentConfigurationUtils.getBallinaImageHeight(getActivity()) / 2
                - (imageView.getHeight() / 2);

        topMargin += getContext() != null ? CompatibilityUtils.dpToPx(40, getContext()) : 40;

        FrameLayout.LayoutParams imageLeftArrowLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageLeftArrowLayoutParams.setMargins(0, topMargin, 0, 0);
        imageView.setLayoutParams(imageLeftArrowLayoutParams);
    }

    // Accessors for the request callbacks below, which are static classes and reach this
    // fragment's state through these.
    private static void applyArrowParams(BallinaFragment fragment, ImageView imageView) {
        fragment.setArrowParams(imageView);
    }

    private static List<News> filterSliderMobiNews(BallinaFragment fragment, List<News> list) {
        return fragment.getSliderMobiArray(list);
    }

    private static BallinaMotiHelper getBallinaMotiHelper(BallinaFragment fragment) {
        return fragment.ballinaMotiHelper;
    }

    private static List<News> getBallinaNews(BallinaFragment fragment) {
        return fragment.ballinaNews;
    }

    private static void setBallinaNews(BallinaFragment fragment, List<News> ballinaNews) {
        fragment.ballinaNews = ballinaNews;
    }

    private static void setSliderMobiNews(BallinaFragment fragment, List<News> sliderMobiNews) {
        fragment.sliderMobiNews = sliderMobiNews;
    }

    private static ArrayList<MotiCountry> getCountries(BallinaFragment fragment) {
        return fragment.countries;
    }

    private static BallinaMotiPagerAdapter getMotiAdapter(BallinaFragment fragment) {
        return fragment.motiAdapter;
    }

    private static void setMotiAdapter(BallinaFragment fragment, BallinaMotiPagerAdapter motiAdapter) {
        fragment.motiAdapter = motiAdapter;
    }

    private static View getMotiLayoutTablet(BallinaFragment fragment) {
        return fragment.motiLayoutTablet;
    }

    private static Navigator getNavigator(BallinaFragment fragment) {
        return fragment.navigator;
    }

    private static BallinaNewsCircularPagerAdapter getNewsAdapter(BallinaFragment fragment) {
        return fragment.newsAdapter;
    }

    private static void setNewsAdapter(BallinaFragment fragment, BallinaNewsCircularPagerAdapter newsAdapter) {
        fragment.newsAdapter = newsAdapter;
    }

    private static RadioItemsAdapter getRadioAdapter(BallinaFragment fragment) {
        return fragment.radiosAdapter;
    }

    private static ArrayList<RadioModel> getRadios(BallinaFragment fragment) {
        return fragment.radios;
    }

    private static boolean isTablet(BallinaFragment fragment) {
        return fragment.isTablet;
    }

    /**
     * Checks completion right away on the caller's thread. runCheckLoadCompleteInUiThread does the
     * same after a 1000 delay.
     */
    private static void checkLoadComplete(BallinaFragment fragment) {
        fragment.checkLoadComplete();
    }

    private static void runCheckLoadCompleteInUiThread(BallinaFragment fragment) {
        fragment.checkLoadCompleteInUIThread();
    }

    private static void openItemAtPosition(BallinaFragment fragment, int position) {
        fragment.openItemAtPosition(position);
    }

    // A section's loading setter marks its load as finished, its failed setter marks the load as
    // failed.
    private static void setNewsLoading(BallinaFragment fragment) {
        fragment.isNewsLoading = false;
    }

    private static void setNewsLoadingFailed(BallinaFragment fragment) {
        fragment.isNewsLoadingFailed = true;
    }

    private static void setRadioLoading(BallinaFragment fragment) {
        fragment.isRadioLoading = false;
    }

    private static void setRadioLoadingFailed(BallinaFragment fragment) {
        fragment.isRadioLoadingFailed = true;
    }

    private static void setMotiLoading(BallinaFragment fragment) {
        fragment.isMotiLoading = false;
    }

    private static void setMotiLoadingFailed(BallinaFragment fragment) {
        fragment.isMotiLoadingFailed = true;
    }

    private static void setVideoLoading(BallinaFragment fragment) {
        fragment.isVideoLoading = false;
    }

    private static void setVideoLoadingFailed(BallinaFragment fragment) {
        fragment.isVideoLoadingFailed = true;
    }

    private static void setTvLoading(BallinaFragment fragment) {
        fragment.isTvLoading = false;
    }

    private static void setTvLoadingFailed(BallinaFragment fragment) {
        fragment.isTvLoadingFailed = true;
    }

    private static void setLidhjeLoading(BallinaFragment fragment) {
        fragment.isLidhjeLoading = false;
    }

    private static void setLidhjeLoadingFailed(BallinaFragment fragment) {
        fragment.isLidhjeLoadingFailed = true;
    }

    private static BallinaDailyVideosAdapter getDailyVideosAdapter(BallinaFragment fragment) {
        return fragment.dailyVideosAdapter;
    }

    private static ChannelModel getDailyVideosChannel(BallinaFragment fragment) {
        return fragment.dailyVideosChannel;
    }

    private static void setDailyVideosChannel(BallinaFragment fragment, ChannelModel dailyVideosChannel) {
        fragment.dailyVideosChannel = dailyVideosChannel;
    }

    private static DailyVideosChannelsItem getDailyVideosChannelsItem(BallinaFragment fragment) {
        return fragment.dailyVideosChannelsItem;
    }

    private static void setDailyVideosChannelsItem(BallinaFragment fragment, DailyVideosChannelsItem dailyVideosChannelsItem) {
        fragment.dailyVideosChannelsItem = dailyVideosChannelsItem;
    }

    /**
     * The runnable that shows the video sections; onDestroyView removes it from the view it is
     * posted on.
     */
    private static Runnable getDelayedRunnable(BallinaFragment fragment) {
        return fragment.runnableBallinaVideoSection;
    }

    private static DataLoadFailedListener getFailedListener(BallinaFragment fragment) {
        return fragment.failedListener;
    }

    private static LidhjeAdapter getLidhjeAdapter(BallinaFragment fragment) {
        return fragment.lidhjeAdapter;
    }

    private static void setLidhjeAdapter(BallinaFragment fragment, LidhjeAdapter lidhjeAdapter) {
        fragment.lidhjeAdapter = lidhjeAdapter;
    }

    private static ArrayList<MediaSource> getMediaSources(BallinaFragment fragment) {
        return fragment.mediaSources;
    }

    private static ArrayList<ChannelModel> getPopularChannels(BallinaFragment fragment) {
        return fragment.popularChannels;
    }

    private static VideoRibbonsLoader getRibbonsLoader(BallinaFragment fragment) {
        return fragment.ribbonsLoader;
    }

    private static void setRibbonsLoader(BallinaFragment fragment, VideoRibbonsLoader ribbonsLoader) {
        fragment.ribbonsLoader = ribbonsLoader;
    }

    private static SectionClickListener getSectionClickListener(BallinaFragment fragment) {
        return fragment.sectionClickListener;
    }

    private static TVListAdapter getTvAdapter(BallinaFragment fragment) {
        return fragment.tvAdapter;
    }

    private static void setTvAdapter(BallinaFragment fragment, TVListAdapter tvAdapter) {
        fragment.tvAdapter = tvAdapter;
    }

    private static ArrayList<TvItemModel> getTvList(BallinaFragment fragment) {
        return fragment.tvList;
    }

    private static BallinaVideosAdapter getVideoAdapter(BallinaFragment fragment) {
        return fragment.videoAdapter;
    }

    private static VideoListener getVideoListener(BallinaFragment fragment) {
        return fragment.videoListener;
    }

    private static void setVideoListener(BallinaFragment fragment, VideoListener videoListener) {
        fragment.videoListener = videoListener;
    }

    /**
     * Once the TV list is shown, a pushed TV name opens its channel.
     */
    private static void onTvLoaded(BallinaFragment fragment) {
        fragment.startTvPush();
    }

    // Static entry points for BallinaActionRunnable, BallinaClickListener, BallinaLoadListener and
    // FragmentValueSupplier.
    public static void updateIndicatorIfNeeded(BallinaFragment fragment) {
        fragment.showIndicatorIfNeeded();
    }

    public static void showTextOnly(BallinaFragment fragment) {
        fragment.showOnlyTextView();
    }

    public static void adjustSliderHeights(BallinaFragment fragment) {
        fragment.adjustSliderHeights();
    }

    public static void hideDailyContainer(BallinaFragment fragment) {
        fragment.hideDailyContainer();
    }

    public static void onMotiCityTabClick(BallinaFragment fragment, View view) {
        fragment.onMotiCityTabClick(view);
    }

    public static void onNowPlayingClick(BallinaFragment fragment, View view) {
        fragment.onNowPlayingClick(view);
    }

    public static void onRadioTitleClick(BallinaFragment fragment, View view) {
        fragment.onRadioTitleClick(view);
    }

    public static void onVideoTitleClick(BallinaFragment fragment, View view) {
        fragment.onVideoTitleClick(view);
    }

    public static void onMoreVideosClick(BallinaFragment fragment, View view) {
        fragment.onMoreVideosClick(view);
    }

    public static void onLajmeTitleClick(BallinaFragment fragment, View view) {
        fragment.onLajmeTitleClick(view);
    }

    public static void onSlideshowClick(BallinaFragment fragment, View view) {
        fragment.onSlideshowClick(view);
    }

    public static void showPreviousNews(BallinaFragment fragment, View view) {
        fragment.showPreviousNews(view);
    }

    public static void onMotiTitleClick(BallinaFragment fragment, View view) {
        fragment.onMotiTitleClick(view);
    }

    public static void postOnMainThread(BallinaFragment fragment) {
        fragment.postOnMainThread();
    }

    public static void resetBallinaContent(BallinaFragment fragment) {
        fragment.resetBallinaContent();
    }

    public static Unit scheduleAdBanner(BallinaFragment fragment) {
        return fragment.scheduleAdBanner();
    }

    public static Unit loadNativeAd(BallinaFragment fragment) {
        return fragment.loadNativeAd();
    }

    // Starts sections data loading
    private void startRetrievingLidhje() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.LIDHJE_URL, new LidhjeCallback(this));
    }

    /**
     * Links request callback. It fills mediaSources with the sources of the first Albanian links
     * entry and shows them in a horizontal list. Failure or empty data ends the section as
     * finished and hides its container.
     */
    static class LidhjeCallback implements Callback
    {
        final BallinaFragment fragment;
    
        public LidhjeCallback(final BallinaFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Logs the link title and opens the URL in the web popup.
         */
        public static void onLidhjeItemClick(LidhjeCallback callback, String url, String title) {
            callback.fragment.analyticsTrackerManager.trackLidhjeItemBallinaClick(title);
            BallinaFragment.getNavigator(callback.fragment).showWebPopup(url);
        }
    
        /**
         * Marks the section finished and failed, schedules the completion check, and hides the
         * links container. ballinaNewsPageImageLeft serves only as a main-thread handle for
         * View.post.
         */
        @Override
        public void onFailure(final Call call, final IOException ex) {
            BallinaFragment.setLidhjeLoading(fragment);
            BallinaFragment.setLidhjeLoadingFailed(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                    if (fragment.getBinding() != null) {
                        fragment.getBinding().lidhjeContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    
        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            // string() reads the whole body at once. Only the first Albanian links entry is used.
            final MediaTypeLidhje parse = MediaTypeLidhje.parse(response.body().string());
            if (parse != null && parse.getAlbanianLinks() != null && parse.getAlbanianLinks().size() > 0) {
                BallinaFragment.getMediaSources(fragment).clear();
                BallinaFragment.getMediaSources(fragment).addAll(((MediaModel)parse.getAlbanianLinks().get(0)).getSourceList());
                // The adapter is created once over the shared mediaSources list. Later loads
                // refill that list and notify the existing adapter.
                if (BallinaFragment.getLidhjeAdapter(fragment) == null) {
                    BallinaFragment.setLidhjeAdapter(fragment, new LidhjeAdapter(fragment.getActivity(), BallinaFragment.getMediaSources(fragment), (url, title) -> onLidhjeItemClick(this, url, title)));
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        if (fragment.getBinding() != null) {
                            // The flag is cleared on the UI thread just before checking, so the
                            // check sees this section done.
                            BallinaFragment.setLidhjeLoading(fragment);
                            BallinaFragment.checkLoadComplete(fragment);
                            // The first fill attaches the adapter and a horizontal fixed-size
                            // layout. Refills only notify.
                            if (fragment.getBinding().ballinaLidhjeRecyclerview.getAdapter() == null) {
                                fragment.getBinding().ballinaLidhjeRecyclerview.setAdapter(BallinaFragment.getLidhjeAdapter(fragment));
                                final LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                fragment.getBinding().ballinaLidhjeRecyclerview.setLayoutManager(manager);
                                fragment.getBinding().ballinaLidhjeRecyclerview.setHasFixedSize(true);
                            } else {
                                BallinaFragment.getLidhjeAdapter(fragment).notifyDataSetChanged();
                            }
                            fragment.getBinding().lidhjePlaceholder.getRoot().setVisibility(View.GONE);
                            fragment.getBinding().ballinaLidhjeSectionTitle.setVisibility(View.VISIBLE);
                            fragment.getBinding().ballinaLidhjeRecyclerview.setVisibility(View.VISIBLE);
                        }
                    });
                }
                return;
            }
            // Empty or unparsable data counts as finished but not failed, so it alone never
            // triggers the text-only view.
            BallinaFragment.setLidhjeLoading(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                    if (fragment.getBinding() != null) {
                        fragment.getBinding().lidhjeContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private void startRetrievingTv() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.TV_SCREEN_URL, new TvCallback(this));
    }

    /**
     * TV request callback. It copies the first TV list, shows it only when showOnBallina is set,
     * and after showing it asks startTvPush to open a pushed channel.
     */
    static class TvCallback implements Callback
    {
        final BallinaFragment fragment;
    
        public TvCallback(final BallinaFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Logs the channel title and opens its URL in the web popup.
         */
        public static void onTvItemClick(TvCallback callback, String url, String title) {
            callback.fragment.analyticsTrackerManager.trackTvItemBallinaClick(title);
            BallinaFragment.getNavigator(callback.fragment).showWebPopup(url);
        }
    
        /**
         * Same failure handling as links: finished, failed, delayed check, TV container hidden.
         */
        @Override
        public void onFailure(final Call call, final IOException ex) {
            BallinaFragment.setTvLoading(fragment);
            BallinaFragment.setTvLoadingFailed(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                    if (fragment.getBinding() != null) {
                        fragment.getBinding().tvContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    
        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            // Only the first TV list group is read, and its items go into the shared tvList.
            final NewTvModel parse = NewTvModel.parse(response.body().string());
            // Parsed data with no TV lists is handled like the missing Activity below.
            if (parse != null && parse.getTvModelList() != null && parse.getTvModelList().size() > 0) {
                BallinaFragment.getTvList(fragment).clear();
                BallinaFragment.getTvList(fragment).addAll(((TvModelList)parse.getTvModelList().get(0)).getTvList());
                final Boolean showOnBallina = ((TvModelList)parse.getTvModelList().get(0)).getShowOnBallina();
                // The adapter is created only when the group is marked for this screen, so
                // startTvPush finds no adapter otherwise.
                if (BallinaFragment.getTvAdapter(fragment) == null && showOnBallina) {
                    BallinaFragment.setTvAdapter(fragment, new TVListAdapter(fragment.getActivity(), BallinaFragment.getTvList(fragment), (url, title) -> onTvItemClick(this, url, title)));
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        if (fragment.getBinding() != null) {
                            BallinaFragment.setTvLoading(fragment);
                            // The section title comes from the server's section name. The adapter
                            // is attached with a horizontal layout the first time and notified
                            // afterwards.
                            if (showOnBallina) {
                                fragment.getBinding().ballinaTvSectionTitle.setText(((TvModelList)parse.getTvModelList().get(0)).getSectionName());
                                if (fragment.getBinding().tvChannelsRecyclerView.getAdapter() == null) {
                                    final LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                    fragment.getBinding().tvChannelsRecyclerView.setLayoutManager(manager);
                                    fragment.getBinding().tvChannelsRecyclerView.setHasFixedSize(true);
                                    fragment.getBinding().tvChannelsRecyclerView.setAdapter(BallinaFragment.getTvAdapter(fragment));
                                } else {
                                    BallinaFragment.getTvAdapter(fragment).notifyDataSetChanged();
                                }
                            } else {
                                fragment.getBinding().tvContainer.setVisibility(View.GONE);
                                fragment.getBinding().ballinaTvSectionTitle.setVisibility(View.GONE);
                                fragment.getBinding().tvChannelsRecyclerView.setVisibility(View.GONE);
                            }
                            // Completion is checked and a pushed channel is opened only after the
                            // list has been attached.
                            BallinaFragment.checkLoadComplete(fragment);
                            BallinaFragment.onTvLoaded(fragment);
                            fragment.getBinding().tvPlaceholder.getRoot().setVisibility(View.GONE);
                            fragment.getBinding().ballinaTvSectionTitle.setVisibility(View.VISIBLE);
                            fragment.getBinding().tvChannelsRecyclerView.setVisibility(View.VISIBLE);
                            fragment.getBinding().ballinaTvSectionTitle.setVisibility(View.VISIBLE);
                            fragment.getBinding().tvChannelsRecyclerView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // No activity to run on, so the section is marked finished and the container
                    // hidden through View.post.
                    BallinaFragment.setTvLoading(fragment);
                    BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
                    if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                        fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                            if (fragment.getBinding() != null) {
                                fragment.getBinding().tvContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            } else {
                // No TV groups: finished but not failed, and the container is hidden.
                BallinaFragment.setTvLoading(fragment);
                BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
                if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                    fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                        if (fragment.getBinding() != null) {
                            fragment.getBinding().tvContainer.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    // Opens the channel whose name matches the pushed TV name, once
    private void startTvPush() {
        // Matches by case-insensitive substring and opens the first hit. For example, a tvName of
        // "alpha" matches "Alpha HD". With no adapter or list, it waits for the next TV load.
        if (tvName == null || tvAdapter == null || tvAdapter.tvs == null) return;
        TvItemModel model = null;
        for (int i = 0; i < tvAdapter.tvs.size(); i++) {
            TvItemModel item = tvAdapter.tvs.get(i);
            if (item.getName().toLowerCase().contains(tvName.toLowerCase())) {
                // Cleared on the first match, so the push opens once.
                tvName = null;
                model = item;
                break;
            }
        }
        if (model == null) return;
        navigator.showWebPopup(model.getUrl());
    }

    /**
     * Starts the weather request. Its callback loads each country's forecast before touching the
     * UI.
     */
    private void startRetrievingMoti() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.MOTI_SCREEN_URL, new MotiCallback(this));
    }

    /**
     * Handles the response of the weather request and loads the forecast of each selected city.
     */
    static class MotiCallback implements Callback {
      /**
       * The fragment whose countries list, helper, tabs and pager this callback updates.
       */
      final BallinaFragment fragment;

      public MotiCallback( BallinaFragment ballinaFragment ) {
        fragment = ballinaFragment;
      }

      /**
       * Static entry points used by BallinaNineTaskRunnable, so the UI work runs on the main
       * thread.
       */
      public static void showMotiCities( MotiCallback callback ) {
        callback.runShowMotiCities( );
      }

      public static void hideMotiOnFailure( MotiCallback callback ) {
        callback.runHideMotiOnFailure( );
      }

      public static void openMotiForecast( MotiCallback callback, int position ) {
        callback.runOpenMotiForecast( position );
      }

      /**
       * Marks weather finished and failed and hides its container, but only while the binding
       * exists.
       */
      private void runHideMotiOnFailure( ) {
        if (fragment.getBinding() != null) {
          BallinaFragment.setMotiLoading(fragment);
          BallinaFragment.setMotiLoadingFailed(fragment);
          BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
          fragment.getBinding().motiContainer.setVisibility(View.GONE);
        }
      }

      /**
       * Logs the weather tap and opens the weather screen at the given country.
       */
      private void runOpenMotiForecast( int position ) {
        fragment.analyticsTrackerManager.trackWeatherBallinaClick();
        BallinaFragment.getNavigator(fragment).showMotiFragment(position);
      }

      /**
       * Labels the three city tabs from countries 0, 1 and 2, using their selected cities, and
       * ignores any further countries. It then lights the helper's default tab and sets up the
       * tablet layout or the phone pager.
       */
      private void runShowMotiCities( ) {
        if (fragment.getBinding() != null) {
          int defaultWeatherCountry = BallinaFragment.getBallinaMotiHelper(fragment).getDefaultWeatherCountry();
          if (BallinaFragment.getCountries(fragment) != null && BallinaFragment.getCountries(fragment).size() > 0) {
            Iterator iterator = BallinaFragment.getCountries(fragment).iterator();

            while(iterator.hasNext()) {
              MotiCountry country = (MotiCountry)iterator.next();
              if (country != null) {
                MotiCity city = country.getSelectedCity();
                if (city != null) {
                  String cityName = city.getName();
                  // indexOf finds the country's first position, which picks the tab label.
                  if (BallinaFragment.getCountries(fragment).indexOf(country) == 0) {
                    fragment.getBinding().ballinaMotiCityTab1.setText(cityName);
                  } else if (BallinaFragment.getCountries(fragment).indexOf(country) == 1) {
                    fragment.getBinding().ballinaMotiCityTab2.setText(cityName);
                  } else if (BallinaFragment.getCountries(fragment).indexOf(country) == 2) {
                    fragment.getBinding().ballinaMotiCityTab3.setText(cityName);
                  }
                }
              }
            }
          }

          int countiesSize = 0;
          if (BallinaFragment.getCountries(fragment) != null) {
            countiesSize = BallinaFragment.getCountries(fragment).size();
          }

          // The default tab is lit only when that country exists. With a default of 2 and only two
          // countries, no tab is changed here.
          if (defaultWeatherCountry == 0 && defaultWeatherCountry < countiesSize) {
            fragment.getBinding().ballinaMotiCityTab1.setSelected(true);
            fragment.getBinding().ballinaMotiCityTab2.setSelected(false);
            fragment.getBinding().ballinaMotiCityTab3.setSelected(false);
          } else if (defaultWeatherCountry == 1 && defaultWeatherCountry < countiesSize) {
            fragment.getBinding().ballinaMotiCityTab2.setSelected(true);
            fragment.getBinding().ballinaMotiCityTab1.setSelected(false);
            fragment.getBinding().ballinaMotiCityTab3.setSelected(false);
          } else if (defaultWeatherCountry == 2 && defaultWeatherCountry < countiesSize) {
            fragment.getBinding().ballinaMotiCityTab3.setSelected(true);
            fragment.getBinding().ballinaMotiCityTab1.setSelected(false);
            fragment.getBinding().ballinaMotiCityTab2.setSelected(false);
          }

          if (fragment.getActivity() != null && fragment.getBinding() != null) {
            // Tablets draw the weather through the helper on the separate layout. Phones create
            // the pager adapter once, and on later loads return it to page 0 with the left dot
            // lit.
            if (BallinaFragment.isTablet(fragment)) {
              BallinaFragment.getBallinaMotiHelper(fragment).setLayout(BallinaFragment.getMotiLayoutTablet(fragment));
              BallinaFragment.getBallinaMotiHelper(fragment).setupMotiTablet();
            } else if (fragment.getBinding().ballinaMotiPager.getAdapter() == null) {
              BallinaFragment.setMotiAdapter(fragment, new BallinaMotiPagerAdapter(fragment.getActivity(), BallinaFragment.getCountries(fragment), BallinaFragment.getBallinaMotiHelper(fragment), new FragmentListenerAdapter(this, 2)));
              fragment.getBinding().ballinaMotiPager.setAdapter(BallinaFragment.getMotiAdapter(fragment));
            } else {
              fragment.getBinding().ballinaMotiDotLeft.setSelected(true);
              fragment.getBinding().ballinaMotiDotRight.setSelected(false);
              // -1 is passed as the current country before the adapter is notified again.
              BallinaFragment.getMotiAdapter(fragment).setCurrentCountry(-1);
              fragment.getBinding().ballinaMotiPager.setCurrentItem(0);
              BallinaFragment.getMotiAdapter(fragment).notifyDataSetChanged();
            }
          }

          // Marks weather finished before checking completion, then swaps the placeholder for the
          // selector, dots and pager.
          BallinaFragment.setMotiLoading(fragment);
          BallinaFragment.checkLoadComplete(fragment);
          fragment.getBinding().motiPlaceholder.getRoot().setVisibility(View.GONE);
          fragment.getBinding().ballinaMotiSelector.setVisibility(View.VISIBLE);
          fragment.getBinding().ballinaMotiPagerIndicatorContainer.setVisibility(View.VISIBLE);
          fragment.getBinding().ballinaMotiPager.setVisibility(View.VISIBLE);
          // On tablets the layout is shown and the phone pager and dots just made visible are
          // hidden again.
          if (BallinaFragment.getMotiLayoutTablet(fragment) != null) {
            BallinaFragment.getMotiLayoutTablet(fragment).setVisibility(View.VISIBLE);
            fragment.getBinding().ballinaMotiPagerIndicatorContainer.setVisibility(View.GONE);
            fragment.getBinding().ballinaMotiPager.setVisibility(View.GONE);
          }
        }
      }

      /**
       * Hides the weather section on the UI thread through action 0 of BallinaNineTaskRunnable.
       */
      @Override
      public void onFailure(Call call, IOException e) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
          activity.runOnUiThread(new BallinaNineTaskRunnable(this, 0));
        }
      }

      /**
       * Fetches each selected city's forecast one after another on this callback's thread before
       * any UI work. The city's req value is URL-encoded into the query, so "New York" becomes
       * "New+York". The parsed countries then replace the shared list.
       */
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        ArrayList<MotiCountry> countries = MotiCountry.parse(body.string());
        if (countries != null && countries.size() > 0) {
          Iterator iterator = countries.iterator();
          while(iterator.hasNext()) {
            MotiCountry country = (MotiCountry)iterator.next();
            if (country != null) {
              MotiCity city = country.getSelectedCity();
              if (city != null) {
                String request = city.getReq();
                // URLEncoder uses form encoding: spaces become '+', and reserved characters become
                // percent escapes.
                String cityName = URLEncoder.encode(request, "UTF-8");
                String url = CommonUtils.MOTI_FORECAST_URL + "?a=city&c=" + cityName;
                String forecast = Toolbox.getURLString(url);
                Toolbox.fillCityForecast(forecast, city);
              }
            }
          }
        }
        // The list is filled off the main thread, and runShowMotiCities reads it later through
        // action 1.
        BallinaFragment.getCountries(fragment).clear();
        BallinaFragment.getCountries(fragment).addAll(countries);
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity == null) {
          return;
        }

        fragmentActivity.runOnUiThread(new BallinaNineTaskRunnable(this, 1));
      }
    }

    /**
     * Runnable for the MotiCallback weather callback. 0 hides it on failure, and any other value
     * shows the cities.
     */
    public static final class BallinaNineTaskRunnable implements Runnable {
        /**
         * Action selector: 0 hides weather, and any other value shows the cities. The target is
         * the callback whose method runs.
         */
        public final int action;
        public final MotiCallback target;

        public BallinaNineTaskRunnable(MotiCallback callback, int i) {
            this.action = i;
            this.target = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.action) {
                case 0:
                    MotiCallback.hideMotiOnFailure(this.target);
                    return;
                default:
                    MotiCallback.showMotiCities(this.target);
                    return;
            }
        }
    }

    /**
     * Starts the videos request, which fills the popular channels and may start the daily ribbon
     * download.
     */
    private void startRetrievingVideo() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.VIDEOS_URL, new VideosCallback(this));
    }

    /**
     * Videos request callback. It fills the popular channel row, decides whether the daily-videos
     * section is shown, and starts the ribbon loader for it.
     */
    static class VideosCallback implements Callback
    {
        final BallinaFragment fragment;
    
        public VideosCallback(final BallinaFragment fragment) {
            this.fragment = fragment;
        }
    
        /**
         * Marks videos finished and failed and hides both the daily and the video containers.
         */
        @Override
        public void onFailure(final Call call, final IOException ex) {
            BallinaFragment.setVideoLoading(fragment);
            BallinaFragment.setVideoLoadingFailed(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                    if (fragment.getBinding() != null) {
                        fragment.getBinding().dailyContainer.setVisibility(View.GONE);
                        fragment.getBinding().videoContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    
        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            final VideosModel parse = VideosModel.parse(response.body().string());
            if (parse != null) {
                // ChannelUtils filters or shapes the popular channels before they replace the list
                // that channelListener indexes.
                BallinaFragment.getPopularChannels(fragment).clear();
                BallinaFragment.getPopularChannels(fragment).addAll(ChannelUtils.getPopularChannels(parse.getPopularChannels()));
                // A new loader per response, with this fragment as its listener and failedListener
                // for errors. Its ribbon result arrives in videoRibbonsFinishedDownloading.
                BallinaFragment.setRibbonsLoader(fragment, new VideoRibbonsLoader(fragment, BallinaFragment.getFailedListener(fragment), "videos_ballina"));
                // Only the first daily entry is used. When it is shown on this screen, its first
                // channel becomes the daily channel and its ribbon download starts.
                if (parse.getDailyVideosChannels() != null && parse.getDailyVideosChannels().size() > 0) {
                    BallinaFragment.setDailyVideosChannelsItem(fragment, (DailyVideosChannelsItem)parse.getDailyVideosChannels().get(0));
                    if (BallinaFragment.getDailyVideosChannelsItem(fragment).isShowonBallina()) {
                        BallinaFragment.setDailyVideosChannel(fragment, (ChannelModel)BallinaFragment.getDailyVideosChannelsItem(fragment).getDailyVideosChannel().get(0));
                        BallinaFragment.getRibbonsLoader(fragment).startDownLoadingRibbonForDailyVideosChannel(BallinaFragment.getDailyVideosChannel(fragment));
                    }
                }
                BallinaFragment.getVideoAdapter(fragment).setChannels(BallinaFragment.getPopularChannels(fragment));
                // The listener is created only for a shown daily section, so taps on the daily
                // section do nothing otherwise.
                if (BallinaFragment.getDailyVideosChannelsItem(fragment) != null && BallinaFragment.getDailyVideosChannelsItem(fragment).isShowonBallina()) {
                    BallinaFragment.setVideoListener(fragment, new DailyVideoListener(this));
                    if (BallinaFragment.getDailyVideosAdapter(fragment) != null) {
                        BallinaFragment.getDailyVideosAdapter(fragment).setVideoListener(BallinaFragment.getVideoListener(fragment));
                    }
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> {
                        if (fragment.getBinding() != null) {
                            BallinaFragment.setVideoLoading(fragment);
                            // The daily section title takes the daily channel's name. Without a
                            // shown daily section, the daily title, list and container are hidden.
                            if (BallinaFragment.getDailyVideosChannelsItem(fragment).isShowonBallina()) {
                                fragment.getBinding().ballinaVideoItemsSectionTitle.setText(BallinaFragment.getDailyVideosChannel(fragment).getName());
                            }
                            BallinaFragment.checkLoadComplete(fragment);
                            // The first fill attaches the adapter and a horizontal layout. Refills
                            // only notify.
                            if (fragment.getBinding().videoChannelsRecyclerView.getAdapter() == null) {
                                final LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                fragment.getBinding().videoChannelsRecyclerView.setAdapter(BallinaFragment.getVideoAdapter(fragment));
                                fragment.getBinding().videoChannelsRecyclerView.setLayoutManager(manager);
                            } else {
                                BallinaFragment.getVideoAdapter(fragment).notifyDataSetChanged();
                            }
                            if (!BallinaFragment.getDailyVideosChannelsItem(fragment).isShowonBallina()) {
                                fragment.getBinding().ballinaVideoItemsSectionTitle.setVisibility(View.GONE);
                                fragment.getBinding().ballinaVideoItemsRecyclerView.setVisibility(View.GONE);
                                fragment.getBinding().dailyContainer.setVisibility(View.GONE);
                            }
                            // Posted 1000 later so the placeholders give way to the lists.
                            // onDestroyView removes it from this same view.
                            fragment.getBinding().ballinaVideoItemsSectionTitle.postDelayed(BallinaFragment.getDelayedRunnable(fragment), 1000L);
                        }
                    });
                }
                return;
            }
            // No parse result: finished but not failed, and both video containers are hidden.
            BallinaFragment.setVideoLoading(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
                fragment.getBinding().ballinaNewsPageImageLeft.post(() -> {
                    if (fragment.getBinding() != null) {
                        fragment.getBinding().dailyContainer.setVisibility(View.GONE);
                        fragment.getBinding().videoContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Click handler for the daily ribbon, created per videos response and given to the daily
     * adapter.
     */
    static class DailyVideoListener implements VideoListener
    {
        final VideosCallback callback;
    
        public DailyVideoListener(final VideosCallback callback) {
            this.callback = callback;
        }
    
        @Override
        public void onMoreVideosItemClick(final ChannelModel channelModel) {
            // Logs the tap under the daily category and opens the channel list with its name, the
            // model and that category.
            callback.fragment.analyticsTrackerManager.trackBallinaVideoChannelItemClick("Daily Videos");
            BallinaFragment.getNavigator(callback.fragment).showVideoChannelListActivity(channelModel.getName(), channelModel, "Daily Videos", true);
        }
    
        @Override
        public void onVideoItemClick(final VideoModelInterface videoModelInterface, final ChannelModel channelModel, final String s, final Boolean b) {
            // Logs the item label, then a generic item click, and opens the video's YouTube watch
            // page in the web popup.
            callback.fragment.analyticsTrackerManager.trackBallinaVideoItemClick(s);
            callback.fragment.analyticsTrackerManager.trackBallinaVideoItemClick();
            BallinaFragment.getNavigator(callback.fragment).showWebPopup("https://www.youtube.com/watch?v=" + videoModelInterface.getVideoModelId());
        }
    }

    /**
     * Radios come from a POST whose map holds one entry, the device udid.
     */
    private void startRetrievingRadios() {
        HashMap<String, String> map = new HashMap<>();
        map.put("udid", CommonUtils.udid(getActivity()));
        OkHttpManager.getInstance().sendPostRequest(CommonUtils.RADIO_SCREEN_URL, new RadiosCallback(this), map);
    }

    /**
     * Handles the response of the radio list request shown on the home screen.
     */
    static class RadiosCallback implements Callback {
      /**
       * The fragment whose radios list, adapter and row this callback fills.
       */
      final BallinaFragment fragment;

      public RadiosCallback( BallinaFragment ballinaFragment ) {
        fragment = ballinaFragment;
      }

      /**
       * Static entry points reached from BallinaEightTaskRunnable and ItemClickForwarder.
       */
      public static void showRadios( RadiosCallback callback ) {
        callback.runShowRadios( );
      }

      public static void hideRadiosOnFailure( RadiosCallback callback ) {
        callback.runHideRadiosOnFailure( );
      }

      public static void onRadioSelected( RadiosCallback callback, AdapterView parent, View view, int position, long id ) {
        callback.runRadioSelected( parent, view, position, id );
      }

      public static void hideRadiosOnEmpty( RadiosCallback callback ) {
        callback.runHideRadiosOnEmpty( );
      }

      public static void hideRadiosOnResponse( RadiosCallback callback ) {
        callback.runHideRadiosOnResponse( );
      }

      private void runHideRadiosOnFailure( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().radioContainer.setVisibility(View.GONE);
        }
      }

      private void runHideRadiosOnResponse( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().radioContainer.setVisibility(View.GONE);
        }
      }

      /**
       * Forwards a row tap to openItemAtPosition. The other arguments are unused.
       */
      private void runRadioSelected( AdapterView parent, View view, int position, long id ) {
        BallinaFragment.openItemAtPosition(fragment, position);
      }

      /**
       * An empty list posts the container hide, yet the row is still filled and the section marked
       * finished. The first fill attaches the adapter, and later fills notify it. Row taps go
       * through ItemClickForwarder action 0.
       */
      private void runShowRadios( ) {
        if (fragment.getBinding() != null) {
          if (BallinaFragment.getRadios(fragment).size() == 0 && fragment.getBinding().ballinaNewsPageImageLeft != null) {
            fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 0));
          }

          BallinaFragment.getRadioAdapter(fragment).setRadios(BallinaFragment.getRadios(fragment));
          BallinaFragment.setRadioLoading(fragment);
          BallinaFragment.checkLoadComplete(fragment);
          if (fragment.getBinding().ballinaRadioRowHorizontalListview.getAdapter() == null) {
            fragment.getBinding().ballinaRadioRowHorizontalListview.setAdapter(BallinaFragment.getRadioAdapter(fragment));
          } else {
            BallinaFragment.getRadioAdapter(fragment).notifyDataSetChanged();
          }

          fragment.getBinding().ballinaRadioRowHorizontalListview.setOnItemClickListener(new ItemClickForwarder(this, 0));
          fragment.getBinding().radioPlaceholder.getRoot().setVisibility(View.GONE);
          fragment.getBinding().ballinaRadiosSectionTitle.setVisibility(View.VISIBLE);
          fragment.getBinding().ballinaRadioRowHorizontalListview.setVisibility(View.VISIBLE);
        }
      }

      private void runHideRadiosOnEmpty( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().radioContainer.setVisibility(View.GONE);
        }
      }

      /**
       * Marks radios finished and failed, schedules the check, and hides the container through
       * action 3.
       */
      @Override
      public void onFailure(Call call, IOException e) {
        BallinaFragment.setRadioLoading(fragment);
        BallinaFragment.setRadioLoadingFailed(fragment);
        BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
        if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
          fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 3));
        }
      }

      /**
       * Returns without touching flags when the activity is gone. Otherwise it replaces the radio
       * list with the parsed items and shows them on the UI thread.
       */
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        Activity activity = fragment.getActivity();
        if (activity == null) {
          return;
        }
        BallinaFragment.getRadios(fragment).clear();
        ArrayList radios = BallinaFragment.getRadios(fragment);
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        radios.addAll(RadioModel.parse(body.string()));

        try {
          // If posting throws, the section is marked finished and hidden through action 2.
          activity.runOnUiThread(new BallinaEightTaskRunnable(this, 1));
        } catch (Exception e) {
          BallinaFragment.setRadioLoading(fragment);
          BallinaFragment.checkLoadComplete(fragment);
          if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
            fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 2));
          }
        }
      }
    }

    /**
     * Runnable for the RadiosCallback radio callback. 0 hides on response, 1 shows the radios, 2
     * hides on empty, and any other value hides on failure.
     */
    public static final class BallinaEightTaskRunnable implements Runnable {
        /**
         * Action selector for the radio callback's UI steps. The target is the callback whose
         * method runs.
         */
        public final int action;
        public final RadiosCallback target;

        public BallinaEightTaskRunnable(RadiosCallback callback, int i) {
            this.action = i;
            this.target = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.action) {
                case 0:
                    RadiosCallback.hideRadiosOnResponse(this.target);
                    return;
                case 1:
                    RadiosCallback.showRadios(this.target);
                    return;
                case 2:
                    RadiosCallback.hideRadiosOnEmpty(this.target);
                    return;
                default:
                    RadiosCallback.hideRadiosOnFailure(this.target);
                    return;
            }
        }
    }

    /**
     * Item-click listener whose target type depends on the int. 0 expects RadiosCallback, and any
     * other value expects SettingsFragment. A mismatch throws ClassCastException on the first click.
     */
    public static final class ItemClickForwarder implements AdapterView.OnItemClickListener {
        /**
         * Action selector and untyped target, cast in onItemClick to the type the action expects.
         */
        public final int action;
        public final Object target;

        public ItemClickForwarder(Object obj, int i) {
            this.action = i;
            this.target = obj;
        }

        @Override // android.widget.AdapterView.OnItemClickListener
        public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
            switch (this.action) {
                case 0:
                    RadiosCallback.onRadioSelected((RadiosCallback) this.target, adapterView, view, i, j);
                    return;
                default:
                    SettingsFragment.handleListViewItemClick((SettingsFragment) this.target, adapterView, view, i, j);
                    return;
            }
        }
    }

    // Lajme
    private void startRetrievingNews() {
        // Starts the news request that fills the slider.
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.NEWS_URL, new NewsCallback(this));
    }

    /**
     * Handles the response of the news request that fills the slider on the home screen.
     */
    static class NewsCallback implements Callback {
      /**
       * The fragment whose news list, adapter and slider this callback updates.
       */
      final BallinaFragment fragment;

      public NewsCallback( BallinaFragment ballinaFragment ) {
        fragment = ballinaFragment;
      }

      /**
       * Static entry points used by BallinaSevenTaskRunnable, so each step runs on the main
       * thread.
       */
      public static void hideSliderOnFailure( NewsCallback callback ) {
        callback.runHideSliderOnFailure( );
      }

      public static void updateNewsPageImages( NewsCallback callback ) {
        callback.runUpdateNewsPageImages( );
      }

      public static void showNewsPager( NewsCallback callback ) {
        callback.runShowNewsPager( );
      }

      public static void hideSliderOnEmpty( NewsCallback callback ) {
        callback.runHideSliderOnEmpty( );
      }

      public static void hideSliderOnResponse( NewsCallback callback ) {
        callback.runHideSliderOnResponse( );
      }

      private void runHideSliderOnFailure( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().sliderContainer.setVisibility(View.GONE);
        }
      }

      /**
       * Positions both arrows on the slider image. It is posted after the arrows become visible,
       * so their measured heights are available.
       */
      private void runUpdateNewsPageImages( ) {
        BallinaFragment.applyArrowParams(fragment, fragment.getBinding().ballinaNewsPageImageLeft);
        BallinaFragment.applyArrowParams(fragment, fragment.getBinding().ballinaNewsPageImageRight);
      }

      /**
       * Derives the slider-mobi list, builds a new circular adapter over the news and marks news
       * finished. It then attaches the adapter, starts at its first item page without animation,
       * and reveals the arrows and title.
       */
      private void runShowNewsPager( ) {
        BallinaFragment.setSliderMobiNews(fragment, BallinaFragment.filterSliderMobiNews(fragment, BallinaFragment.getBallinaNews(fragment)));
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
          return;
        }
        BallinaFragment.setNewsAdapter(fragment, new BallinaNewsCircularPagerAdapter(activity, BallinaFragment.getBallinaNews(fragment), new NewsClickListener(this)));
        BallinaFragment.setNewsLoading(fragment);
        BallinaFragment.checkLoadComplete(fragment);
        if (fragment.getBinding() != null) {
          fragment.getBinding().ballinaNewsPager.setAdapter(BallinaFragment.getNewsAdapter(fragment));
          fragment.getBinding().ballinaNewsPager.setCurrentItem(BallinaFragment.getNewsAdapter(fragment).getFirstItemPage(), false);
          if (fragment.getBinding().ballinaNewsPageImageLeft != null) {
            fragment.getBinding().ballinaNewsPageImageLeft.setVisibility(View.VISIBLE);
            // Positions the arrows after this layout pass through action 1.
            fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 1));
          }

          fragment.getBinding().ballinaNewsPageImageRight.setVisibility(View.VISIBLE);
          fragment.getBinding().ballinaLajmeSectionTitle.setVisibility(View.VISIBLE);
          fragment.getBinding().ballinaLajmeSectionTitle.setText(R.string.title_lajme);
          fragment.getBinding().ballinaNewsPager.setVisibility(View.VISIBLE);
          fragment.getBinding().sliderPlaceholder.getRoot().setVisibility(View.GONE);
        }
      }

      private void runHideSliderOnEmpty( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().sliderContainer.setVisibility(View.GONE);
        }
      }

      private void runHideSliderOnResponse( ) {
        if (fragment.getBinding() != null) {
          fragment.getBinding().sliderContainer.setVisibility(View.GONE);
        }
      }

      /**
       * Marks news finished and failed, schedules the check, and hides the slider through action
       * 0.
       */
      @Override
      public void onFailure(Call call, IOException e) {
        BallinaFragment.setNewsLoading(fragment);
        BallinaFragment.setNewsLoadingFailed(fragment);
        BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
        if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
          fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 0));
        }
      }

      /**
       * Parses the body stream with Toolbox.getNews. Null or empty news ends the section as
       * finished and hides the slider through action 4. Otherwise the pager is shown through
       * action 2.
       */
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        Objects.requireNonNull(body);
        NewsList news = Toolbox.getNews(body.byteStream());
        Activity activity = fragment.getActivity();
        if (activity == null) {
          return;
        }
        if (news != null) {
          BallinaFragment.setBallinaNews(fragment, news.getNewsArray());
        }

        if (news == null || BallinaFragment.getBallinaNews(fragment) == null || BallinaFragment.getBallinaNews(fragment).size() <= 0) {
          BallinaFragment.setNewsLoading(fragment);
          BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
          if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
            fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 4));
          }
        } else {
          try {
            activity.runOnUiThread(new BallinaSevenTaskRunnable(this, 2));
          } catch (Exception e) {
            // If posting throws, news is marked finished and the slider hidden through action 3.
            BallinaFragment.setNewsLoading(fragment);
            BallinaFragment.runCheckLoadCompleteInUiThread(fragment);
            if (fragment.getBinding() != null && fragment.getBinding().ballinaNewsPageImageLeft != null) {
              fragment.getBinding().ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 3));
            }
          }
        }
      }
    }

    /**
     * Tap on a slider page: opens the news fragment and reports section 0.
     */
    static class NewsClickListener implements BallinaNewsCircularPagerAdapter.NewsOnClickListener
    {
        final NewsCallback callback;
    
        public NewsClickListener(final NewsCallback callback) {
            this.callback = callback;
        }
    
        @Override
        public void onNewsClick() {
            BallinaFragment.getNavigator(callback.fragment).showLajmeFragment();
            BallinaFragment.getSectionClickListener(callback.fragment).onSectionClick(0);
        }
    }

    /**
     * Runnable for the NewsCallback slider callback. 0 hides it on failure, 1 updates images, 2
     * shows the pager, 3 hides it on response, and any other value hides it on an empty result.
     */
    public static final class BallinaSevenTaskRunnable implements Runnable {
        /**
         * Action selector for the news callback's UI steps. The target is the callback whose
         * method runs.
         */
        public final int action;
        public final NewsCallback target;

        public BallinaSevenTaskRunnable(NewsCallback callback, int i) {
            this.action = i;
            this.target = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.action) {
                case 0:
                    NewsCallback.hideSliderOnFailure(this.target);
                    return;
                case 1:
                    NewsCallback.updateNewsPageImages(this.target);
                    return;
                case 2:
                    NewsCallback.showNewsPager(this.target);
                    return;
                case 3:
                    NewsCallback.hideSliderOnResponse(this.target);
                    return;
                default:
                    NewsCallback.hideSliderOnEmpty(this.target);
                    return;
            }
        }
    }
}
