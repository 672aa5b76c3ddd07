/*
 * View click handler that holds a bookmark state, bookmark model, callback, video and dialog from
 * construction. On each click it forwards all of them, plus the clicked view, to
 * VideoDialogManager.toggleBookmark.
 */
package tk.talmetra.android.talmetra.managers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import tk.talmetra.android.talmetra.listeners.CallbackListener;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public final class VideoBookmarkDialogClickListener implements View.OnClickListener {

    public final VideoDialogManager videoDialogManager;
    /**
     * Bookmark state captured when the listener is built; it is final, so repeated clicks on the
     * same listener pass the same value.
     */
    public final boolean bookmarked;
    public final VideoBookmarkModel bookmarkModel;
    public final CallbackListener callbackListener;
    public final VideoModelInterface videoModel;
    public final Dialog dialog;

    public VideoBookmarkDialogClickListener(VideoDialogManager videoDialogManager, boolean bookmarked, VideoBookmarkModel videoBookmarkModel, CallbackListener callbackListener, VideoModelInterface videoModel, AlertDialog dialog) {
        this.videoDialogManager = videoDialogManager;
        this.bookmarked = bookmarked;
        this.bookmarkModel = videoBookmarkModel;
        this.callbackListener = callbackListener;
        this.videoModel = videoModel;
        // The AlertDialog is stored as a plain Dialog, which is the type toggleBookmark receives.
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoModelInterface videoModelInterface = this.videoModel;
        Dialog dialog = this.dialog;
        VideoDialogManager.toggleBookmark(videoDialogManager, bookmarked, bookmarkModel, callbackListener, videoModelInterface, dialog, view);
    }
}
