package tk.talmetra.android.talmetra.fragments;

/**
 * Runnable for the BallinaFragment$9 weather callback. 0 hides it on failure, and any other value
 * shows the cities.
 */
public final class BallinaNineTaskRunnable implements Runnable {
    public final int switching_field;
    public final BallinaFragment$9 target;

    public BallinaNineTaskRunnable(BallinaFragment$9 ballinaFragment$9, int i) {
        this.switching_field = i;
        this.target = ballinaFragment$9;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                BallinaFragment$9.hideMotiOnFailure(this.target);
                return;
            default:
                BallinaFragment$9.showMotiCities(this.target);
                return;
        }
    }
}
