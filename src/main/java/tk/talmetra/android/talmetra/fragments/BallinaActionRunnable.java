/*
 * Defers one of four static BallinaFragment routines as a Runnable, so a single class can be
 * posted to a view or handler for each of them.
 */
package tk.talmetra.android.talmetra.fragments;

public final class BallinaActionRunnable implements Runnable {
    public final int action;
    public final BallinaFragment target;

    public BallinaActionRunnable(BallinaFragment fragment, int i) {
        this.action = i;
        this.target = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The code is fixed at construction: 0, 1 and 2 choose their own routine, and any other
        // value, negative ones included, runs hideDailyContainer.
        switch (this.action) {
            case 0:
                BallinaFragment.updateIndicatorIfNeeded(this.target);
                return;
            case 1:
                BallinaFragment.showTextOnly(this.target);
                return;
            case 2:
                BallinaFragment.adjustSliderHeights(this.target);
                return;
            default:
                BallinaFragment.hideDailyContainer(this.target);
                return;
        }
    }
}
