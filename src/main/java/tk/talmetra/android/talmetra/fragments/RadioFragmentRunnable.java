/*
 * Runs one of two RadioFragment refresh routines when posted, chosen by the case index.
 */
package tk.talmetra.android.talmetra.fragments;

public final class RadioFragmentRunnable implements Runnable {
  public final RadioFragment fragment;
  public final int caseIndex;

  public RadioFragmentRunnable(RadioFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // Index 0 refreshes the play indicator; any other value refreshes the adapters.
    switch (caseIndex) {
      case 0:
        RadioFragment.refreshIndicator((RadioFragment)fragment);
        return;
      default:
        RadioFragment.refreshAdapters((RadioFragment)fragment);
        return;
    }
  }
}
