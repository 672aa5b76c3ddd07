/*
 * Binds one child row of the expandable source list, switching the same view between two states.
 * One state shows the item's title and number icon, with a click that passes the trimmed link and
 * the title to the UrlListener. The other shows only the progress bar and has no click handler.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.RssNewsItem;

/**
 * A child row of a news source: a spinner while the source's feed loads (the child is then a
 * ProgressBar placeholder), else one feed item whose tap opens its link.
 */
public class TjeraChildViewHolder extends ChildViewHolder {

    private final Context context;
    private final TextView title;
    private final ImageView numberIcon;
    private final ProgressBar progressBar;

    public TjeraChildViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.title = itemView.findViewById(R.id.tjera_source_child_title);
        this.numberIcon = itemView.findViewById(R.id.tjera_source_child_number);
        this.progressBar = itemView.findViewById(R.id.tjera_source_child_progress);
    }

    /**
     * Anything that is not an RssNewsItem, null included, gets the loading state.
     */
    public void bind(Object childListItem, final UrlListener listener) {
        if (childListItem instanceof RssNewsItem) {
            final RssNewsItem item = (RssNewsItem) childListItem;
            progressBar.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            numberIcon.setVisibility(View.VISIBLE);
            // A null title shows as empty text, so a recycled row never keeps the title of the
            // item it showed before.
            title.setText(item.getTitle() == null ? "" : item.getTitle().trim());
            itemView.setOnClickListener(v -> listener.onUrlItemClick(item.getLink() == null ? null : item.getLink().trim(), item.getTitle()));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            numberIcon.setVisibility(View.GONE);
            // Clears the click handler a previous item left on this recycled view, so tapping a
            // spinner does nothing.
            itemView.setOnClickListener(null);
        }
    }
}
