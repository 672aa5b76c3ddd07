/*
 * Shows the main news list in a pull-to-refresh recycler view, fetched over HTTP, and lets the
 * user bookmark an article or open it in a web popup. initUI styles the swipe layout, shows the
 * spinner and starts the request. KryesoreNewsCallback then stores the parsed NewsList here and
 * creates or refreshes the adapter through the package-private getters and setters. A pull, or the
 * static reloadNews, clears the adapter and requests again. Every step that touches the view
 * checks getBinding() first, so calls made while no view exists do nothing.
 */
package tk.talmetra.android.talmetra.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.LajmeKryesoreAdapter;
import tk.talmetra.android.talmetra.custom.BookmarksManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.DateUtils;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.databinding.FragmentLajmeKryesoreBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseVBFragment;
import tk.talmetra.android.talmetra.listeners.KryesoreListener;
import tk.talmetra.android.talmetra.misc.ui.itemDecorators.FirstCellSpaceItemDecorator;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.models.NewsList;

public class KryesoreFragment extends BaseVBFragment<FragmentLajmeKryesoreBinding> implements KryesoreListener {

    /**
     * Set by newInstance; when the fragment is re-created without it, onCreateView fills it from
     * getNavigator().
     */
    private Navigator navigator;
    /**
     * Null until the callback's first successful load creates it, which is why reloadNews, setSort
     * and onDestroyView check it.
     */
    private LajmeKryesoreAdapter adapter;
    private NewsList newsList;

    private void startRetrievingNews() {
        if (getBinding() == null) return;
        // The swipe layout goes to the callback's superclass along with the request.
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.NEWS_URL, new KryesoreNewsCallback(this, getBinding().swipeLayout));
    }

    private void initUI() {
        if (getBinding() == null) return;
        CommonUtils.setColorScheme(getBinding().swipeLayout);
        // Adds a gap of 20 above the first cell only.
        getBinding().recView.addItemDecoration(new FirstCellSpaceItemDecorator(getContext(), 20, FirstCellSpaceItemDecorator.TOP));
        // Change animations are turned off so that notifyItemChanged after a bookmark toggle
        // redraws the row without a cross-fade.
        if (getBinding().recView.getItemAnimator() != null) {
            ((SimpleItemAnimator) getBinding().recView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        getBinding().swipeLayout.setOnRefreshListener(this::reloadNews);
        // Posted to the swipe layout's queue so the spinner is set after the layout is in place
        // rather than during view creation.
        getBinding().swipeLayout.post(this::showRefreshIndicator);
        startRetrievingNews();
    }

    private void showRefreshIndicator() {
        if (getBinding() == null) return;
        getBinding().swipeLayout.setRefreshing(true);
    }

    /**
     * These static wrappers let other classes reach the private methods through a fragment
     * reference.
     */
    public static void showRefreshIndicator(KryesoreFragment fragment) {
        fragment.showRefreshIndicator();
    }

    public static void reloadNews(KryesoreFragment fragment) {
        fragment.reloadNews();
    }

    /**
     * The old error message and items are removed first, so a past failure or stale list does not
     * stay on screen while the new request runs.
     */
    private void reloadNews() {
        if (getBinding() != null) {
            LajmeUtils.removeErrorMessage(getBinding().kryesoreContainer);
            if (adapter != null) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
        }
        startRetrievingNews();
    }

    LajmeKryesoreAdapter getAdapter() {
        return adapter;
    }

    void setAdapter(LajmeKryesoreAdapter adapter) {
        this.adapter = adapter;
    }

    NewsList getNewsList() {
        return newsList;
    }

    void setNewsList(NewsList newsList) {
        this.newsList = newsList;
    }

    public static KryesoreFragment newInstance(Navigator navigator) {
        KryesoreFragment fragment = new KryesoreFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    @Override
    public void onBookmarkClick(News news, int position) {
        // Both stamps are written before the membership check, so an added bookmark carries the
        // time of the click.
        news.setBookmarkedDate(DateUtils.getCurrentDate());
        news.setBookmarkedTime(System.currentTimeMillis());
        if (BookmarksManager.isInBookmarks(news, getActivity())) {
            BookmarksManager.removeFromBookmarks(news, getActivity());
        } else {
            BookmarksManager.addToBookmarks(news, getActivity());
        }
        // Only the clicked row is redrawn, to update its bookmark state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onUrlItemClick(String url, String title) {
        if (navigator != null) {
            navigator.showWebPopup(url);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers itself with the parent so the parent can reach this tab; the cast requires the
        // parent to be a LajmeFragment.
        if (getParentFragment() != null) {
            ((LajmeFragment) getParentFragment()).kryesoreFragment = this;
        }
        if (navigator == null) {
            navigator = getNavigator();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Re-sorts the items already loaded without a new request; before the first load it does
     * nothing.
     */
    public void setSort(LajmeKryesoreAdapter.SORT_MODE sort) {
        if (adapter == null) return;
        adapter.setSortMode(sort);
        adapter.update();
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentLajmeKryesoreBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean b) {
        return FragmentLajmeKryesoreBinding.inflate(inflater, container, b);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackLajmeKryesoreScreen();
    }
}
