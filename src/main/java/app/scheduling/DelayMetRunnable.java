/*
 * Runs one of two DelayMetCommandHandler steps on whatever thread executes it, chosen by type.
 * Type 0 calls the handler's static a. Any other type handles all constraints being met, and
 * either arms a ten-minute WorkTimer for the work's generational id or falls back to the handler's
 * b.
 */
package app.scheduling;

import androidx.work.Logger;
import androidx.work.impl.DefaultRunnableScheduler;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

public final class DelayMetRunnable implements Runnable {
    public final int type;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int type) {
        this.type = type;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DelayMetCommandHandler.a(this.handler);
                return;
            default:
                DelayMetCommandHandler delayMetCommandHandler = this.handler;
                // Proceeds only while h is 0, and sets it to 1 before anything else. A second run
                // on the same handler therefore only logs.
                if (delayMetCommandHandler.h == 0) {
                    delayMetCommandHandler.h = 1;
                    Logger.d().a(DelayMetCommandHandler.n, "onAllConstraintsMet for " + delayMetCommandHandler.d);
                    // When the e.e.i call returns false, b is called instead and no timer is
                    // armed.
                    if (delayMetCommandHandler.e.e.i(delayMetCommandHandler.m, null)) {
                        WorkTimer workTimer = delayMetCommandHandler.e.d;
                        WorkGenerationalId workGenerationalId = delayMetCommandHandler.d;
                        // Holding workTimer.d keeps the a call, both map puts and the post
                        // together with respect to other code that locks the same object.
                        synchronized (workTimer.d) {
                            Logger.d().a(WorkTimer.e, "Starting timer for " + workGenerationalId);
                            workTimer.a(workGenerationalId);
                            // The runnable is posted 600000 ms later, which is ten minutes. Both
                            // maps are keyed by the same id, so the runnable and this handler can
                            // be found together.
                            WorkTimer.WorkTimerRunnable workTimerRunnable = new WorkTimer.WorkTimerRunnable(workTimer, workGenerationalId);
                            workTimer.b.put(workGenerationalId, workTimerRunnable);
                            workTimer.c.put(workGenerationalId, delayMetCommandHandler);
                            ((DefaultRunnableScheduler) workTimer.a).a.postDelayed(workTimerRunnable, 600000L);
                        }
                    } else {
                        delayMetCommandHandler.b();
                    }
                } else {
                    Logger.d().a(DelayMetCommandHandler.n, "Already started work for " + delayMetCommandHandler.d);
                }
                return;
        }
    }
}
