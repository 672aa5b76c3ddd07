/*
 * Base click callback carrying a title and URL; BookmarksListener and KryesoreListener extend it.
 */
package tk.talmetra.android.talmetra.listeners;

public interface UrlListener {
    void onUrlItemClick(String title, String url);
}
