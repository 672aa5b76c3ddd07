/*
 * Wraps doWork in a check of a flag at run time.
 */
package tk.talmetra.android.talmetra.custom;

/**
 * A posted task that does nothing once killed, for work that must not run after its screen or
 * service is gone.
 */
public abstract class KillableRunnable implements Runnable {

    /**
     * volatile so that a kill from another thread is seen by the thread that runs the task. A kill
     * during doWork does not stop it.
     */
    private volatile boolean killed = false;

    public abstract void doWork();

    public void kill() {
        killed = true;
    }

    @Override
    public void run() {
        if (!killed) {
            doWork();
        }
    }
}
