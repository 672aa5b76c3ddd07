/*
 * Defers one Processor.b call for a single work id to whatever thread runs it. The only
 * constructor always fixes the boolean argument to false.
 */
package app.work;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

public final class StopWorkRunnable implements Runnable {
    public final Processor processor;
    public final WorkGenerationalId workGenerationalId;
    public final boolean reschedule;

    public StopWorkRunnable(Processor processor, WorkGenerationalId workGenerationalId) {
        this.processor = processor;
        this.workGenerationalId = workGenerationalId;
        this.reschedule = false;
    }

    @Override
    public final void run() {
        String str = Processor.n;
        this.processor.b(this.workGenerationalId, this.reschedule);
    }
}
