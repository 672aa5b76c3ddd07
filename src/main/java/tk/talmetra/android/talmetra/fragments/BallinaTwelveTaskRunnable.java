/*
 * Packages one of three static routines of BallinaFragment$12 as a Runnable: code 0 runs
 * updateLidhjeView, 1 runs hideLidhjeContainerAfterResponse, and every other value runs
 * hideLidhjeContainerOnFailure. Target and code are final, so an instance always repeats the same
 * call.
 */
package tk.talmetra.android.talmetra.fragments;

public final class BallinaTwelveTaskRunnable implements Runnable {
    public final int action;
    public final BallinaFragment$12 target;

    public BallinaTwelveTaskRunnable(BallinaFragment$12 ballinaFragment$12, int i) {
        this.action = i;
        this.target = ballinaFragment$12;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BallinaFragment$12.updateLidhjeView(this.target);
                return;
            case 1:
                BallinaFragment$12.hideLidhjeContainerAfterResponse(this.target);
                return;
            default:
                BallinaFragment$12.hideLidhjeContainerOnFailure(this.target);
                return;
        }
    }
}
