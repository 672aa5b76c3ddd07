/*
 * Shows bookmarked news as rows of title and saved date, and lets the user mark rows for deletion.
 * A tap on the title or the date sends the row's article link and displayed title to the
 * BookmarksListener, after an analytics call. A tap on the delete icon appends that row's item to
 * a selection list and tells the listener. The screen reads or fills that list through
 * getSelectedNewsList and selectAllItems.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.base.BaseViewHolder;
import tk.talmetra.android.talmetra.databinding.BookmarksItemBinding;
import tk.talmetra.android.talmetra.listeners.BookmarksListener;
import tk.talmetra.android.talmetra.models.News;

public class LajmeBookmarksAdapter extends RecyclerView.Adapter<LajmeBookmarksAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds the list passed to the constructor rather than a copy, so the caller's later changes
     * to it show up in getItemCount and bind.
     */
    private final List<News> bookmarks;
    private final BookmarksListener listener;
    /**
     * Items marked for deletion, in tap order; tapping the same delete icon twice adds that item
     * twice.
     */
    private final ArrayList<News> selectedNewsList = new ArrayList<>();

    public LajmeBookmarksAdapter(Context context, ArrayList<News> bookmarks, BookmarksListener listener) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookmarksItemBinding binding = BookmarksItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public class ViewHolder extends BaseViewHolder {

        private final BookmarksItemBinding binding;

        public ViewHolder(BookmarksItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Listeners are set once per holder, and the handlers look the row up by its current
            // adapter position, so a recycled holder needs no new listeners.
            setClickListeners();
        }

        /**
         * The listener gets no arguments, so it has to read getSelectedNewsList to learn what was
         * picked.
         */
        private void handleSelectClick(News newsItem) {
            selectedNewsList.add(newsItem);
            listener.onDeleteItemClick();
        }

        void handleTitleClick(View view) {
            // getAdapterPosition reads the holder's position at click time rather than bind time,
            // so the click goes to the row now shown; a row with no position yet ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            News newsItem = bookmarks.get(getAdapterPosition());
            analyticsTrackerManager.trackBookmarksItemSelect(binding.lajmeBookmarkTitle.getText().toString());
            listener.onUrlItemClick(newsItem.getArticleURI(), binding.lajmeBookmarkTitle.getText().toString());
        }
        /**
         * Gives the same result as a title tap: both the analytics label and the title passed on
         * are read from the title view, not the date view.
         */
        void handleDateClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            News newsItem = bookmarks.get(getAdapterPosition());
            analyticsTrackerManager.trackBookmarksItemSelect(binding.lajmeBookmarkTitle.getText().toString());
            listener.onUrlItemClick(newsItem.getArticleURI(), binding.lajmeBookmarkTitle.getText().toString());
        }

        void handleDeleteIconClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            News newsItem = bookmarks.get(position);
            handleSelectClick(newsItem);
        }

        private void setClickListeners() {
            binding.lajmeBookmarkTitle.setOnClickListener(view -> handleTitleClick(view));
            binding.lajmeBookmarkDate.setOnClickListener(view -> handleDateClick(view));
            binding.lajmeBookmarkDeleteIcon.setOnClickListener(view -> handleDeleteIconClick(view));
        }

        public void bind(int position) {
            News news = bookmarks.get(position);
            binding.lajmeBookmarkTitle.setText(news.getTitle());
            binding.lajmeBookmarkDate.setText(news.getBookmarkedDate());
        }
    }

    /**
     * Returns the live list, so callers see later taps and can clear it themselves.
     */
    public ArrayList<News> getSelectedNewsList() {
        return selectedNewsList;
    }

    /**
     * Clearing first makes the selection exactly the current bookmarks in list order, with no
     * entries left over from earlier delete taps.
     */
    public void selectAllItems() {
        selectedNewsList.clear();
        selectedNewsList.addAll(bookmarks);
    }



}
