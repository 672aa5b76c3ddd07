/*
 * Extends UrlListener with a bookmark click that carries the News item and its position.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.models.News;

public interface KryesoreListener extends UrlListener {
    void onBookmarkClick(News news, int position);
}
