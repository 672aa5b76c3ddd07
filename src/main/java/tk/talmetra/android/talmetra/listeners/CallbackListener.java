/*
 * A single no-argument callback that the caller invokes to signal an event.
 */
package tk.talmetra.android.talmetra.listeners;

public interface CallbackListener {
    void callback();
}
