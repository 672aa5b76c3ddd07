/*
 * Continuation that reads the Integer result of a previous task and, on Android O or later,
 * answers a result of 402 with a bind to the messaging service built from the stored context,
 * intent and flag. Any other result, or an older platform, hands back the incoming task itself.
 */
package compat2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.h_2;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class BroadcastContinuation implements Continuation {

    public final Context context;
    public final Intent intent;
    public final boolean foregroundFlag;

    public BroadcastContinuation(Context context, Intent intent, boolean foregroundFlag) {
        this.context = context;
        this.intent = intent;
        this.foregroundFlag = foregroundFlag;
    }

    @Override
    public final Object then(Task task) {
        // On Android O+ a start result of 402 falls back to binding to the messaging service
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return FcmBroadcastProcessor.bindToMessagingService(this.context, this.intent, this.foregroundFlag)
                    .continueWith(new profiling.ProfileDiagnosticsCallback(0), new h_2(18));
        }
        // The Task object itself is returned here, not its result, so both branches give the
        // caller a Task.
        return task;
    }


}
