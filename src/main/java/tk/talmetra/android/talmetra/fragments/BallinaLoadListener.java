/*
 * Adapts two BallinaFragment hooks to the listener interfaces they are registered under: a failed
 * data load calls postOnMainThread, and a swipe-to-refresh gesture calls resetBallinaContent. Both
 * paths use the one fragment fixed at construction.
 */
package tk.talmetra.android.talmetra.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tk.talmetra.android.talmetra.listeners.DataLoadFailedListener;

public final class BallinaLoadListener implements DataLoadFailedListener, SwipeRefreshLayout.OnRefreshListener {
    public final BallinaFragment target;

    public BallinaLoadListener(BallinaFragment ballinaFragment) {
        this.target = ballinaFragment;
    }

    @Override // tk.talmetra.android.talmetra.listeners.DataLoadFailedListener
    public void onLoadFailed() {
        BallinaFragment.postOnMainThread(this.target);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        BallinaFragment.resetBallinaContent(this.target);
    }
}
