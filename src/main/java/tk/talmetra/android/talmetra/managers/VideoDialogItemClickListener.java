/*
 * View click handler that routes a tap on a video dialog item to one of two VideoDialogManager
 * actions for the captured video, chosen by an action code fixed at construction.
 */
package tk.talmetra.android.talmetra.managers;

import android.view.View;

import tk.talmetra.android.talmetra.models.VideoModelInterface;

public final class VideoDialogItemClickListener implements View.OnClickListener {

    public final int action;
    public final VideoDialogManager videoDialogManager;
    public final VideoModelInterface videoModel;

    public VideoDialogItemClickListener(VideoDialogManager videoDialogManager, VideoModelInterface videoModel, int i) {
        this.action = i;
        this.videoDialogManager = videoDialogManager;
        this.videoModel = videoModel;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls startYoutubeVideo; every other value, negatives included, falls through
        // to showYoutubeWebPopup.
        switch (this.action) {
            case 0:
                VideoDialogManager.startYoutubeVideo(videoDialogManager, videoModel, view);
                return;
            default:
                VideoDialogManager.showYoutubeWebPopup(videoDialogManager, videoModel, view);
                return;
        }
    }
}
