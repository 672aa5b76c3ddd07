/*
 * Shows RSS news as an expandable list with a horizontal strip of section groups above it.
 * onViewCreated runs initUI, which posts the loading spinner and wires swipe-to-refresh to
 * loadRss, then creates the group adapter and sends the RSS request with a TjeraRssCallback
 * holding this fragment. The fields that callback needs are reached through the static accessors.
 * On a failed load, notifyLoadFailed shows an error over the container and stops the spinner two
 * seconds later through refreshRunnable, which onDestroyView cancels. Tapping a group scrolls the
 * list to that section, and a manual drag clears the selection.
 */
package tk.talmetra.android.talmetra.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.TjeraExpandableAdapter;
import tk.talmetra.android.talmetra.adapters.TjeraGroupAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.databinding.FragmentLajmeTjeraBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseVBFragment;
import tk.talmetra.android.talmetra.listeners.TjeraGroupListener;
import tk.talmetra.android.talmetra.listeners.TjeraScrollListener;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.misc.ui.itemDecorators.FirstCellSpaceItemDecorator;
import tk.talmetra.android.talmetra.models.NewsSection;
import tk.talmetra.android.talmetra.models.NewsSource;
import tk.talmetra.android.talmetra.models.RssNews;

public class TjeraFragment extends BaseVBFragment<FragmentLajmeTjeraBinding> implements UrlListener, TjeraGroupListener, TjeraScrollListener {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; it only
     * carries the delayed refreshRunnable.
     */
    public Handler mHandler = new Handler();
    /**
     * Set by newInstance, or by getNavigator() in onCreateView when still null; it can stay null,
     * which onUrlItemClick checks for.
     */
    private Navigator navigator;
    ArrayList<ParentListItem> parentItems;
    /**
     * Replaced by a new empty list on every onCreateView and read from outside only through
     * getRssNews.
     */
    private ArrayList<NewsSection> rssNews;
    private RssNews rss;

    /**
     * Null until setAdapter is called, which is why onGroupClick and the scroll listener test it
     * before use.
     */
    private TjeraExpandableAdapter adapter;
    private TjeraGroupAdapter groupAdapter;

    /**
     * Posted with a 2000 ms delay by completeRefresh; the binding check matters because the view
     * may be gone by the time it fires.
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
     * Fills the container with the invalid-data message, then schedules the spinner to stop after
     * 2000 ms, so the message shows while the spinner winds down.
     */
    private void completeRefresh() {
        if (getBinding() != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            OkHttpManager.getInstance().showInvalidMessage(layoutParams, getBinding().tjeraContainer);
            if (getActivity() != null) {
                // With no activity attached, nothing is scheduled and the spinner is left to
                // onStop or a later load to turn off.
                mHandler.postDelayed(refreshRunnable, 2000);
            }
        }
    }

    /**
     * The navigator sits in a plain field, not in the arguments bundle, so a fragment recreated by
     * the system starts with it null and relies on the fallback in onCreateView.
     */
    public static TjeraFragment newInstance(Navigator navigator) {
        TjeraFragment fragment = new TjeraFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    /**
     * Flattens every section into its sources and keeps only those whose child list is non-null
     * and non-empty, in their original order. Example: sections [A with 3 children, B with 0] and
     * [C with null, D with 1] give [A, D].
     */
    private ArrayList<ParentListItem> getParentItems(RssNews news) {
        ArrayList<ParentListItem> items = new ArrayList<>();
        for (NewsSection section : news.getRssNews()) {
            for (NewsSource source : section.getSources()) {
                if (source.getChildItemList() != null && source.getChildItemList().size() > 0) {
                    items.add(source);
                }
            }
        }
        return items;
    }

    // Static accessors used by the network callback and the listener classes of this package.
    public static void showLoadingState(TjeraFragment fragment) {
        fragment.showLoading();
    }

    public static void loadRss(TjeraFragment fragment) {
        fragment.startLoadingRss();
    }

    public static TjeraExpandableAdapter getAdapter(TjeraFragment fragment) {
        return fragment.adapter;
    }

    public static TjeraGroupAdapter getGroupAdapter(TjeraFragment fragment) {
        return fragment.groupAdapter;
    }

    public static RssNews getRss(TjeraFragment fragment) {
        return fragment.rss;
    }

    public static ArrayList getRssNews(TjeraFragment fragment) {
        return fragment.rssNews;
    }

    public static void setAdapter(TjeraFragment fragment, TjeraExpandableAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setRss(TjeraFragment fragment, RssNews rss) {
        fragment.rss = rss;
    }

    public static void notifyLoadFailed(TjeraFragment fragment) {
        fragment.completeRefresh();
    }

    public static ArrayList collectParentItems(TjeraFragment fragment, RssNews news) {
        return fragment.getParentItems(news);
    }

    /**
     * Clears any earlier error message before turning the spinner on, so the two are never shown
     * together.
     */
    private void showLoading() {
        if (getBinding() != null) {
            LajmeUtils.removeErrorMessage(getBinding().tjeraContainer);
            getBinding().swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (navigator == null) {
            navigator = getNavigator();
        }
        // Fresh lists on every view creation, so data from an earlier view is not carried over.
        rssNews = new ArrayList<>();
        parentItems = new ArrayList<>();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The pending stop is killed and removed before super tears the view down, so a delayed
        // doWork cannot reach a destroyed binding.
        refreshRunnable.kill();
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onGroupClick(NewsSection section) {
        // The position is -1 when there is no adapter yet or the section name is not found, and
        // then the tap does nothing.
        int position = adapter == null ? -1 : adapter.getPositionBySecName(section.getCategoryName());
        if (position != -1) {
            // Records the chosen section before scrolling; the scroll listener clears it again as
            // soon as the user drags the list by hand.
            adapter.userSectionNavigation = section.getCategoryName();
            setScroll(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackLajmeTjeraScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getBinding() != null) {
            getBinding().swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onUrlItemClick(String url, String title) {
        // Only the url is used; the title is ignored, and with no navigator the tap does nothing.
        if (navigator != null) {
            navigator.showWebPopup(url);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run first so the spinner and refresh listener are in place before the
        // request goes out, and groupAdapter must exist before the scroll listener can call
        // resetGroup.
        initUI();
        groupAdapter = new TjeraGroupAdapter(this);

        // The request is asynchronous, so the strip below is set up before any response can
        // arrive.
        startLoadingRss();
        if (getBinding() != null) {
            getBinding().groupRecyclerView.addItemDecoration(new FirstCellSpaceItemDecorator(requireContext(), -5, FirstCellSpaceItemDecorator.LEFT));
            getBinding().groupRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            getBinding().groupRecyclerView.setAdapter(groupAdapter);
            getBinding().recView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Only a touch drag counts; scrolls started by setScroll never enter the
                    // dragging state, so a group tap keeps its selection while a manual drag
                    // resets both the section name and the strip.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (adapter != null) {
                            adapter.userSectionNavigation = "";
                            groupAdapter.resetGroup();
                        }
                    }
                }
            });
        }
    }

    /**
     * Every row except the first is scrolled to an offset of 50 dp instead of 0, so it lands 50 dp
     * lower and is not hidden under the group strip. Row 0 stays flush at the top.
     */
    @Override
    public void setScroll(int position) {
        if (getBinding() != null) {
            // With no layout manager there is nothing to scroll; otherwise the cast assumes a
            // LinearLayoutManager.
            if (getBinding().recView.getLayoutManager() == null) return;
            ((LinearLayoutManager) getBinding().recView.getLayoutManager()).scrollToPositionWithOffset(
                    position,
                    position == 0 ? 0 : CompatibilityUtils.dpToPx(50, requireContext()));
        }
    }

    private void initUI() {
        if (getBinding() != null) {
            CommonUtils.setColorScheme(getBinding().swipeLayout);
            getBinding().recView.addItemDecoration(new FirstCellSpaceItemDecorator(getContext(), 10, FirstCellSpaceItemDecorator.TOP));
            // Code 7 falls to the default branch of FragmentTaskRunnable, running showLoadingState
            // on the UI thread after the current layout work.
            getBinding().swipeLayout.post(new FragmentTaskRunnable(this, 7));
            // Code 5 falls to the default branch of onRefresh, so a pull calls loadRss, which
            // starts a fresh request.
            getBinding().swipeLayout.setOnRefreshListener(new FragmentListenerAdapter(this, 5));
        }
    }

    private void startLoadingRss() {
        if (getBinding() != null) {
            // A refresh clears the error message of a failed load before it asks again.
            LajmeUtils.removeErrorMessage(getBinding().tjeraContainer);
            OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.RSS_URL, new TjeraRssCallback(this, getBinding().swipeLayout));
        }
    }

    @Override
    public FragmentLajmeTjeraBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentLajmeTjeraBinding.inflate(inflater, container, attachToRoot);
    }
}
