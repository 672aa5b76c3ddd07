/*
 * Handles clicks on the trailing item of a video list by calling static handlers on the videos
 * adapter's view holder with the stored listener and the clicked view.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.View;

import tk.talmetra.android.talmetra.listeners.BallinaRadioVideoLastItemListener;

public final class LastItemClickListener implements View.OnClickListener {
    public final BallinaRadioVideoLastItemListener listener;
    public final int kind;

    public LastItemClickListener(BallinaRadioVideoLastItemListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the title; every other value goes to the image handler.
        switch (this.kind){
            case 0 : {
                BallinaVideosAdapter.ViewHolder.handleLastTitleClick(listener, view);
                return;
            }
            default : {
                BallinaVideosAdapter.ViewHolder.handleLastImageClick(listener, view);
            }
        }
    }
}
