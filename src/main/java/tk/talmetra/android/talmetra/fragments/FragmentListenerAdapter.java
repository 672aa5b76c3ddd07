package tk.talmetra.android.talmetra.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tk.talmetra.android.talmetra.listeners.MotiListener;
import tk.talmetra.android.talmetra.listeners.UrlListener;

/**
 * Shared listener whose target type depends on the int. onRefresh maps 3 to Kryesore, 4 to Radio,
 * and anything else to TjeraFragment. onUrlItemClick maps 0 to the TV callback and anything else
 * to the links callback. onItemClick always assumes BallinaFragment.MotiCallback, so the target
 * must match the callback that is actually used.
 */
public final class FragmentListenerAdapter implements UrlListener, MotiListener, SwipeRefreshLayout.OnRefreshListener {
    public final int action;
    public final Object target;

    public FragmentListenerAdapter(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // tk.talmetra.android.talmetra.listeners.MotiListener
    public void onItemClick(int i) {
        BallinaFragment.MotiCallback.openMotiForecast((BallinaFragment.MotiCallback) this.target, i);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        switch (this.action) {
            case 3:
                KryesoreFragment.reloadNews((KryesoreFragment) this.target);
                return;
            case 4:
                RadioFragment.reloadRadios((RadioFragment) this.target);
                return;
            default:
                TjeraFragment.loadRss((TjeraFragment) this.target);
                return;
        }
    }

    @Override // tk.talmetra.android.talmetra.listeners.UrlListener
    public void onUrlItemClick(String str, String str2) {
        switch (this.action) {
            case 0:
                BallinaFragment.TvCallback.onTvItemClick((BallinaFragment.TvCallback) this.target, str, str2);
                return;
            default:
                BallinaFragment.LidhjeCallback.onLidhjeItemClick((BallinaFragment.LidhjeCallback) this.target, str, str2);
                return;
        }
    }
}
