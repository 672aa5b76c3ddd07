/*
 * Posts one of two static routines of KryesoreFragment$1 as a Runnable: code 0 runs
 * refreshNewsView, and any other value runs hideRefreshIndicator. Both fields are final, so each
 * instance always makes the same call.
 */
package tk.talmetra.android.talmetra.fragments;

public final class KryesoreTaskRunnable implements Runnable {
    public final int action;
    public final KryesoreFragment$1 target;

    public KryesoreTaskRunnable(KryesoreFragment$1 kryesoreFragment$1, int i) {
        this.action = i;
        this.target = kryesoreFragment$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                KryesoreFragment$1.refreshNewsView(this.target);
                return;
            default:
                KryesoreFragment$1.hideRefreshIndicator(this.target);
                return;
        }
    }
}
