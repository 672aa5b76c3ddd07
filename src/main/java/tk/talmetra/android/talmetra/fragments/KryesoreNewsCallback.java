/*
 * Handles the HTTP response for the main news list. It parses the body into a NewsList stored on
 * the fragment, then on the UI thread hides the spinner and either shows an invalid-data message
 * or fills the recycler view. The first load on a view creates the adapter, starts its ads and
 * picks a two-column grid or a single list by screen size. Later loads hand the adapter the new
 * items and call update, as setSort does after a sort change.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import tk.talmetra.android.talmetra.adapters.LajmeKryesoreAdapter;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.CustomOkHttpCallback;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.Toolbox;

class KryesoreNewsCallback extends CustomOkHttpCallback {

    final KryesoreFragment fragment;

    public KryesoreNewsCallback(KryesoreFragment fragment, SwipeRefreshLayout swipeLayout) {
        super(swipeLayout);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A null body throws NullPointerException here, before anything is stored.
        fragment.setNewsList(Toolbox.getNews(Objects.requireNonNull(response.body()).byteStream()));
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // With no view, nothing is scheduled, though the parsed list stays on the fragment.
            if (fragment.getBinding() == null) return;
            activity.runOnUiThread(this::refreshNewsView);
        }
    }

    private void refreshNewsView() {
        // Checked again because the view can be destroyed between posting and running.
        if (fragment.getBinding() == null || fragment.getActivity() == null) return;
        // The refresh indicator is hidden on both paths, so the user can pull to try again.
        fragment.getBinding().swipeLayout.post(this::hideRefreshIndicator);
        // An empty or missing list shows the invalid-data message and returns early.
        if (!checkNewsList()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            OkHttpManager.getInstance().showInvalidMessage(params, fragment.getBinding().kryesoreContainer);
            return;
        }
        // A recycler view with no adapter means the first load, or a view made anew, which gets a
        // fresh adapter.
        if (fragment.getBinding().recView.getAdapter() == null) {
            fragment.setAdapter(new LajmeKryesoreAdapter(fragment.getActivity(), fragment.getNewsList().getNewsArray(), fragment));
            fragment.getBinding().recView.setAdapter(fragment.getAdapter());
            fragment.getAdapter().loadAds();
            // Screens that CompatibilityUtils does not class as under 10 inch get two columns.
            if (!CompatibilityUtils.isLessThan10inch(fragment.getActivity())) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 2);
                // The lookup gives every item one span, so each card takes half the width.
                gridLayoutManager.setSpanSizeLookup(new KryesoreSpanSizeLookup(this));
                fragment.getBinding().recView.setLayoutManager(gridLayoutManager);
            } else {
                fragment.getBinding().recView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            }
        } else {
            if (fragment.getBinding().recView.getAdapter() != null && checkNewsList()) {
                fragment.getAdapter().setNewItems(fragment.getNewsList().getNewsArray());
                fragment.getAdapter().update();
                fragment.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void hideRefreshIndicator() {
        if (fragment.getBinding() == null) return;
        fragment.getBinding().swipeLayout.setRefreshing(false);
    }

    /**
     * True only for a non-null list with a non-null array holding at least one item.
     */
    private boolean checkNewsList() {
        return fragment.getNewsList() != null && fragment.getNewsList().getNewsArray() != null && fragment.getNewsList().getNewsArray().size() > 0;
    }
}
