/*
 * Shows weather for three countries as pager tabs, with a banner ad. onCreateView creates
 * MotiItemsManager with this fragment as its listener and, only when restoring, reads the last
 * page from preferences. initUI shows progress and asks the manager for countries; onCountryLoaded
 * then builds one NewMotiChildFragment per country. Each tab selection saves its position for the
 * next recreation. While started, the fragment is registered on EventBus so that an update message
 * reloads the countries, and the banner loads 500 ms after the ads SDK reports it is ready.
 */
package tk.talmetra.android.talmetra.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.adapters.ViewPagerFragmentsAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.databinding.FragmentMotiBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.helpers.SharedPreferencesHelper;
import tk.talmetra.android.talmetra.listeners.CountriesLoadListener;
import tk.talmetra.android.talmetra.listeners.ProgressBarController;
import tk.talmetra.android.talmetra.managers.MotiItemsManager;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdType;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.MotiCountry;

public class MotiFragment extends BaseBarFragment<FragmentMotiBinding>
        implements TabLayout.BaseOnTabSelectedListener, ProgressBarController, CountriesLoadListener {

    /**
     * Used for the offscreen page limit and to clamp the start tab; setupViewPager's loop also
     * assumes exactly three tabs, indexes 0 to 2.
     */
    private static final int TABS_COUNT = 3;

    private ViewPagerFragmentsAdapter adapter;

    public MotiItemsManager motiItemsManager;

    /**
     * Set only by newInstance(String); when not null, setupViewPager selects the matching tab
     * after a short delay.
     */
    private String pushIndex;

    private BannerAdHelper bannerAdHelper;
    /**
     * A value of -1 means no page was restored, so the start-country setting decides the first
     * tab.
     */
    private int tabPositionBeforeRecreate = -1;
    private SharedPreferencesHelper preferencesHelper;

    /**
     * Posted by queueBannerLoad and cancelled in onDestroyView.
     */
    private final KillableRunnable runnableLoadAdBanner = new KillableRunnable() {
        @Override
        public void doWork() {
            loadAdBanner();
        }
    };

    public static MotiFragment newInstance(final String pushId) {
        final MotiFragment motiFragment = new MotiFragment();
        motiFragment.pushIndex = pushId;
        return motiFragment;
    }

    public static MotiFragment newInstance() {
        return new MotiFragment();
    }

    @Override
    public FragmentMotiBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMotiBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        motiItemsManager = new MotiItemsManager(getContext());
        motiItemsManager.setCountriesLoadListener( this);
        preferencesHelper = new SharedPreferencesHelper(getContext());

        // Only a recreated fragment returns to its last page; a fresh start uses the configured
        // start country.
        if (savedInstanceState != null)
            tabPositionBeforeRecreate = preferencesHelper.getMotiLastSelectedPage();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        final FragmentMotiBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        toolbar = binding.localToolbar.toolbar;
        if (getActivity() != null) {
            binding.progressBar1.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright), PorterDuff.Mode.SRC_IN);
            setupToolbar(toolbar, getActivity());
        }
        // requireActivity throws IllegalStateException if the fragment is detached, unlike the
        // guarded block above.
        bannerAdHelper = new BannerAdHelper(requireActivity(), getBinding().motiBannerContainer);

        // Keeps all three country pages alive instead of rebuilding them when the user swipes.
        binding.viewpager.setOffscreenPageLimit(TABS_COUNT);
        showProgressBar();
        reloadPressed();
        // The callback is a Kotlin function returning Unit, which is why queueBannerLoad returns
        // Unit.INSTANCE.
        AdsHelper.INSTANCE.callWhenInitialized(() -> queueBannerLoad());
    }

    private Unit queueBannerLoad() {
        uiHandler.postDelayed(runnableLoadAdBanner, 500);
        return Unit.INSTANCE;
    }

    /**
     * Static bridge to the private queueBannerLoad.
     */
    public static Unit scheduleBannerLoad(MotiFragment fragment) {
        return fragment.queueBannerLoad();
    }

    /**
     * Static bridge to the private push-tab selection.
     */
    public static void selectPushTab(MotiFragment fragment) {
        fragment.selectPushTabInstance();
    }

    private void selectPushTabInstance() {
        if (getBinding() == null) {
            return;
        }
        selectTabFromPush(pushIndex, getBinding().tabs);
    }

    private void loadAdBanner() {
        if (getBinding() == null) {
            return;
        }
        // Returns early above so that a delayed run after the view is destroyed does nothing.
        bannerAdHelper.showAdView(BannerAdType.MOTI, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDrawerIndicatorEnabled(true);
    }

    /**
     * The progress bar is shown only while no pager adapter exists, so reloads after the first
     * load keep the current tabs visible.
     */
    private void reloadPressed() {
        if (adapter == null && getBinding() != null) {
            getBinding().progressBar1.setVisibility(View.VISIBLE);
        }
        motiItemsManager.loadCountries();
    }

    /**
     * A non-empty list must hold at least three countries, because items 0 to 2 are read;
     * countriesName gives each tab its analytics name by the same index. An empty list shows the
     * error text, but an empty adapter is still attached.
     */
    private void setupViewPager(final List<MotiCountry> countries) {
        adapter = new ViewPagerFragmentsAdapter(getChildFragmentManager());
        final String[] countriesName = new String[]{"Weather Screen - Kosovo", "Weather Screen - Albania", "Weather Screen - Macedonia"};
        if (!countries.isEmpty()) {
            for (int i = 0; i <= 2; i++) {
                NewMotiChildFragment tabFragment = new NewMotiChildFragment();
                tabFragment.gaTrackedName = countriesName[i];
                tabFragment.country = countries.get(i);
                adapter.addFragment(tabFragment, countries.get(i).getName());
            }
        } else if (getBinding() != null) {
            getBinding().progressBar1.setVisibility(View.GONE);
            getBinding().errorMessage.setVisibility(View.VISIBLE);
        }
        if (getBinding() == null) {
            return;
        }
        getBinding().viewpager.setAdapter(adapter);
        getBinding().tabs.setupWithViewPager(getBinding().viewpager, false);
        getBinding().tabs.addOnTabSelectedListener(this);

        // Falls back to the first tab for -1 or any index above 2; for example, 5 becomes 0.
        int startWeatherCountryIndex = CommonUtils.getIndexOfStartWeatherCountry(getActivity());
        if (startWeatherCountryIndex == -1 || startWeatherCountryIndex > TABS_COUNT - 1)
            startWeatherCountryIndex = 0;

        // A restored page takes priority over the start-country setting.
        if (tabPositionBeforeRecreate > -1)
            getBinding().viewpager.setCurrentItem(tabPositionBeforeRecreate);
        else
            getBinding().viewpager.setCurrentItem(startWeatherCountryIndex);

        // Selection from a push runs 100 ms later, after the pager has its adapter and current
        // item.
        if (pushIndex != null) {
            Handler handler = new Handler();
            handler.postDelayed(() -> selectPushTabInstance(), 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager's links are released when the fragment itself is destroyed, not just its
        // view.
        motiItemsManager.destroyLinks();
        if (bannerAdHelper != null) {
            bannerAdHelper.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        runnableLoadAdBanner.kill();
        uiHandler.removeCallbacks(runnableLoadAdBanner);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the update message triggers a reload; a null message would throw
        // NullPointerException here.
        if (event.message.equals(CommonUtils.MOTI_UPDATE_EVENT_MESSAGE)) {
            reloadPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop and, through ThreadMode.MAIN, on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgressBar() {
        if (getBinding() != null) {
            getBinding().progressBar1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (getBinding() != null) {
            getBinding().progressBar1.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the pager to the tab and tells that country fragment its content is shown. The cast
     * holds because setupViewPager adds only NewMotiChildFragment pages. Saving the position lets
     * a recreated fragment reopen the same tab.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        if (getBinding() != null )
            getBinding().viewpager.setCurrentItem(tab.getPosition());
        ((NewMotiChildFragment) adapter.getItem(tab.getPosition())).onContentSelected();
        preferencesHelper.setMotiLastSelectedPage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onCountryLoaded(final List<MotiCountry> countries) {
        setupViewPager(countries);
    }
}
