package tk.talmetra.android.talmetra.fragments;

/**
 * Runnable for the BallinaFragment$8 radio callback. 0 hides on response, 1 shows the radios, 2
 * hides on empty, and any other value hides on failure.
 */
public final class BallinaEightTaskRunnable implements Runnable {
    public final int switching_field;
    public final BallinaFragment$8 target;

    public BallinaEightTaskRunnable(BallinaFragment$8 ballinaFragment$8, int i) {
        this.switching_field = i;
        this.target = ballinaFragment$8;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                BallinaFragment$8.hideRadiosOnResponse(this.target);
                return;
            case 1:
                BallinaFragment$8.showRadios(this.target);
                return;
            case 2:
                BallinaFragment$8.hideRadiosOnEmpty(this.target);
                return;
            default:
                BallinaFragment$8.hideRadiosOnFailure(this.target);
                return;
        }
    }
}
