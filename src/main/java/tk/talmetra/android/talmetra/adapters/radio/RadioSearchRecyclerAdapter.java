/*
 * Shows the same four kinds of radio rows as RadioRecyclerAdapter, but extends
 * RecyclerView.Adapter directly, with its own items list and no ad entries. getItemViewType picks
 * a view type from each item's class using the constants imported from RadioRecyclerAdapter,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item back and
 * binds it with the current listeners. After construction, setItems is the only method that
 * replaces the list, and it redraws every row. Listeners are read at bind time, so rows bound
 * before a setter call keep the old listener until they rebind.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import static tk.talmetra.android.talmetra.adapters.radio.RadioRecyclerAdapter.GROUP_ITEM;
import static tk.talmetra.android.talmetra.adapters.radio.RadioRecyclerAdapter.HORIZONTAL_RECYCLER_VIEW;
import static tk.talmetra.android.talmetra.adapters.radio.RadioRecyclerAdapter.SIMPLE_ITEM;
import static tk.talmetra.android.talmetra.adapters.radio.RadioRecyclerAdapter.TITLE_SECTION;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioGroupHorizontalViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioHorizontalRecyclerViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioItemViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioSectionHeaderViewHolder;
import tk.talmetra.android.talmetra.databinding.ItemRadioGroupScrollHorizontalBinding;
import tk.talmetra.android.talmetra.databinding.ItemRadioHorizontalRecyclerFavouriteBinding;
import tk.talmetra.android.talmetra.databinding.ItemSectionHeaderBinding;
import tk.talmetra.android.talmetra.databinding.RadioRowBinding;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioFavoritesRecyclerViewItem;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;
import tk.talmetra.android.talmetra.models.RadioItem;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.RadioSectionHeaderItem;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

public class RadioSearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FavouriteRadioSelectedListener favouriteRadioSelectedListener;
    /**
     * The caller's list, held by reference rather than copied.
     */
    private List<RadioItem> items;


    private final RecyclerView.OnScrollListener scrollListener;
    private final RadioGroupHorizontalAdapter adapter;
    /**
     * Selected group index passed to each group row on bind; any later value of this public field
     * applies from the next bind.
     */
    public int groupItemPosition = -1;
    private RadioSelectedListener radioSelectedListener;

    /**
     * adapter must be non-null, since its currentSelectedPosition seeds groupItemPosition.
     */
    public RadioSearchRecyclerAdapter(ArrayList<RadioItem> items, RadioGroupHorizontalAdapter adapter, RecyclerView.OnScrollListener scrollListener) {
        this.items = items;
        this.adapter = adapter;
        this.groupItemPosition = adapter.currentSelectedPosition;
        this.scrollListener = scrollListener;
    }

    /**
     * Relies on the holder's class matching getItemViewType for this position; any holder that is
     * not one of the first three classes falls through to the SimpleRadioItem cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RadioSectionHeaderViewHolder) {
            ((RadioSectionHeaderViewHolder) holder).bind((RadioSectionHeaderItem) items.get(position));
        } else if (holder instanceof RadioHorizontalRecyclerViewHolder) {
            ((RadioHorizontalRecyclerViewHolder) holder).bind(((RadioFavoritesRecyclerViewItem) items.get(position)), favouriteRadioSelectedListener);
        } else if (holder instanceof RadioGroupHorizontalViewHolder) {
            ((RadioGroupHorizontalViewHolder) holder).bind((RadioGroupListItem) items.get(position), radioSelectedListener, groupItemPosition);
        } else {
            ((RadioItemViewHolder) holder).bind(((SimpleRadioItem) items.get(position)), radioSelectedListener);
        }
    }

    /**
     * Checks run in order and the first match wins; an item of any other class becomes
     * SIMPLE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        RadioItem item = items.get(position);
        if (item instanceof RadioSectionHeaderItem) {
            return TITLE_SECTION;
        }
        if(item instanceof RadioFavoritesRecyclerViewItem){
            return HORIZONTAL_RECYCLER_VIEW;
        }
        if (item instanceof RadioGroupListItem) {
            return GROUP_ITEM;
        }
        return SIMPLE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TITLE_SECTION:
                ItemSectionHeaderBinding itemSectionHeaderBinding =
                        ItemSectionHeaderBinding.inflate(layoutInflater, parent, false);
                return new RadioSectionHeaderViewHolder(itemSectionHeaderBinding);
            case HORIZONTAL_RECYCLER_VIEW:
                ItemRadioHorizontalRecyclerFavouriteBinding binding =
                        ItemRadioHorizontalRecyclerFavouriteBinding.inflate(layoutInflater, parent, false);
                return new RadioHorizontalRecyclerViewHolder(binding);
            case GROUP_ITEM:
                ItemRadioGroupScrollHorizontalBinding groupBinding =
                        ItemRadioGroupScrollHorizontalBinding.inflate(layoutInflater, parent, false);
                // Every group row gets the same shared group adapter and scroll listener.
                return new RadioGroupHorizontalViewHolder(groupBinding, scrollListener, adapter);
            default:
                RadioRowBinding horizontalBinding = RadioRowBinding.inflate(layoutInflater, parent, false);
                return new RadioItemViewHolder(horizontalBinding);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    /**
     * Returns the list from the first favourites row, or an empty new list when there is none. The
     * cast requires that list to be an ArrayList; any other List type throws ClassCastException.
     */
    public ArrayList<RadioModel> getFavouriteRadios() {
        ArrayList<RadioModel> favRadios = new ArrayList<>();
        for (RadioItem i  : items) {
            if (i instanceof RadioFavoritesRecyclerViewItem) {
                favRadios = (ArrayList<RadioModel>) ((RadioFavoritesRecyclerViewItem) i).getFavouriteRadios();
                break;
            }
        }
        return favRadios;
    }

    /**
     * Collects the model of every plain row in list order, skipping headers and the favourites and
     * group rows.
     */
    public ArrayList<RadioModel> getRadios() {
        ArrayList<RadioModel> radios = new ArrayList<>();
        for (RadioItem i  : items) {
            if (i instanceof SimpleRadioItem) {
                radios.add(((SimpleRadioItem) i).getSimpleItem());
            }
        }
        return radios;
    }

    /**
     * Goes through setItems, so the view is notified as well.
     */
    public void clear() {
        setItems(new ArrayList<RadioItem>());
    }

    public void setFavouriteRadioSelectedListener(FavouriteRadioSelectedListener radioSelectedListener) {
        this.favouriteRadioSelectedListener = radioSelectedListener;
    }

    public void setRadioSelectedListener(RadioSelectedListener radioSelectedListener) {
        this.radioSelectedListener = radioSelectedListener;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void setItems(List<RadioItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the count on every plain-row radio with a matching id, not only the first. It sends no
     * notify, so visible rows show the new count only after they rebind.
     */
    public void updateListeningCount(String radioId, int listeningCount) {
        for (RadioModel radio : getRadios()) {
            if ((radio.getRadioId()).equals(radioId)){
                Log.d("setSortMode", "updateListeningCount");
                radio.setListeningCount(listeningCount);
            }
        }
    }

}
