/*
 * Performs one startup job chosen by taskType. Type 0 only schedules a type 1 task on a background
 * thread. Type 1 calls ProfileInstaller.b with a ProfileDiagnosticsCallback. Any other value
 * clears Glide's disk cache on the calling thread.
 */
package startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import profile.ProfileDiagnosticsCallback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tk.talmetra.android.talmetra.utils.GlideUtils;

/**
 * Runs one of several startup tasks, selected by task type.
 */
public final class StartupTask implements Runnable {

    public final int taskType;
    public final Context context;

    public StartupTask(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // Core size 0, maximum 1 and an unbounded queue give one worker thread that is
                // started for this task. With zero core threads and a 0 ms keep-alive, that thread
                // ends once the queue is empty.
                new ThreadPoolExecutor(
                        0, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()
                ).execute(new StartupTask(context, 1));
                break;
            case 1:
                ProfileDiagnosticsCallback diagnosticsCallback = new ProfileDiagnosticsCallback(0);
                ProfileInstaller.b(context, diagnosticsCallback, ProfileInstaller.a, false);
                break;
            // Every taskType other than 0 and 1 lands here, so the disk cache is cleared
            // synchronously on whatever thread runs this task.
            default:
                GlideUtils.clearDiskCache(context);
                break;
        }
    }
}
