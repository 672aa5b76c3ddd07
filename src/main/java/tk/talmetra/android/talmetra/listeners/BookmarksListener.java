/*
 * Extends UrlListener with a callback for clicking an item's delete control.
 */
package tk.talmetra.android.talmetra.listeners;

public interface BookmarksListener extends UrlListener {
    void onDeleteItemClick();
}
