/*
 * Packages one of three static routines of BallinaFragment$10 as a Runnable: code 0 runs
 * updateVideoChannelsView, 1 runs hideVideoChannelsAfterResponse, and every other value runs
 * hideVideoChannelsOnFailure. Target and code are final, so an instance always repeats the same
 * call.
 */
package tk.talmetra.android.talmetra.fragments;

public final class BallinaTenTaskRunnable implements Runnable {
    public final int action;
    public final BallinaFragment$10 target;

    public BallinaTenTaskRunnable(BallinaFragment$10 ballinaFragment$10, int i) {
        this.action = i;
        this.target = ballinaFragment$10;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BallinaFragment$10.updateVideoChannelsView(this.target);
                return;
            case 1:
                BallinaFragment$10.hideVideoChannelsAfterResponse(this.target);
                return;
            default:
                BallinaFragment$10.hideVideoChannelsOnFailure(this.target);
                return;
        }
    }
}
