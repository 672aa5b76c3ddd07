/*
 * Feeds a list of news sections to a selectable group list. Each row is bound through the base
 * adapter's view holder with its section, its index and the shared listener.
 */
package tk.talmetra.android.talmetra.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.base.GroupBaseAdapter;
import tk.talmetra.android.talmetra.listeners.TjeraGroupListener;
import tk.talmetra.android.talmetra.models.NewsSection;

public class TjeraGroupAdapter extends GroupBaseAdapter {
    private final TjeraGroupListener listener;
    private List<NewsSection> rssNews = new ArrayList<>();

    public TjeraGroupAdapter(TjeraGroupListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rssNews.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetGroup(){
        // Clears the selection state kept by the base adapter, then rebinds every row.
        this.currentSelectedPosition = -1;
        this.currentSelectedView = null;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<NewsSection> groupNews) {
        // Copies the elements into the adapter's own list, so adding to or removing from groupNews
        // later does not change the rows.
        rssNews.clear();
        rssNews.addAll(groupNews);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RadioItemHorizontalViewHolder holder, int position) {
        NewsSection groupNewsItem = rssNews.get(position);
        holder.bindRssGroup(groupNewsItem, listener, position);
    }
}
