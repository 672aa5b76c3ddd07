/*
 * A View.OnClickListener that routes a click to one of seven static handlers on HomeActivity,
 * passing that activity and the clicked view. The handler is picked by the index fixed at
 * construction, so one class can serve several views, each given a different index.
 */
package tk.talmetra.android.talmetra.activities;

import android.view.View;

public final class HomeClickHandler implements View.OnClickListener {
    public final int caseIndex;
    public final HomeActivity homeActivity;

    public HomeClickHandler(HomeActivity homeActivity, int i) {
        this.caseIndex = i;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                HomeActivity.onBallinaClick(this.homeActivity, view);
                return;
            case 1:
                HomeActivity.onLajmeClick(this.homeActivity, view);
                return;
            case 2:
                HomeActivity.onRadioClick(this.homeActivity, view);
                return;
            case 3:
                HomeActivity.onVideoClick(this.homeActivity, view);
                return;
            case 4:
                HomeActivity.onMotiClick(this.homeActivity, view);
                return;
            case 5:
                HomeActivity.onSettingsClick(this.homeActivity, view);
                return;
            // Any index outside 0 to 5, negative ones included, falls through to the logo handler
            // rather than being rejected.
            default:
                HomeActivity.onLogoClick(this.homeActivity, view);
                return;
        }
    }
}
