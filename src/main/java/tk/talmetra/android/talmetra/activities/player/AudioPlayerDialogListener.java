/*
 * Routes a dialog click to one of two static handlers on AudioPlayerActivity, chosen by the case
 * index fixed at construction: 0 goes to timer selection and any other value to cancelling the
 * timer, each receiving the dialog and the clicked button.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.content.DialogInterface;

public final class AudioPlayerDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final AudioPlayerActivity audioActivity;

    public AudioPlayerDialogListener(AudioPlayerActivity audioActivity, int caseIndex) {
       this.caseIndex = caseIndex;
       this.audioActivity = audioActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                AudioPlayerActivity.invokeTimerSelection(audioActivity, dialog, which);
                break;
            }
            default:
                AudioPlayerActivity.invokeCancelTimer(audioActivity, dialog, which);
                break;
        }
    }
}
