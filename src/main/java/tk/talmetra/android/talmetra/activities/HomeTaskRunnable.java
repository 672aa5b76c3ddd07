/*
 * A Runnable that, when run, calls one of two static HomeActivity update methods, chosen by the
 * index given at construction.
 */
package tk.talmetra.android.talmetra.activities;

public final class HomeTaskRunnable implements Runnable {
    public final int caseIndex;
    public final HomeActivity homeActivity;

    public HomeTaskRunnable(HomeActivity homeActivity, int i) {
        this.caseIndex = i;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                HomeActivity.onPlayerIndicatorUpdate(this.homeActivity);
                return;
            // Only index 0 selects the player indicator update; every other value runs the
            // stop-casting update.
            default:
                HomeActivity.onStopCastingUpdate(this.homeActivity);
                return;
        }
    }
}
