/*
 * Receives the NewsSection whose group was clicked.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.models.NewsSection;

public interface TjeraGroupListener {
    void onGroupClick(NewsSection newsSection);
}
