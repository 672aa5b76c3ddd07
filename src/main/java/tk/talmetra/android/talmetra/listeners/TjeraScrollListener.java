/*
 * Passes an integer padding value to the implementer through setScroll.
 */
package tk.talmetra.android.talmetra.listeners;

public interface TjeraScrollListener {
    void setScroll(int padding);
}
