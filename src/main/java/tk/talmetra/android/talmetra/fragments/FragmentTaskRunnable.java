/*
 * Packages a deferred call to one of eight static routines spread over several fragments, a
 * callback and a binding, so one Runnable class can be posted from each of them. The target is
 * kept as Object and cast inside run, so its type must match the code.
 */
package tk.talmetra.android.talmetra.fragments;

import tk.talmetra.android.talmetra.databinding.FragmentLajmeMediaBinding;

public final class FragmentTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public FragmentTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 6 each name a target type; 7 and any other value cast to TjeraFragment, which
        // is how TjeraFragment.initUI reaches showLoadingState with code 7. A target of the wrong
        // type throws ClassCastException when the runnable runs, not when it is built.
        switch (this.action) {
            case 0:
                LajmeMediaFragment.runResponseUpdate((LajmeMediaFragment) this.target);
                return;
            case 1:
                NewVideoFragment.populateVideoList((NewVideoFragment) this.target);
                return;
            case 2:
                TjeraRssCallback.runResponseUpdate((TjeraRssCallback) this.target);
                return;
            case 3:
                KryesoreFragment.showRefreshIndicator((KryesoreFragment) this.target);
                return;
            case 4:
                LajmeFragment.refreshIndicator((LajmeFragment) this.target);
                return;
            case 5:
                // Code 5 expects the FragmentLajmeMediaBinding itself as the target, not a
                // fragment.
                LajmeMediaFragment.showRefreshing((FragmentLajmeMediaBinding) this.target);
                return;
            case 6:
                MotiFragment.selectPushTab((MotiFragment) this.target);
                return;
            default:
                TjeraFragment.showLoadingState((TjeraFragment) this.target);
                return;
        }
    }
}
