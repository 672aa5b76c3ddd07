/*
 * Sleep timer callbacks for countdown ticks, showing the timer, and finishing, flagged by user
 * press.
 */
package tk.talmetra.android.talmetra.listeners;

public interface SleepTimerListener {
    void onCountdownInterval(long interval);

    void onStartShowSleepTimer();

    void onFinish(boolean isUserPressedButton);
}
