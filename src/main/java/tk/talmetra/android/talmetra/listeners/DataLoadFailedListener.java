/*
 * A single callback reporting that a data load failed, with no details.
 */
package tk.talmetra.android.talmetra.listeners;

public interface DataLoadFailedListener {
    void onLoadFailed();
}
