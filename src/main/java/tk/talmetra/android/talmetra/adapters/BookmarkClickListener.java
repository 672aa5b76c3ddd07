/*
 * Routes a click on a bookmark row to one of three handlers on the row's view holder, chosen by a
 * kind code fixed at construction.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;

public final class BookmarkClickListener implements View.OnClickListener{
    public final LajmeBookmarksAdapter.ViewHolder holder;
    public final int kind;

    public BookmarkClickListener(LajmeBookmarksAdapter.ViewHolder holder, int kind){
        this.kind = kind;
        this.holder = holder;

    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is the title and 1 the date; every other code, not just 2, goes to the delete
        // icon handler.
        switch (this.kind) {
            case 0: {
                holder.handleTitleClick(v);
                break;
            }
            case 1: {
                holder.handleDateClick(v);
                break;
            }
            default: {
                holder.handleDeleteIconClick(v);
                break;
            }
        }
    }
}
