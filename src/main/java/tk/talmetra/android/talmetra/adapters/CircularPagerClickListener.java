/*
 * Forwards a click inside the circular news pager to a static handler on the pager adapter,
 * passing the adapter and the clicked view.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;

public final class CircularPagerClickListener implements View.OnClickListener {
    public final BallinaNewsCircularPagerAdapter adapter;
    public final int kind;

    public CircularPagerClickListener(BallinaNewsCircularPagerAdapter adapter, int kind){
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 means the image; any other value is treated as a title click.
        switch (this.kind) {
            case 0: {
                BallinaNewsCircularPagerAdapter.handleImageClick(adapter, v);
                break;
            }
            default: {
                BallinaNewsCircularPagerAdapter.handleTitleClick(adapter, v);
                break;
            }
        }
    }
}
