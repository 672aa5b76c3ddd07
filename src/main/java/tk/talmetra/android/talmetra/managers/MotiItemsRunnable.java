/*
 * Runnable that runs one of two static MotiItemsManager operations, picked by an action code fixed
 * at construction: 0 runs fetchCountries, and any other value runs notifyCountriesLoaded.
 */
package tk.talmetra.android.talmetra.managers;

public final class MotiItemsRunnable implements Runnable {

    public final int action;
    public final MotiItemsManager motiItemsManager;

    public MotiItemsRunnable(MotiItemsManager motiItemsManager, int i) {
        this.action = i;
        this.motiItemsManager = motiItemsManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MotiItemsManager.fetchCountries(motiItemsManager);
                return;
            default:
                MotiItemsManager.notifyCountriesLoaded(motiItemsManager);
                return;
        }
    }
}
