/*
 * Keeps one process-wide static flag that turns true on ON_START and false on ON_STOP, so code can
 * read it without holding an instance.
 */
package tk.talmetra.android.talmetra.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleListener implements LifecycleObserver {
    public static boolean appIsInForeground = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        appIsInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        appIsInForeground = true;
    }
}
