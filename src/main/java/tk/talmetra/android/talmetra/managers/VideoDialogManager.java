/*
 * Builds the dialogs for a single video and for deleting saved videos, and carries out what their
 * buttons choose. The constructor casts the context to AppCompatActivity, so it must be one; the
 * Navigator made from it opens the in-app web popup. The choose-app dialog offers the YouTube app,
 * the in-app web page and a save or delete toggle, while removeVideoFromSaved asks before removing
 * a list of bookmarks. Bookmark changes go through VideoBookmarksManager, and the CallbackListener
 * is called after removals so the caller can refresh.
 */
package tk.talmetra.android.talmetra.managers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.custom.VideoBookmarksManager;
import tk.talmetra.android.talmetra.listeners.CallbackListener;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public class VideoDialogManager {
    private Context context;
    private Navigator navigator;

    public VideoDialogManager(Context context) {
        this.context = context;
        this.navigator = new Navigator((AppCompatActivity) context);
    }

    public void removeVideoFromSaved(final List<VideoBookmarkModel> selectedVideos, final CallbackListener callback) {
        String msgId;
        // Only exactly one video gets the single-video message; zero or several videos use the
        // delete-all message.
        if (selectedVideos.size() == 1) {
            msgId = context.getString(R.string.dialog_message_bookmarks_delete_one_video);
        } else {
            msgId = context.getString(R.string.dialog_message_bookmarks_delete_all_video);
        }
        // The dialog is not cancelable, so only the buttons close it, and only OK removes
        // anything.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msgId)
                .setNegativeButton(context.getString(R.string.dialog_cancel_button), new VideoDialogClickListener())
                .setPositiveButton(context.getString(R.string.dialog_ok_button), (dialogInterface, which) -> deleteSelectedBookmarks(selectedVideos, callback, dialogInterface, which))
                .setCancelable(false)
                .create();
        // No dialog is shown for a finishing activity, so in that case nothing is deleted and the
        // callback is not called.
        if (!((AppCompatActivity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    private void deleteSelectedBookmarks(List<VideoBookmarkModel> selectedVideos, CallbackListener callback, DialogInterface dialogInterface, int i) {
        // Null entries are skipped, and the callback runs once after all removals, even for an
        // empty list.
        for (VideoBookmarkModel deleteBookmark : selectedVideos) {
            if (deleteBookmark != null) {
                VideoBookmarksManager.removeFromBookmarks(deleteBookmark, this.context);
            }
        }
        callback.callback();
    }

    static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Static wrapper that forwards to the private instance method of the given manager.
     */
    static void startYoutubeVideo(VideoDialogManager manager, VideoModelInterface video, View view) {
        manager.startYoutubeVideo(video, view);
    }

    static void showYoutubeWebPopup(VideoDialogManager manager, VideoModelInterface video, View view) {
        manager.showYoutubeWebPopup(video, view);
    }

    static void toggleBookmark(VideoDialogManager manager, boolean isSaved, VideoBookmarkModel video, CallbackListener callback, VideoModelInterface baseVideo, Dialog dialog, View v) {
        manager.toggleBookmark(isSaved, video, callback, baseVideo, dialog, v);
    }

    private class VideoDialogClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    private void startYoutubeVideo(VideoModelInterface video, View view) {
        // Tries the YouTube app's URI scheme first; when no activity handles it, the same video
        // opens in the web popup and a toast says the app is missing.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("vnd.youtube:" + video.getVideoModelId()));
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            navigator.showWebPopup("https://www.youtube.com/watch?v=" + video.getVideoModelId());
            Toast.makeText(this.context, R.string.youtube_not_exist, Toast.LENGTH_LONG).show();
        }
    }

    private void showYoutubeWebPopup(VideoModelInterface video, View view) {
        navigator.showWebPopup("https://www.youtube.com/watch?v=" + video.getVideoModelId());
    }

    private void toggleBookmark(boolean isSaved, VideoBookmarkModel video, CallbackListener callback, VideoModelInterface baseVideo, Dialog dialog, View v) {
        // For a saved video it removes the bookmark and notifies the callback; for an unsaved one
        // it adds the base video and does not call back. The dialog closes either way.
        if (isSaved) {
            VideoBookmarksManager.removeFromBookmarks(video, this.context);

            if (callback != null) {
                callback.callback();
            }
        } else {
            VideoBookmarksManager.addToBookmarks(baseVideo, this.context);
        }
        dialog.dismiss();
    }

    public void showSelectAppToShowVideoDialog(VideoModelInterface video, CallbackListener callback) {
        View layoutView = LayoutInflater.from(this.context).inflate(R.layout.dialog_video_choose_app, null);
        Dialog dialog = new android.app.AlertDialog.Builder(this.context)
                .setView(layoutView).create();
        layoutView.findViewById(R.id.dvcaYoutubeRow).setOnClickListener(v -> startYoutubeVideo(video, v));
        layoutView.findViewById(R.id.dvcaTalmetraRow).setOnClickListener(v -> showYoutubeWebPopup(video, v));
        boolean isSaved;
        // A video that is not yet a bookmark model is copied into one, so the saved check works
        // for any video type.
        VideoBookmarkModel video2 = video instanceof VideoBookmarkModel ? (VideoBookmarkModel)video : VideoBookmarkModel.copyOf(video, context);
        isSaved = VideoBookmarksManager.isInBookmarks(video2, this.context);
        // isSaved is fixed when the dialog opens, and the label, the icon and the save row's
        // toggle all use that value.
        int text = isSaved ? R.string.delete_video_title : R.string.save_video_title;
        int icon = isSaved ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_empty;
        ((TextView) layoutView.findViewById(R.id.dvcaSaveTitle)).setText(text);
        ((ImageView) layoutView.findViewById(R.id.kryesore_bookmark)).setImageResource(icon);
        layoutView.findViewById(R.id.dvcaSaveRow).setOnClickListener(v -> toggleBookmark(isSaved, video2, callback, video, dialog, v));
        dialog.getWindow().setDimAmount(0.85f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }
}
