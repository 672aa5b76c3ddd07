/*
 * Drives a RecyclerView whose rows mix section headers, one horizontal favourites strip and plain
 * radio rows, all held as RadioItem values in one list. getItemViewType maps each item's class to
 * a view type constant, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * picks the bind by holder class and casts the item to match, so these three methods must stay in
 * step. setItems replaces the list and redraws it, and getRadios and getFavouriteRadios read
 * radios back out of it.
 */
package tk.talmetra.android.talmetra.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioHorizontalRecyclerViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioItemViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioSectionHeaderViewHolder;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.listeners.RadioItem;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioFavoritesRecyclerViewItem;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.RadioSectionHeaderItem;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

public class RadioRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FavouriteRadioSelectedListener favouriteRadioSelectedListener;
    private RadioSelectedListener radioSelectedListener;
    private List<RadioItem> radioItems = new ArrayList<>();

    public void clear() {
        radioItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the radios of the first favourites item found, or a new empty list if there is none.
     * The cast assumes that item's list is an ArrayList; otherwise a ClassCastException follows.
     */
    public ArrayList<RadioModel> getFavouriteRadios() {
        ArrayList<RadioModel> favouriteRadios = new ArrayList<>();

        for (RadioItem radioItem : radioItems) {

            if (radioItem instanceof RadioFavoritesRecyclerViewItem) {
                favouriteRadios = (ArrayList) ((RadioFavoritesRecyclerViewItem) radioItem).getFavouriteRadios();
                break;
            }
        }

        return favouriteRadios;
    }

    @Override
    public int getItemCount() {
        return radioItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        RadioItem item = radioItems.get(position);
        if (item instanceof RadioSectionHeaderItem) {
            return TITLE_SECTION;
        } else if (item instanceof RadioFavoritesRecyclerViewItem) {
            return HORIZONTAL_RECYCLER_VIEW;
        }
        // Any item that is neither a header nor a favourites row is treated as a plain radio and
        // is cast to SimpleRadioItem when bound.
        return SIMPLE_ITEM;
    }


    public ArrayList<RadioModel> getRadios() {
        ArrayList<RadioModel> simpleRadios = new ArrayList<>();

        for (RadioItem radioItem : radioItems) {

            if (radioItem instanceof SimpleRadioItem) {
                simpleRadios.add(((SimpleRadioItem) radioItem).getSimpleItem());
            }

        }

        return simpleRadios;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position passed to RadioItemViewHolder also counts headers and the favourites row,
        // so it is an adapter position, not an index into getRadios().
        if (holder instanceof RadioSectionHeaderViewHolder) {
            ((RadioSectionHeaderViewHolder) holder).bind((RadioSectionHeaderItem) radioItems.get(position));
        } else if (holder instanceof RadioHorizontalRecyclerViewHolder) {
            ((RadioHorizontalRecyclerViewHolder) holder).bind((RadioFavoritesRecyclerViewItem) radioItems.get(position), favouriteRadioSelectedListener);
        } else {
            ((RadioItemViewHolder) holder).bind((SimpleRadioItem) radioItems.get(position), radioSelectedListener, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_SECTION:
                return new RadioSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false));

            case HORIZONTAL_RECYCLER_VIEW:
                return new RadioHorizontalRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_horizontal_recycler_favourite, parent, false));

        }

        // Any view type other than the two above, SIMPLE_ITEM included, gets a plain radio row.
        return new RadioItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_row, parent, false));

    }

    public void setFavouriteRadioSelectedListener(FavouriteRadioSelectedListener favouriteRadioSelectedListener) {
        this.favouriteRadioSelectedListener = favouriteRadioSelectedListener;
    }

    public void setItems(List<RadioItem> radioItems) {
        this.radioItems.clear();

        this.radioItems.addAll(radioItems);

        notifyDataSetChanged();
    }

    public void setRadioSelectedListener(RadioSelectedListener radioSelectedListener) {
        this.radioSelectedListener = radioSelectedListener;
    }

    public void updateListeningCount(String radioId, int count) {
        // Updates the shared RadioModel objects in place through getRadios. Favourites that are
        // not also present as plain rows are not touched, and no redraw is requested here.
        for (RadioModel radioModel : getRadios()) {
            if (radioModel.getRadioId().equals(radioId)) {
                Log.d("setSortMode", "updateListeningCount");
                radioModel.setListeningCount(count);
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each must
     * be distinct.
     */
    public static final int TITLE_SECTION = 0;
    public static final int HORIZONTAL_RECYCLER_VIEW = 1;
    public static final int SIMPLE_ITEM = 2;
}
