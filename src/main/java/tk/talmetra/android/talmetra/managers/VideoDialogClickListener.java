/*
 * Stateless dialog button handler that passes the dialog and the clicked button index straight to
 * VideoDialogManager.cancelDialog.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.DialogInterface;

public final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoDialogManager.cancelDialog(dialogInterface, i);
    }
}
