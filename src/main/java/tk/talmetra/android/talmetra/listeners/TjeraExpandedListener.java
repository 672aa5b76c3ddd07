/*
 * Reports a change in expanded state together with a title and a link.
 */
package tk.talmetra.android.talmetra.listeners;

public interface TjeraExpandedListener {
    void changeExpandable(boolean isExpanded, String title, String link);
}
