/*
 * Serves two unrelated callbacks, picked by which constructor is used: with a scheduler it is a
 * critical section that stores an event and schedules its upload, and with a transition and
 * callback it is a cancel listener. The three Object fields hold different types in each form, so
 * execute works only in the scheduler form and the casts fail otherwise.
 */
package scheduling;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.j_2;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulingTask implements CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection {
    /**
     * Null in the transition form; onCancel relies on that null to choose its branch.
     */
    public final Object scheduler;
    public final Object event;
    public final Object context;

    public SchedulingTask(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.context = transportContext;
        this.event = eventInternal;
    }

    public SchedulingTask(Transition transition, j_2 callback) {
        this.scheduler = null;
        // In this form the transition is kept in event and the callback in context, so the field
        // names do not describe their contents here.
        this.event = transition;
        this.context = callback;
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        Runnable runnable = (Runnable) this.scheduler;
        // A null scheduler marks the transition form: the transition is cancelled first, and only
        // then is the callback run.
        if (runnable == null) {
            ((Transition) this.event).cancel();
            ((Runnable) this.context).run();
        } else {
            runnable.run();
        }
    }

    /**
     * Persists the event for its transport context, then asks the job scheduler to schedule work
     * for that context with attempt number 1 and no forcing; storing first means the scheduled job
     * can find the event.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        ((SQLiteEventStore) ((DefaultScheduler) this.scheduler).d).persist((TransportContext) this.context, (EventInternal) this.event);
        ((JobInfoScheduler) ((DefaultScheduler) this.scheduler).a).schedule((TransportContext) this.context, 1, false);
        // The critical section produces no value, so null is returned.
        return null;
    }
}
