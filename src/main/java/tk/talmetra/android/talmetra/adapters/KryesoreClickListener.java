package tk.talmetra.android.talmetra.adapters;

import android.view.View;

/**
 * Click listener for the main news rows; kind 0 to 6 selects title, photo, video, web, pager,
 * bookmark or previous page, and any other value goes to the next page.
 */
public final class KryesoreClickListener implements View.OnClickListener{
    public final LajmeKryesoreAdapter.ViewHolder holder;
    public final int kind;

    public KryesoreClickListener(LajmeKryesoreAdapter.ViewHolder holder, int kind){
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0 : {
                LajmeKryesoreAdapter.ViewHolder.onTitleClick(holder, v);
                break;
            }
            case 1 : {
                LajmeKryesoreAdapter.ViewHolder.onPhotoClick(holder, v);
                break;
            }
            case 2 : {
                LajmeKryesoreAdapter.ViewHolder.onVideoClick(holder, v);
                break;
            }
            case 3 : {
                LajmeKryesoreAdapter.ViewHolder.onWebClick(holder, v);
                break;
            }
            case 4 : {
                LajmeKryesoreAdapter.ViewHolder.onViewPagerClick(holder, v);
                break;
            }
            case 5 : {
                LajmeKryesoreAdapter.ViewHolder.onBookmarkClick(holder, v);
                break;
            }
            case 6 : {
                LajmeKryesoreAdapter.ViewHolder.onPreviousPageClick(holder, v);
                break;
            }
            default: {
                LajmeKryesoreAdapter.ViewHolder.onNextPageClick(holder, v);
            }
        }
    }
}
