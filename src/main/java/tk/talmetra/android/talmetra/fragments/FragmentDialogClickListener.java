/*
 * Forwards a dialog button or list choice, with its which value, to a static fragment handler
 * picked by the case index. The stored fragment is cast to the class that handler expects.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.DialogInterface;

import tk.talmetra.android.talmetra.fragments.base.BaseVBFragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
  public final BaseVBFragment fragment;
  public final int caseIndex;

  public FragmentDialogClickListener(BaseVBFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Only index 0 reaches the city picker; every other index is treated as the RadioFragment sort
    // dialog, so the fragment passed in must really be that type.
    switch (caseIndex) {
      case 0:
        NewMotiChildFragment.onCityPicked((NewMotiChildFragment)fragment, dialog, which);
        return;
      default:
        RadioFragment.onSortOptionSelected((RadioFragment)fragment, dialog, which);
        return;
    }
  }
}
