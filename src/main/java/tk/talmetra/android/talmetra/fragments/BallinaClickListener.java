/*
 * Routes a click on a BallinaFragment view to one of nine static handlers of that fragment, chosen
 * by the code given at construction. The clicked View is passed on unchanged, so one listener
 * class can serve every clickable area that needs it.
 */
package tk.talmetra.android.talmetra.fragments;

import android.view.View;

public final class BallinaClickListener implements View.OnClickListener {
    public final int action;
    public final BallinaFragment target;

    public BallinaClickListener(BallinaFragment ballinaFragment, int i) {
        this.action = i;
        this.target = ballinaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BallinaFragment ballinaFragment = this.target;
        // Codes 0 through 7 each select their own handler; 8 and every other value, negatives
        // included, fall to onMotiTitleClick, so a wrong code opens that handler instead of
        // failing.
        switch (i) {
            case 0:
                BallinaFragment.onMotiCityTabClick(ballinaFragment, view);
                return;
            case 1:
                BallinaFragment.onNowPlayingClick(ballinaFragment, view);
                return;
            case 2:
                BallinaFragment.onRadioTitleClick(ballinaFragment, view);
                return;
            case 3:
                BallinaFragment.onVideoTitleClick(ballinaFragment, view);
                return;
            case 4:
                BallinaFragment.onMoreVideosClick(ballinaFragment, view);
                return;
            case 5:
                BallinaFragment.onLajmeTitleClick(ballinaFragment, view);
                return;
            case 6:
                BallinaFragment.onSlideshowClick(ballinaFragment, view);
                return;
            case 7:
                BallinaFragment.showPreviousNews(ballinaFragment, view);
                return;
            default:
                BallinaFragment.onMotiTitleClick(ballinaFragment, view);
                return;
        }
    }
}
