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
class TjeraFragment$3 extends CustomOkHttpCallback {
    final TjeraFragment this$0;

    public TjeraFragment$3(final TjeraFragment fragment, final SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
        this$0 = fragment;
    }

    public static void runResponseUpdate(TjeraFragment$3 callback) {
        callback.updateResponse();
    }

    /**
     * Runs on the UI thread. It bails out if the view or activity is gone, since the response can
     * arrive after the fragment is torn down.
     */
    private void updateResponse() {
        if (this.this$0.getBinding() == null || this.this$0.getActivity() == null) {
            return;
        }
        final Iterator<NewsSection> iterator = TjeraFragment.getRss(this.this$0).getRssNews().iterator();
        while (iterator.hasNext()) {
            for (final NewsSource newsSource : iterator.next().getSources()) {
                if (this.this$0.getActivity() != null) {
                    // Replaces each source's children with a progress-bar placeholder. This
                    // happens before parentItems is built, so every source passes the non-empty
                    // filter.
                    newsSource.setChildList(Toolbox.getChildProgressBar(this.this$0.getActivity()));
                }
            }
        }
        // The lists are cleared and refilled instead of replaced, because the adapters already
        // hold these same list instances.
        TjeraFragment.getRssNews(this.this$0).clear();
        TjeraFragment.getRssNews(this.this$0).addAll(TjeraFragment.getRss(this.this$0).getRssNews());
        this.this$0.parentItems.clear();
        this.this$0.parentItems.addAll(TjeraFragment.collectParentItems(this.this$0, TjeraFragment.getRss(this.this$0)));
        this.this$0.getBinding().swipeLayout.setRefreshing(false);
        if (this.this$0.getActivity() != null) {
            // With no items, no new adapter is built. The old one, possibly null, is set again,
            // and an empty feed leaves the list blank or showing earlier data.
            if (this.this$0.parentItems.size() > 0) {
                TjeraFragment.setAdapter(this.this$0, new TjeraExpandableAdapter(this.this$0.getActivity(), this.this$0, this.this$0, TjeraFragment.getRssNews(this.this$0), this.this$0.parentItems));
            }
            this.this$0.getBinding().recView.setAdapter(TjeraFragment.getAdapter(this.this$0));
            this.this$0.getBinding().recView.setLayoutManager(new LinearLayoutManager(this.this$0.getActivity(), 1, false));
            TjeraFragment.getGroupAdapter(this.this$0).setItems(TjeraFragment.getRssNews(this.this$0));
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (response != null && response.isSuccessful()) {
            // Reading the body here happens on OkHttp's worker thread. Only the parsed result is
            // handed to the UI thread.
            final String s = Objects.requireNonNull(response.body()).string();
            TjeraFragment.setRss(this.this$0, OkHttpManager.getInstance().parse(s, RssNews.class));
            if (TjeraFragment.getRss(this.this$0) != null) {
                if (this.this$0.getActivity() != null) {
                    this.this$0.getActivity().runOnUiThread(new FragmentTaskRunnable(this, 2));
                }
            }
            else {
                // A null parse result counts as a failure, just like a non-2xx response.
                TjeraFragment.notifyLoadFailed(this.this$0);
            }
        }
        else {
            TjeraFragment.notifyLoadFailed(this.this$0);
        }
    }
}
