package tk.talmetra.android.talmetra.fragments;

/**
 * Runnable for the BallinaFragment$7 slider callback. 0 hides it on failure, 1 updates images, 2
 * shows the pager, 3 hides it on response, and any other value hides it on an empty result.
 */
public final class BallinaSevenTaskRunnable implements Runnable {
    public final int switching_field;
    public final BallinaFragment$7 target;

    public BallinaSevenTaskRunnable(BallinaFragment$7 ballinaFragment$7, int i) {
        this.switching_field = i;
        this.target = ballinaFragment$7;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                BallinaFragment$7.hideSliderOnFailure(this.target);
                return;
            case 1:
                BallinaFragment$7.updateNewsPageImages(this.target);
                return;
            case 2:
                BallinaFragment$7.showNewsPager(this.target);
                return;
            case 3:
                BallinaFragment$7.hideSliderOnResponse(this.target);
                return;
            default:
                BallinaFragment$7.hideSliderOnEmpty(this.target);
                return;
        }
    }
}
