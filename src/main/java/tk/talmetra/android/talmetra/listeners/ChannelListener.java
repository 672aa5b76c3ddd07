/*
 * Receives a channel click, identified by its integer device id.
 */
package tk.talmetra.android.talmetra.listeners;

public interface ChannelListener {
    void onChannelClick(int deviceId);
}
