/*
 * Routes a view click to one of three static fragment handlers, chosen by the case index given at
 * construction. Each case casts the stored fragment to the class its handler expects, so index and
 * fragment type must agree.
 */
package tk.talmetra.android.talmetra.fragments;

import android.view.View;

import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;

public final class BarViewClickListener implements View.OnClickListener {
  public final BaseBarFragment fragment;
  public final int caseIndex;

  public BarViewClickListener(BaseBarFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Index 0 and 1 go to RadioFragment handlers, and any other index falls to the LajmeFragment
    // handler, so a wrong pairing throws ClassCastException only when clicked.
    switch (caseIndex) {
      case 0:
        RadioFragment.onNowPlayingClick((RadioFragment)fragment, view);
        return;
      case 1:
        RadioFragment.hideToolbarLogo((RadioFragment)fragment, view);
        return;
      default:
        LajmeFragment.nowPlayingClick((LajmeFragment)fragment, view);
        return;
    }
  }
}
