/*
 * Wraps the handler that was installed before it. Each uncaught throwable is logged with the
 * thread's name and then handed on, so the earlier handler's usual handling still follows. If
 * there was no earlier handler, only the log line is written.
 */
package tk.talmetra.android.talmetra.custom;

import android.util.Log;

/**
 * Logs an uncaught exception, then passes it on to the handler that was in place before.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CustomUncaughtExceptionHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("UncaughtException", "Uncaught exception in thread " + thread.getName(), throwable);
        // Passing the throwable on last means the log is written before the earlier handler, which
        // may end the process.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
