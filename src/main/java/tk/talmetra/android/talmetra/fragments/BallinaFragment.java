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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtator.request.NimbusResponse;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Response;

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
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.Constants;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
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
import tk.talmetra.android.talmetra.models.LidhjeModel;
import tk.talmetra.android.talmetra.models.MediaSource;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.MotiFacts;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.models.NewsType;
import tk.talmetra.android.talmetra.models.RadioList;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.TVList;
import tk.talmetra.android.talmetra.models.TvItemModel;
import tk.talmetra.android.talmetra.models.VideosChannel;
import tk.talmetra.android.talmetra.utils.DifferentConfigurationUtils;

public class BallinaFragment extends BaseBarFragment<FragmentBallinaBinding>
        implements VideoRibbonsLoader.VideoRibbonsLoaderListener, BallinaRadioVideoLastItemListener {

    private static final int AUTHO_SCROLL_DELAY = 5000;
    private final static int LIDHJE_ROWS_COUNT = 2;
    private static final int MENU_BALLINA_INDICATOR = 1;
    String tvName;
    // UI Stuff
    private ArrayList<MediaSource> mediaSources;
    private ArrayList<TvItemModel> tvList;
    private ArrayList<RadioModel> radios;
    private ArrayList<ChannelModel> popularChannels;
    private ArrayList<MotiCountry> countries;
    private NativeAdHelper nativeAdHelper;
    private SectionClickListener sectionClickListener;
    private Navigator navigator;
    private final String POPULAR_CATEGORY_NAME = "Popular Videos";
    private final String DAILY_CATEGORY_NAME = "Daily Videos";
    private final RadioItemsAdapter radiosAdapter = new RadioItemsAdapter();
    private final BallinaVideosAdapter videoAdapter = new BallinaVideosAdapter();
    private BallinaDailyVideosAdapter dailyVideosAdapter;
    private DailyVideosChannelsItem dailyVideosChannelsItem;
    private ChannelModel dailyVideosChannel;
    private TVListAdapter tvAdapter;
    private BallinaNewsCircularPagerAdapter newsAdapter;
    private List<News> ballinaNews;
    private List<News> sliderMobiNews;
    // Moti
    private BallinaMotiPagerAdapter motiAdapter;
    private BallinaMotiHelper ballinaMotiHelper;
    private View motiLayoutTablet;

    // UI Related
    private boolean isTablet;

    private VideoListener videoListener;

    // Lidhje
    private LidhjeAdapter lidhjeAdapter;

    private VideoRibbonsLoader ribbonsLoader;

    private ActionBarDrawerToggle drawerToggle;

    private boolean isRadioLoading;
    private boolean isNewsLoading;
    private boolean isMotiLoading;
    private boolean isVideoLoading;
    private boolean isLidhjeLoading;
    private boolean isTvLoading;

    private boolean isRadioLoadingFailed;
    private boolean isNewsLoadingFailed;
    private boolean isMotiLoadingFailed;
    private boolean isVideoLoadingFailed;
    private boolean isLidhjeLoadingFailed;
    private boolean isTvLoadingFailed;

    private BannerAdHelper bannerAdHelper;
    private final KillableRunnable runnableLoadAdBanner = new KillableRunnable() {
        @Override
        public void doWork() {
            loadAdBanner();
        }
    };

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

    private final KillableRunnable runnableLoadComplete = new KillableRunnable() {
        @Override
        public void doWork() {
            checkLoadComplete();
        }
    };

    private final KillableRunnable refreshRunnable = new KillableRunnable() {
        @Override
        public void doWork() {
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
        }
    };
    private final DataLoadFailedListener failedListener = () -> postOnMainThread();
    private final ChannelListener channelListener = new ChannelListener() {
        @Override
        public void onChannelClick(int index) {
            // An index equal to the list size means the extra "more" tile was tapped. That tile
            // sits after the real channels and is not in popularChannels.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (CommonUtils.hasPlayingRadio()) {
            showIndicatorRadioPlaying(menu, MENU_BALLINA_INDICATOR);
        }
    }

    @Override
    public void onDestroy() {
        // Auto-scroll is stopped here so the pager cannot keep posting slide changes after the
        // fragment is destroyed.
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

    @Override
    public void onDestroyView() {
        // Each runnable is killed before its callbacks are removed, so one already taken off a
        // queue does nothing after the view is destroyed.
        refreshRunnable.kill();
        runnableLoadComplete.kill();
        runnableBallinaVideoSection.kill();
        runnableLoadAdBanner.kill();

        if (getBinding() != null) {
            // The video-section runnable was posted on this view and not on a handler, so it has
            // to be removed from the same view.
            getBinding().ballinaVideoItemsSectionTitle.removeCallbacks(runnableBallinaVideoSection);
        }
        mHandler.removeCallbacks(runnableLoadComplete);

        // The banner runnable is queued on uiHandler, which is separate from mHandler used for the
        // load-complete check.
        uiHandler.removeCallbacks(runnableLoadAdBanner);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent messageEvent) {
        // Events come in on a background thread, so menu work is moved to the UI thread. An
        // activity that is already detached is skipped.
        if (messageEvent.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE) && getActivity() != null) {
            getActivity().runOnUiThread(() -> showIndicatorIfNeeded());
        }
    }

    @Override
    public void onLastRadioClicked() {
        // This cast assumes the host is a HomeActivity, and the value passed selects the radio
        // arrow.
        if (getActivity() == null) return;
        ((HomeActivity) getActivity()).showArrowForSelectedFragment(1);
        navigator.showRadioFragment();
    }

    @Override
    public void onLastVideoClicked() {
        if (getActivity() == null) return;
        ((HomeActivity) getActivity()).showArrowForSelectedFragment(2);
        navigator.showVideoFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null && drawerToggle.e && drawerToggle.d(item)) {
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

    @Override
    public void onResume() {
        super.onResume();
        showIndicatorIfNeeded();
        analyticsTrackerManager.trackBallinaScreen();
        // This posts the indicator event that this fragment subscribes to, once registration has
        // happened in onStart.
        EventBus.b().f(new MessageEvent(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering is guarded, because registering the same subscriber twice throws in
        // EventBus.
        if (!EventBus.b().e(this)) {
            EventBus.b().j(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.b().e(this)) {
            EventBus.b().l(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the fragment is restored, the navigator field set by newInstance is lost, so it is
        // fetched again from the host.
        if (navigator == null) {
            navigator = getNavigator();
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // The daily adapter must exist before initUI, because loadData, which runs inside initUI,
        // can deliver ribbons to it.
        dailyVideosAdapter = new BallinaDailyVideosAdapter(getActivity());
        initUI();
        if (getBinding() != null) {
            getBinding().ballinaVideoItemsRecyclerView.setAdapter(dailyVideosAdapter);
            getBinding().ballinaVideoItemsRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    public void setNowPlayingView() {
        if (getActivity() == null) return;
        LayoutInflater infltr = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The now-playing view is inflated without a parent, so only its play indicator is kept.
        View tmp = infltr.inflate(R.layout.now_playing, null);

        playIndicator = (PlayIndicator) tmp
                .findViewById(R.id.radio_row_play_indicator);

        playIndicator.setOnClickListener(this::onNowPlayingClick);
    }

    @Override
    public void videoRibbonsFinishedDownloading(int code, int tag, ChannelModel obj) {
        // A response with no YouTube video list hides the daily container, but it does not set any
        // loading-failed flag.
        if (obj.getYoutubeVideosCollectionModel() == null || obj.getYoutubeVideosCollectionModel().getYoutubeVideoModels() == null) {
            // This reaches postOnMainThread, which hides the daily container on the main looper.
            failedListener.onLoadFailed();
            return;
        }

        dailyVideosAdapter.setDailyChannelModel(obj);
    }

    @Override
    public boolean videoRibbonsShouldAutoRetry(int code, int tag, ChannelModel obj) {
        FragmentBallinaBinding binding = getBinding();
        // Retry happens only when the view is gone, meaning the binding or the recycler view is
        // null.
        return binding == null || binding.ballinaVideoItemsRecyclerView == null;
    }

    @Override
    public FragmentBallinaBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBallinaBinding.inflate(inflater, container, attachToRoot);
    }

    private void checkLoadComplete() {
        // The spinner stops only after all six sections have reported, whether they succeeded or
        // failed. Each callback clears its own loading flag before calling this method.
        if (!isRadioLoading && !isNewsLoading && !isMotiLoading && !isVideoLoading && !isLidhjeLoading && !isTvLoading) {
            if (getBinding() != null && getBinding().swipeLayout != null) {
                getBinding().swipeLayout.post(refreshRunnable);
            }
        }

        // The empty-state message appears only when every section failed. If any one section
        // loads, the rest of the page stays visible.
        if (isNewsLoadingFailed && isVideoLoadingFailed && isRadioLoadingFailed && isMotiLoadingFailed && isTvLoadingFailed && isLidhjeLoadingFailed) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showOnlyTextView());
        }
    }

    /**
     * This returns early once the view is gone, so late network callbacks cannot touch a destroyed
     * binding.
     */
    private void checkLoadCompleteInUIThread() {
        if (getActivity() == null || getBinding() == null) return;
        // The check is delayed by one second. It reuses the same runnable, so calls that arrive
        // close together queue repeated checks rather than merging into one.
        mHandler.postDelayed(runnableLoadComplete, 1000);
    }

    private List<News> getSliderMobiArray(List<News> list) {
        List<News> sliderMobiNews = new ArrayList<>();
        // Scanning starts at index 5 so the five slider items are skipped. A list of five or fewer
        // gives an empty result.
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

        // isTablet is set only after initAdapters and initDrawer, so those two methods must not
        // depend on it.
        isTablet = CompatibilityUtils.isTablet(getActivity());

        // Init Fields
        initFields();

        // Both ad loads wait until the ad SDK has started. The banner is then delayed a further
        // 500ms.
        AdsHelper.INSTANCE.callWhenInitialized(() -> scheduleAdBanner());

        // Moti View
        if (isTablet && getBinding() != null) {
            motiLayoutTablet = getBinding().ballinaMotiTablet.getRoot();
            getBinding().ballinaMotiPager.setVisibility(View.GONE);
            getBinding().ballinaMotiPagerIndicatorContainer.setVisibility(View.GONE);
        }

        // Init section click listener
        sectionClickListener = (SectionClickListener) getActivity();

        setNowPlayingView();
        if (getBinding() != null) {
            // This runs after layout, so it can measure the slider once the pager has been
            // attached.
            getBinding().ballinaNewsPager.post(() -> adjustSliderHeights());
            getBinding().ballinaNewsPager.setInterval(5000);
            getBinding().ballinaNewsPager.setStopScrollWhenTouch(true);
        }

        // Init OnItemClickListener du tout les clicks doivent passer par la!
        initListeners();

        // Now finally load the data!
        loadData();

        Activity activity = getActivity();
        if (activity == null || getBinding() == null) return;
        AdsHelper.INSTANCE.callWhenInitialized(() -> loadNativeAd());

        LayoutInflater vi = activity.getLayoutInflater();
        getBinding().ballinaLidhjeRecyclerview.setFocusable(false);
        getBinding().videoChannelsRecyclerView.setFocusable(false);
    }

    private boolean isNetworkAvailable() {
        if (getActivity() == null) return false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A network counts as available only when it reports the internet capability, not just
            // when it is connected.
            return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null && connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        }
    }

    private void showOnlyTextView() {
        FragmentBallinaBinding binding = getBinding();
        // The empty state hides every section container and leaves only the invalid-data message.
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

    private void initListeners() {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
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

        binding.ballinaNewsPageImageLeft.setOnClickListener(this::showPreviousNews);
        binding.ballinaNewsPageImageRight.setOnClickListener(v -> onNewsNextClick(binding, v));

        // Circular auto scroll
        CircularViewPagerHandler circularViewPagerHandler = new CircularViewPagerHandler(binding.ballinaNewsPager);
        circularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Changing page restarts auto-scroll, so a manual swipe resets the 5000ms timer.
                if (getBinding() != null) {
                    getBinding().ballinaNewsPager.startAutoScroll(AUTHO_SCROLL_DELAY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.ballinaNewsPager.addOnPageChangeListener(circularViewPagerHandler);

        if (!isTablet) {
            binding.ballinaMotiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int position) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    FragmentBallinaBinding binding = getBinding();
                    if (binding == null) return;
                    // The page number is read from the pager and not from the position argument.
                    // Only page 0 selects the left dot, and every other page selects the right
                    // dot.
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
                motiLayoutTablet.setOnClickListener(this::onMotiTitleClick);
            }
        }

        // Moti City tabs
        View.OnClickListener motiTabListener = this::onMotiCityTabClick;
        binding.ballinaMotiCityTab1.setOnClickListener(motiTabListener);
        binding.ballinaMotiCityTab2.setOnClickListener(motiTabListener);
        binding.ballinaMotiCityTab3.setOnClickListener(motiTabListener);
    }

    private void initAdapters() {
        radiosAdapter.setLastItemListener(this);
        videoAdapter.setChannelListener(channelListener);
        videoAdapter.setLastItemListener(this);
    }

    private void initActionBar() {
        if (getActivity() == null || getBinding() == null) return;
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().localToolbar.toolbar);

        // Init actionBar
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.n();
            actionBar.m(true);
            actionBar.r();
        }
    }

    private void initDrawer() {
        if (getActivity() == null) return;
        DrawerLayout drawerLayout = ((HomeActivity) getActivity()).getDrawerLayout();
        drawerLayout.a(drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.app_name, R.string.app_name));
        drawerToggle.f(true);
        drawerToggle.h();
    }

    private void initFields() {
        radios = new ArrayList<>();
        mediaSources = new ArrayList<>();
        tvList = new ArrayList<>();
        popularChannels = new ArrayList<>();
        countries = new ArrayList<>();

        if (getBinding() != null) {
            getBinding().ballinaMotiDotLeft.setSelected(true);
        }
        // Moti Facts
        if (getActivity() == null || getBinding() == null) return;
        ballinaMotiHelper = new BallinaMotiHelper(getActivity(), countries);
        // The ad helpers are created only while an activity and a binding exist. loadAdBanner and
        // loadNativeAd use them without a null check.
        bannerAdHelper = new BannerAdHelper(requireActivity(), getBinding().ballinaBannerContainer);
        nativeAdHelper = new NativeAdHelper(requireActivity(), NativeAdType.BALLINA, this::onNativeAdLoaded);
    }

    /**
     * Any earlier ribbons download is cancelled first, so a stale daily-videos result cannot
     * arrive after a refresh.
     */
    private void loadData() {
        if (ribbonsLoader != null) {
            ribbonsLoader.cancelDownloading();
            ribbonsLoader = null;
        }
        // All six flags are set to true before any request starts. This stops an early callback
        // from seeing the others as finished and ending the spinner too soon.
        if (isNetworkAvailable()) {
            isRadioLoading = true;
            isNewsLoading = true;
            isMotiLoading = true;
            isVideoLoading = true;
            isLidhjeLoading = true;
            isTvLoading = true;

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
            showOnlyTextView();
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
        }
    }

    private Unit loadNativeAd() {
        nativeAdHelper.loadAd(getBinding().nativeAdBallina);
        return Unit.a;
    }

    private Unit onNativeAdLoaded(NimbusResponse nimbusResponse, FrameLayout container) {
        if (getBinding() != null) {
            getBinding().nativeAdTitle.setVisibility(nimbusResponse != null ? View.VISIBLE : View.GONE);
        }
        // This returns null instead of Unit.
        return null;
    }

    private Unit scheduleAdBanner() {
        uiHandler.postDelayed(runnableLoadAdBanner, 500);
        return Unit.a;
    }

    private void loadAdBanner() {
        if (getBinding() != null) {
            bannerAdHelper.showAdView(BannerAdType.BALLINA, null);
        }
    }

    /**
     * The slider container leaves 70dp of extra space below the image and title on large screens,
     * and 50dp on smaller ones. On large screens the pager gets 20dp of that space, and on smaller
     * ones it gets none.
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
     * Pull-to-refresh goes through here. The method restores every container and placeholder,
     * hides the loaded views and clears cached data, then reloads.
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

        // The source list and its adapter are cleared together, so the adapter never shows items
        // that are no longer in the list.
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

        // Only one daily collection is cleared. When the YouTube collection exists, the
        // Dailymotion one is left untouched.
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

        // Resetting the adapter on the pager returns it to its first page. The arrows stay hidden
        // until news loads again.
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

    private void onNewsNextClick(FragmentBallinaBinding binding, View view) {
        FragmentBallinaBinding binding1 = getBinding();
        if (binding1 != null) {
            binding1.ballinaNewsPager.stopAutoScroll();
            // The pager stops at the last slide and does not wrap. It checks the binding passed in
            // when the listener was set up, not the current binding.
            if (binding1.ballinaNewsPager.getCurrentItem() != newsAdapter.getCount() - 1) {
                binding1.ballinaNewsPager.setCurrentItem(binding.ballinaNewsPager
                        .getCurrentItem() + 1, true);
            }
        }
    }

    private void showPreviousNews(View view) {
        FragmentBallinaBinding binding = getBinding();
        if (binding == null) return;
        binding.ballinaNewsPager.stopAutoScroll();
        // The pager stops at the first slide and does not wrap.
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

    private void onSlideshowClick(View view) {
        analyticsTrackerManager.trackSlideshowBallinaClick();
        sectionClickListener.onSectionClick(0);
        navigator.showLajmeFragment();
    }

    private void onMotiTitleClick(View view) {
        navigator.showMotiFragment(ballinaMotiHelper.getCurrentCountryPosition());
        sectionClickListener.onSectionClick(3);
    }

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

    private void openItemAtPosition(int position) {
        // Position 15 is treated as the "more" tile and opens the radio screen. Any other position
        // indexes straight into the full radios list.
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
     * The check is done before posting. hideDailyContainer checks the binding again when the post
     * runs.
     */
    private void postOnMainThread() {
        if (getBinding() != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> hideDailyContainer());
        }
    }

    /**
     * Each tab selects only itself. On phones the pager also goes back to page 0 for the new
     * country.
     */
    private void onMotiCityTabClick(View view) {

        switch (view.getId()) {

            case R.id.ballina_moti_city_tab_1: {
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
                break;
            }

            case R.id.ballina_moti_city_tab_2: {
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
                break;
            }
            case R.id.ballina_moti_city_tab_3: {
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
                break;
            }
        }
    }

    /**
     * While radio is playing, the menu is rebuilt so onCreateOptionsMenu can add the indicator
     * again.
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

    private void setArrowParams(ImageView imageView) {
        if (imageView == null) return;
        if (!isAdded()) return;
        int topMargin;
        // The arrow is centred on the slider image and then moved 40dp lower. When there is no
        // context, 40 raw pixels are used instead.
        topMargin = DifferentConfigurationUtils.getBallinaImageHeight(getActivity()) / 2
                - (imageView.getHeight() / 2);

        topMargin += getContext() != null ? CompatibilityUtils.dpToPx(40, getContext()) : 40;

        FrameLayout.LayoutParams imageLeftArrowLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageLeftArrowLayoutParams.setMargins(0, topMargin, 0, 0);
        imageView.setLayoutParams(imageLeftArrowLayoutParams);
    }

    // Starts sections data loading
    private void startRetrievingLidhje() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.LIDHJE_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isLidhjeLoadingFailed = true;
                isLidhjeLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    // Every success path calls failure if parsing fails or the data is empty, so
                    // each section always clears its loading flag.
                    String responseData = response.body().string();

                    LidhjeModel[] lidhjaModels = new Gson().fromJson(responseData, LidhjeModel[].class);

                    ArrayList<LidhjeModel> lidhjeModelArrayList = new ArrayList<>();

                    if (lidhjaModels != null) {
                        lidhjeModelArrayList.addAll(Arrays.asList(lidhjaModels));

                        if (lidhjeModelArrayList.size() > 0) {
                            lidhjeAdapter = new LidhjeAdapter(lidhjeModelArrayList, getBinding().ballinaLidhjeRecyclerview);
                            getBinding().ballinaLidhjeRecyclerview.setAdapter(lidhjeAdapter);
                            getBinding().lidhjeContainer.setVisibility(View.VISIBLE);
                            getBinding().lidhjePlaceholder.getRoot().setVisibility(View.GONE);
                            getBinding().ballinaLidhjeSectionTitle.setVisibility(View.VISIBLE);
                            // Tablets get a single horizontal row, and phones get a three-column
                            // grid. The TV, video and Lidhje sections all follow this split.
                            if (isTablet) {
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                                getBinding().ballinaLidhjeRecyclerview.setLayoutManager(mLayoutManager);
                            } else {
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                                getBinding().ballinaLidhjeRecyclerview.setLayoutManager(layoutManager);
                            }
                            getBinding().ballinaLidhjeRecyclerview.setVisibility(View.VISIBLE);
                            isLidhjeLoading = false;
                            checkLoadCompleteInUIThread();
                        } else {
                            // An empty array is treated the same as a failed request.
                            failure(call, null);
                        }
                    } else {
                        failure(call, null);
                    }
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        });
    }

    private void startRetrievingTv() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.TV_SCREEN_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isTvLoadingFailed = true;
                isTvLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    TVList tvs = new Gson().fromJson(responseData, TVList.class);

                    if (tvs.getData() != null) {
                        tvList.clear();
                        tvList.addAll(tvs.getData());

                        // Display only a limited number of channels
                        int maxTv = isTablet ? Constants.MAX_TV_TABLET : Constants.MAX_TV_PHONE;
                        // This trims only when there is at least one item more than the cap. For
                        // example, with a cap of 8, a list of 9 shows 8 channels plus a "more"
                        // tile, while a list of exactly 8 shows all 8 and no tile.
                        if (tvList.size() >= maxTv + 1) {
                            ArrayList<TvItemModel> radioTemp = new ArrayList<>();
                            radioTemp.addAll(tvList.subList(0, maxTv));

                            // Add more button
                            TvItemModel moreTV = new TvItemModel();
                            moreTV.setId(Constants.MORE_ITEM_POSITION);
                            moreTV.setName(getString(R.string.more));

                            radioTemp.add(moreTV);
                            tvAdapter = new TVListAdapter(getActivity(), radioTemp);
                        } else {
                            tvAdapter = new TVListAdapter(getActivity(), tvList);
                        }

                        getBinding().tvChannelsRecyclerView.setAdapter(tvAdapter);

                        if (isTablet) {
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                            getBinding().tvChannelsRecyclerView.setLayoutManager(mLayoutManager);
                        } else {
                            getBinding().tvChannelsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        }

                        // tvs is the list that was handed to the adapter, which may be the trimmed
                        // list with the "more" tile.
                        if (tvAdapter.tvs != null && tvAdapter.tvs.size() > 0) {
                            startTvPush();
                            getBinding().tvContainer.setVisibility(View.VISIBLE);
                            getBinding().tvPlaceholder.getRoot().setVisibility(View.GONE);
                            getBinding().ballinaTvSectionTitle.setVisibility(View.VISIBLE);
                            getBinding().tvChannelsRecyclerView.setVisibility(View.VISIBLE);
                            isTvLoading = false;
                            checkLoadCompleteInUIThread();
                        } else {
                            failure(call, null);
                        }
                    } else {
                        failure(call, null);
                    }
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        });
    }

    // Opens the channel whose name matches the pushed TV name, once
    private void startTvPush() {
        // tvName is set only by the two-argument newInstance. It is set to null after the first
        // match, so the popup opens once.
        if (tvName == null || tvAdapter == null || tvAdapter.tvs == null) return;
        TvItemModel model = null;
        for (int i = 0; i < tvAdapter.tvs.size(); i++) {
            TvItemModel item = tvAdapter.tvs.get(i);
            // The match is a case-insensitive substring test, and the first channel whose name
            // contains tvName wins.
            if (item.getName().toLowerCase().contains(tvName.toLowerCase())) {
                tvName = null;
                model = item;
                break;
            }
        }
        if (model == null) return;
        navigator.showWebPopup(model.getUrl());
    }

    private void startRetrievingMoti() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.MOTI_SCREEN_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isMotiLoadingFailed = true;
                isMotiLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    MotiFacts motiFacts = new Gson().fromJson(responseData, MotiFacts.class);
                    if (motiFacts.countries != null && motiFacts.countries.size() > 0) {
                        // Moti element
                        if (!isTablet) {
                            motiAdapter = new BallinaMotiPagerAdapter(motiFacts.countries, getActivity());
                            getBinding().ballinaMotiPager.setAdapter(motiAdapter);
                            motiAdapter.notifyDataSetChanged();
                            getBinding().ballinaMotiPagerIndicatorContainer.setVisibility(View.VISIBLE);
                        } else {
                            // On tablet, countries is the same list that was passed to
                            // BallinaMotiHelper in initFields, so adding to it feeds the helper.
                            motiLayoutTablet.setVisibility(View.VISIBLE);
                            // Add the moti to the layout
                            countries.addAll(motiFacts.countries);
                            ballinaMotiHelper.setupMotiTablet();
                        }

                        getBinding().motiContainer.setVisibility(View.VISIBLE);

                        // Arrow
                        FrameLayout.LayoutParams motiParams = (FrameLayout.LayoutParams) getBinding().ballinaMotiSelector.getLayoutParams();
                        // The selector height depends on the device: 240dp on tablets, 180dp on
                        // phones of 10 inches or more, and 50dp on smaller phones.
                        if (isTablet) {
                            motiParams.height = CompatibilityUtils.dpToPx(240, getActivity());
                        } else {
                            if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
                                motiParams.height = CompatibilityUtils.dpToPx(180, getActivity());
                            } else {
                                motiParams.height = CompatibilityUtils.dpToPx(50, getActivity());
                            }
                        }
                        getBinding().ballinaMotiSelector.setLayoutParams(motiParams);
                        getBinding().ballinaMotiSelector.setVisibility(View.VISIBLE);
                        getBinding().motiPlaceholder.getRoot().setVisibility(View.GONE);

                        isMotiLoading = false;
                        checkLoadCompleteInUIThread();
                    } else {
                        failure(call, null);
                    }
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        });
    }

    private void startRetrievingVideo() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.VIDEOS_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isVideoLoadingFailed = true;
                isVideoLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    String responseData = response.body().string();

                    VideosChannel videosChannel = new Gson().fromJson(responseData, VideosChannel.class);
                    if (videosChannel.getDailyChannels() != null && videosChannel.getDailyChannels().size() > 0) {
                        // Only the first daily channel group, and the first link inside it, are
                        // used for the daily ribbon.
                        dailyVideosChannelsItem = videosChannel.getDailyChannels().get(0);
                        // Any running loader is cancelled before a new one is made, so only one
                        // download reports to this fragment.
                        if (ribbonsLoader != null) {
                            ribbonsLoader.cancelDownloading();
                            ribbonsLoader = null;
                        }
                        ribbonsLoader = new VideoRibbonsLoader(getActivity(), BallinaFragment.this);
                        ribbonsLoader.setTag(Constants.DAILY_VIDEOS_DOWNALOADER);
                        ribbonsLoader.loadRibbons(Collections.singletonList(dailyVideosChannelsItem.getChannels().get(0).getOrigLink()));
                    } else {
                        // A missing daily list counts as a video failure, but the code still goes
                        // on to fill the popular channels below.
                        failure(call, null);
                    }

                    // Popular videos
                    popularChannels.addAll(videosChannel.getPopularChannels());

                    // Display only a limited number of channels
                    int maxTv = isTablet ? Constants.MAX_TV_TABLET : Constants.MAX_TV_PHONE;
                    // The same cap-plus-one rule as the TV list applies here. It uses the TV
                    // limits, not separate video limits.
                    if (popularChannels.size() >= maxTv + 1) {
                        ArrayList<ChannelModel> videoTemp = new ArrayList<>();
                        videoTemp.addAll(popularChannels.subList(0, maxTv));
                        // Add more button
                        ChannelModel moreVideo = new ChannelModel();
                        moreVideo.setId(Constants.MORE_ITEM_POSITION);
                        moreVideo.setName(getString(R.string.more));

                        videoTemp.add(moreVideo);
                        videoAdapter.setList(videoTemp);
                    } else {
                        videoAdapter.setList(popularChannels, popularChannels.size());
                    }
                    getBinding().videoChannelsRecyclerView.setAdapter(videoAdapter);

                    if (isTablet) {
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        getBinding().videoChannelsRecyclerView.setLayoutManager(mLayoutManager);
                    } else {
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                        getBinding().videoChannelsRecyclerView.setLayoutManager(layoutManager);
                    }

                    // Show the video sections
                    getBinding().ballinaVideoItemsSectionTitle.post(runnableBallinaVideoSection);

                    getBinding().videoChannelsRecyclerView.setVisibility(View.VISIBLE);
                    isVideoLoading = false;
                    checkLoadCompleteInUIThread();
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        });
    }

    private void startRetrievingRadios() {
        HashMap<String, String> map = new HashMap<>();
        // This sends the device identifier as the udid form field.
        map.put("udid", CommonUtils.udid(getActivity()));
        OkHttpManager.getInstance().sendPostRequest(CommonUtils.RADIO_SCREEN_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isRadioLoadingFailed = true;
                isRadioLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    String responseData = response.body().string();

                    RadioList radioListData = new Gson().fromJson(responseData, RadioList.class);

                    if (radioListData.getData() != null) {
                        radios.clear();
                        radios.addAll(radioListData.getData());

                        // Display only a limited number of radios
                        int maxRadios = isTablet ? Constants.MAX_RADIOS_TABLET : Constants.MAX_RADIO_PHONE;
                        // The list is capped at maxRadios, and one "more" tile is appended only
                        // when at least one radio would be hidden.
                        if (radios.size() >= maxRadios + 1) {
                            ArrayList<RadioModel> radioTemp = new ArrayList<>();
                            radioTemp.addAll(radios.subList(0, maxRadios));
                            // Add more button
                            RadioModel moreRadio = new RadioModel();
                            moreRadio.setId(Constants.MORE_ITEM_POSITION);
                            moreRadio.setName(getString(R.string.more));
                            radioTemp.add(moreRadio);
                            radiosAdapter.setList(radioTemp);
                        } else {
                            radiosAdapter.setList(radios, radios.size());
                        }
                        getBinding().ballinaRadioRowHorizontalListview.setAdapter(radiosAdapter);
                        // The click listener takes positions from the adapter's list, which may be
                        // the trimmed list with the "more" tile.
                        getBinding().ballinaRadioRowHorizontalListview.setOnItemClickListener(
                                (parent, view, position, id) -> openItemAtPosition(position));

                        getBinding().radioContainer.setVisibility(View.VISIBLE);
                        getBinding().radioPlaceholder.getRoot().setVisibility(View.GONE);
                        getBinding().ballinaRadiosSectionTitle.setVisibility(View.VISIBLE);
                        getBinding().ballinaRadioRowHorizontalListview.setVisibility(View.VISIBLE);

                        isRadioLoading = false;
                        checkLoadCompleteInUIThread();
                    } else {
                        failure(call, null);
                    }
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        }, map);
    }

    // Lajme
    private void startRetrievingNews() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.NEWS_URL, new OkHttpManager.Callback() {
            @Override
            public void failure(Call call, IOException e) {
                isNewsLoadingFailed = true;
                isNewsLoading = false;
                checkLoadCompleteInUIThread();
            }

            @Override
            public void success(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    List<News> list = new Gson().fromJson(responseData, new TypeToken<List<News>>() {
                    }.getType());

                    if (list != null && list.size() > 0) {
                        // The slider always takes the first five items; a list with fewer than
                        // five makes subList throw, and the catch below turns that into a news
                        // failure.
                        newsAdapter = new BallinaNewsCircularPagerAdapter(getActivity(), list.subList(0, 5));
                        newsAdapter.notifyDataSetChanged();

                        getBinding().ballinaNewsPager.setAdapter(newsAdapter);

                        // check for dual window mode
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (getActivity() != null && getActivity().isInMultiWindowMode()) {
                                getBinding().ballinaNewsPageImageRight.setVisibility(View.VISIBLE);
                            }
                        }

                        // The warm news boxes are built on phones and on tablets under 10 inches.
                        // Larger tablets show only the slider.
                        if (!isTablet || CompatibilityUtils.isLessThan10inch(getActivity())) {
                            // List tha vendosna si news  5,6,7,8  nga lajmet e ngrohta
                            ballinaNews = (list.size() >= 9) ? new ArrayList<>(list.subList(5, 9)) : list;
                            if (ballinaNews != null && ballinaNews.size() > 0) {
                                View childView;

                                LinearLayout layout1 = null, layout2 = null;

                                if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
                                    layout1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news, null);
                                } else {
                                    layout1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news_smallest, null);
                                }

                                // The tag holds the news id on the first child. The click handlers
                                // below pass a fixed index into ballinaNews, not this tag.
                                layout1.getChildAt(0).setTag(ballinaNews.get(0).getId());
                                // Async load images
                                Glide.with(getActivity()).load(ballinaNews.get(0).getSmallNewsbox())
                                        .into((ImageView) ((ViewGroup) layout1.getChildAt(0)).getChildAt(0));
                                getBinding().newsContainer.addView(layout1);
                                layout1.setVisibility(View.VISIBLE);

                                if (ballinaNews.size() > 1) {
                                    if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
                                        layout2 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news, null);
                                    } else {
                                        layout2 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news_smallest, null);
                                    }

                                    layout2.getChildAt(0).setTag(ballinaNews.get(1).getId());
                                    Glide.with(getActivity()).load(ballinaNews.get(1).getSmallNewsbox())
                                            .into((ImageView) ((ViewGroup) layout2.getChildAt(0)).getChildAt(0));
                                    layout2.setVisibility(View.VISIBLE);

                                    // If there are 3 news
                                    if (ballinaNews.size() == 3) {
                                        if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
                                            childView = LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news, null);
                                        } else {
                                            childView = LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_2_news_smallest, null);
                                        }
                                        ((ViewGroup) childView).getChildAt(0).setTag(ballinaNews.get(2).getId());
                                        Glide.with(getActivity()).load(ballinaNews.get(2).getSmallNewsbox())
                                                .into((ImageView) ((ViewGroup) ((ViewGroup) childView).getChildAt(0)).getChildAt(0));
                                        getBinding().newsContainer.addView(childView);
                                        childView.setVisibility(View.VISIBLE);
                                    } else if (ballinaNews.size() == 4) {
                                        if (!CompatibilityUtils.isLessThan10inch(getActivity())) {
                                            childView = LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_4_news, null);
                                            int margins = CompatibilityUtils.dpToPx(15, getActivity());
                                            childView.setPadding(0, margins, 0, margins);
                                        } else {
                                            childView = LayoutInflater.from(getActivity()).inflate(R.layout.row_ballina_4_news_smallest, null);
                                        }
                                        LinearLayout news1 = childView.findViewById(R.id.news_1);
                                        // 4 news
                                        news1.setTag(ballinaNews.get(2).getId());
                                        Glide.with(getActivity()).load(ballinaNews.get(2).getSmallNewsbox())
                                                .into((ImageView) (news1.getChildAt(0)));

                                        LinearLayout news2 = childView.findViewById(R.id.news_2);
                                        news2.setTag(ballinaNews.get(3).getId());
                                        Glide.with(getActivity()).load(ballinaNews.get(3).getSmallNewsbox())
                                                .into((ImageView) (news2.getChildAt(0)));

                                        getBinding().newsContainer.addView(childView);
                                        childView.setVisibility(View.VISIBLE);
                                    }
                                    // layout2 is added after the extra row, so it ends up below
                                    // the row holding items 2 and 3.
                                    getBinding().newsContainer.addView(layout2);
                                }

                                getBinding().ballinaNewsPager.setOnItemClickListener(() -> {
                                    analyticsTrackerManager.trackNWarmLajmeClick();
                                    navigator.showNewsDetailsFragment(ballinaNews,
                                            getBinding().ballinaNewsPager.getCurrentItem(),
                                            false, NewsType.WARM);
                                });
                                layout1.findViewById(R.id.news_1).setOnClickListener(v -> {
                                            analyticsTrackerManager.trackNWarmLajmeClick();
                                            navigator.showNewsDetailsFragment(ballinaNews,
                                                    0, false, NewsType.WARM);
                                        }
                                );
                                if (ballinaNews.size() > 1) {
                                    layout2.findViewById(R.id.news_1).setOnClickListener(v -> {
                                                analyticsTrackerManager.trackNWarmLajmeClick();
                                                navigator.showNewsDetailsFragment(ballinaNews,
                                                        1, false, NewsType.WARM);

                                            }
                                    );
                                }
                                // These listeners are found by id from the root, so they bind to
                                // the first matching view in the layout tree.
                                if (ballinaNews.size() > 2) {
                                    ((LinearLayout) getBinding().getRoot().findViewById(R.id.news_2)).getChildAt(0).setOnClickListener(v -> {
                                                analyticsTrackerManager.trackNWarmLajmeClick();
                                                navigator.showNewsDetailsFragment(ballinaNews,
                                                        2, false, NewsType.WARM);
                                            }
                                    );
                                }
                                if (ballinaNews.size() > 3) {
                                    ((LinearLayout) getBinding().getRoot().findViewById(R.id.news_4)).getChildAt(0).setOnClickListener(v -> {
                                                analyticsTrackerManager.trackNWarmLajmeClick();
                                                navigator.showNewsDetailsFragment(ballinaNews,
                                                        3, false, NewsType.WARM);
                                            }
                                    );
                                }
                            }

                            getBinding().ballinaLajmeSectionTitle.setVisibility(View.VISIBLE);
                            getBinding().ballinaVideoItemsRecyclerView.setVisibility(View.VISIBLE);
                        }

                        // List for slider mobi links
                        sliderMobiNews = getSliderMobiArray(list);
                        // Slider
                        getBinding().sliderContainer.setVisibility(View.VISIBLE);
                        getBinding().sliderPlaceholder.getRoot().setVisibility(View.GONE);
                        getBinding().ballinaNewsPager.setVisibility(View.VISIBLE);

                        // Arrow right for slider
                        setArrowParams(getBinding().ballinaNewsPageImageRight);
                        adjustSliderHeights();

                        isNewsLoading = false;
                        checkLoadCompleteInUIThread();
                    } else {
                        failure(call, null);
                    }
                } catch (Exception e) {
                    failure(call, null);
                }
            }
        });
    }
}
