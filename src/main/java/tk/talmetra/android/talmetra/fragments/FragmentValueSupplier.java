/*
 * Exposes one of three fragment routines as a Kotlin Function0, handing back from invoke whatever
 * that routine returns.
 */
package tk.talmetra.android.talmetra.fragments;

import kotlin.jvm.functions.Function0;

import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;

public final class FragmentValueSupplier implements Function0 {
    public final int action;
    public final BaseBarFragment target;

    public FragmentValueSupplier(BaseBarFragment baseBarFragment, int i) {
        this.action = i;
        this.target = baseBarFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 and 1 cast the target to BallinaFragment and any other value to MotiFragment; a
        // BaseBarFragment of the other kind throws ClassCastException on invoke, not at
        // construction.
        switch (this.action) {
            case 0:
                return BallinaFragment.scheduleAdBanner((BallinaFragment) this.target);
            case 1:
                return BallinaFragment.loadNativeAd((BallinaFragment) this.target);
            default:
                return MotiFragment.scheduleBannerLoad((MotiFragment) this.target);
        }
    }
}
