package startup;

import android.view.Choreographer;

/**
 * Executes a {@link Runnable} on the next choreographer frame.
 */
public final class ChoreographerCallback implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public ChoreographerCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Runs once per posting; a choreographer callback is not repeated unless it is posted
        // again.
        runnable.run();
    }
}
