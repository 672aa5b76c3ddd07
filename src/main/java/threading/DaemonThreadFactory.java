/*
 * Creates daemon threads, which do not keep the JVM running after the other threads end, each
 * named from a fixed prefix.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final String namePrefix;
    public final int priority;

    public DaemonThreadFactory(String str, AtomicInteger atomicInteger) {
        // priority is final and always 1, so newThread always names threads with the bare prefix
        // and never advances the counter.
        this.priority = 1;
        this.namePrefix = str;
        this.counter = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str;
        int i = this.priority;
        String str2 = this.namePrefix;
        if (i == 1) {
            str = str2;
        } else {
            str = str2 + "-" + this.counter.incrementAndGet();
        }
        Thread thread = new Thread(runnable, str);
        // Must be set before the thread starts; this factory returns threads unstarted, so the
        // caller starts them.
        thread.setDaemon(true);
        return thread;
    }
}
