/*
 * Handles the answer to TjeraFragment's RSS request. onResponse runs on OkHttp's worker thread: it
 * reads and parses the body into the fragment's rss field and queues a FragmentTaskRunnable on the
 * UI thread; updateResponse runs there. That step gives each source a progress placeholder child,
 * refills the fragment's rssNews and parentItems lists, stops the swipe refresh and binds the
 * adapter and layout manager. The fragment's fields are reached through TjeraFragment's static
 * accessors, and the SwipeRefreshLayout is handed to CustomOkHttpCallback.
 */
package tk.talmetra.android.talmetra.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import tk.talmetra.android.talmetra.adapters.TjeraExpandableAdapter;
import tk.talmetra.android.talmetra.custom.CustomOkHttpCallback;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.models.NewsSection;
import tk.talmetra.android.talmetra.models.NewsSource;
import tk.talmetra.android.talmetra.models.RssNews;

/**
 * OkHttp callback for the RSS request. A parsed feed is applied on the UI thread, and a failed or
 * unparsable response goes to the fragment's failure path.
 */
class TjeraRssCallback extends CustomOkHttpCallback {
    /**
     * Kept for the whole call; every use checks getBinding or getActivity, because the fragment
     * may be detached by the time the answer arrives.
     */
    final TjeraFragment fragment;

    public TjeraRssCallback(final TjeraFragment fragment, final SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
        this.fragment = fragment;
    }

    /**
     * Static access to the private updateResponse for code outside this class.
     */
    public static void runResponseUpdate(TjeraRssCallback callback) {
        callback.updateResponse();
    }

    /**
     * Runs on the UI thread. It bails out if the view or activity is gone, since the response can
     * arrive after the fragment is torn down.
     */
    private void updateResponse() {
        if (fragment.getBinding() == null || fragment.getActivity() == null) {
            return;
        }
        // Reads the feed that onResponse stored in the fragment just before queuing this work.
        final Iterator<NewsSection> iterator = TjeraFragment.getRss(fragment).getRssNews().iterator();
        while (iterator.hasNext()) {
            for (final NewsSource newsSource : iterator.next().getSources()) {
                if (fragment.getActivity() != null) {
                    // Replaces each source's children with a progress-bar placeholder. This
                    // happens before parentItems is built, so every source passes the non-empty
                    // filter.
                    newsSource.setChildList(Toolbox.getChildProgressBar(fragment.getActivity()));
                }
            }
        }
        // The lists are cleared and refilled instead of replaced, because the adapters already
        // hold these same list instances.
        TjeraFragment.getRssNews(fragment).clear();
        TjeraFragment.getRssNews(fragment).addAll(TjeraFragment.getRss(fragment).getRssNews());
        fragment.parentItems.clear();
        fragment.parentItems.addAll(TjeraFragment.collectParentItems(fragment, TjeraFragment.getRss(fragment)));
        // The binding was checked at the top, and this whole method runs as one UI-thread task.
        fragment.getBinding().swipeLayout.setRefreshing(false);
        if (fragment.getActivity() != null) {
            // With no items, no new adapter is built. The old one, possibly null, is set again,
            // and an empty feed leaves the list blank or showing earlier data.
            if (fragment.parentItems.size() > 0) {
                TjeraFragment.setAdapter(fragment, new TjeraExpandableAdapter(fragment.getActivity(), fragment, fragment, TjeraFragment.getRssNews(fragment), fragment.parentItems));
            }
            fragment.getBinding().recView.setAdapter(TjeraFragment.getAdapter(fragment));
            fragment.getBinding().recView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
            // The group adapter gets the full section list, while the expandable adapter got the
            // parentItems built from it.
            TjeraFragment.getGroupAdapter(fragment).setItems(TjeraFragment.getRssNews(fragment));
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // A null response or a non-2xx status skips parsing and goes straight to the failure path.
        if (response != null && response.isSuccessful()) {
            // Reading the body here happens on OkHttp's worker thread. Only the parsed result is
            // handed to the UI thread.
            final String s = Objects.requireNonNull(response.body()).string();
            TjeraFragment.setRss(fragment, OkHttpManager.getInstance().parse(s, RssNews.class));
            if (TjeraFragment.getRss(fragment) != null) {
                // If the activity is gone, the parsed feed stays stored in the fragment, but
                // nothing is shown and no failure is reported.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FragmentTaskRunnable(this, 2));
                }
            }
            else {
                // A null parse result counts as a failure, just like a non-2xx response.
                TjeraFragment.notifyLoadFailed(fragment);
            }
        }
        else {
            TjeraFragment.notifyLoadFailed(fragment);
        }
    }
}
