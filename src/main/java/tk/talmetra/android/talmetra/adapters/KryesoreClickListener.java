/*
 * Dispatches clicks on a main-news row to the matching handler on its view holder, using a kind
 * code fixed at construction.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;

public final class KryesoreClickListener implements View.OnClickListener{
    public final LajmeKryesoreAdapter.ViewHolder holder;
    public final int kind;

    public KryesoreClickListener(LajmeKryesoreAdapter.ViewHolder holder, int kind){
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 6 map to title, photo, video, web, pager, bookmark and previous page; any
        // other code, negatives included, goes to the next-page handler.
        switch (this.kind) {
            case 0 : {
                holder.handleTitleClick(v);
                break;
            }
            case 1 : {
                holder.handlePhotoClick(v);
                break;
            }
            case 2 : {
                holder.handleVideoClick(v);
                break;
            }
            case 3 : {
                holder.handleWebClick(v);
                break;
            }
            case 4 : {
                holder.handleViewPagerClick(v);
                break;
            }
            case 5 : {
                holder.handleBookmarkClick(v);
                break;
            }
            case 6 : {
                holder.handlePreviousPageClick(v);
                break;
            }
            default: {
                holder.handleNextPageClick(v);
            }
        }
    }
}
