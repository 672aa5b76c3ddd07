/*
 * Wraps one of two static routines of BallinaFragment$11 as a Runnable: code 0 runs
 * hideTvContainerAfterResponse, and any other value runs hideTvContainerOnFailure. Target and code
 * are final, so an instance always makes the same call.
 */
package tk.talmetra.android.talmetra.fragments;

public final class BallinaElevenTaskRunnable implements Runnable {
    public final int action;
    public final BallinaFragment$11 target;

    public BallinaElevenTaskRunnable(BallinaFragment$11 ballinaFragment$11, int i) {
        this.action = i;
        this.target = ballinaFragment$11;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                BallinaFragment$11.hideTvContainerAfterResponse(this.target);
                return;
            default:
                BallinaFragment$11.hideTvContainerOnFailure(this.target);
                return;
        }
    }
}
