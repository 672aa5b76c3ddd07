/*
 * Feeds a RecyclerView that mixes section headers, a favourites carousel row, a horizontal group
 * row and plain radio rows, on top of BaseMaxAdAdapter, which holds the items list. getItemVT maps
 * each entry to one of four view types by its class, createVH inflates the matching binding and
 * holder, and bindVH casts the entry back to that class and binds it with the listeners. Every
 * group row shares the one RadioGroupHorizontalAdapter and scroll listener given to the
 * constructor. Both listeners are read at bind time, so they need to be set before rows bind.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter;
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
import tk.talmetra.android.talmetra.misc.ads.ListType;
import tk.talmetra.android.talmetra.models.AdModel;
import tk.talmetra.android.talmetra.models.RadioFavoritesRecyclerViewItem;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;
import tk.talmetra.android.talmetra.models.RadioItem;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.RadioSectionHeaderItem;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

public class RadioRecyclerAdapter extends BaseMaxAdAdapter<RadioItem> {

    private FavouriteRadioSelectedListener favouriteRadioSelectedListener;

    private RecyclerView.OnScrollListener scrollListener;
    private final RadioGroupHorizontalAdapter adapter;
    /**
     * Selected group index passed to each group row on bind; it starts at the group adapter's
     * current selection and, being public, any later value is used on the next bind.
     */
    public int groupItemPosition = -1;
    private RadioSelectedListener radioSelectedListener;


    /**
     * View-type codes, also imported by RadioSearchRecyclerAdapter.
     */
    public static final int TITLE_SECTION = 0;
    public static final int HORIZONTAL_RECYCLER_VIEW = 1;
    public static final int GROUP_ITEM = 2;
    public static final int SIMPLE_ITEM = 3;

    /**
     * adapter must be non-null, since its currentSelectedPosition seeds groupItemPosition.
     */
    public RadioRecyclerAdapter(final Activity activity, List<RadioItem> items, RadioGroupHorizontalAdapter adapter, RecyclerView.OnScrollListener scrollListener) {
        super(activity, ListType.RADIO, items);
        this.adapter = adapter;
        this.scrollListener = scrollListener;
        this.groupItemPosition = adapter.currentSelectedPosition;
    }

    /**
     * Checks run in order and the first match wins; an entry of none of the three row classes is
     * treated as a plain row, and bindVH then casts it to SimpleRadioItem.
     */
    @Override
    public int getItemVT(int position) {
        AdModel item = items.get(position);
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

    /**
     * Each binding is inflated with attachToParent false, so the RecyclerView attaches the row
     * itself while layout params still come from parent.
     */
    @Override
    public RecyclerView.ViewHolder createVH(ViewGroup parent, int viewType) {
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
                return new RadioGroupHorizontalViewHolder(groupBinding,scrollListener, adapter);
            default:
                RadioRowBinding horizontalBinding = RadioRowBinding.inflate(layoutInflater, parent, false);
                return new RadioItemViewHolder(horizontalBinding);
        }
    }

    /**
     * Dispatches on the holder's class, which follows the view type getItemVT gave this position,
     * so each cast matches the entry the holder was created for.
     */
    @Override
    public void bindVH(RecyclerView.ViewHolder holder, int position) {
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
     * Returns the list from the first favourites row, skipping ad entries, or an empty new list
     * when there is none. The cast requires that list to be an ArrayList; any other List type
     * throws ClassCastException.
     */
    public ArrayList<RadioModel> getFavouriteRadios() {
        ArrayList<RadioModel> favRadios = new ArrayList<>();
        for (RadioItem i  : getListWithoutAd()) {
            if (i instanceof RadioFavoritesRecyclerViewItem) {
                favRadios = (ArrayList<RadioModel>) ((RadioFavoritesRecyclerViewItem) i).getFavouriteRadios();
                break;
            }
        }
        return favRadios;
    }

    /**
     * Collects the model of every plain row in display order, skipping headers, the favourites and
     * group rows, and ads.
     */
    public ArrayList<RadioModel> getRadios() {
        ArrayList<RadioModel> radios = new ArrayList<>();
        for (RadioItem i  : getListWithoutAd()) {
            if (i instanceof SimpleRadioItem) {
                radios.add(((SimpleRadioItem) i).getSimpleItem());
            }
        }
        return radios;
    }

    /**
     * Replaces the items with an empty list and redraws the whole list.
     */
    public void clear() {
        setItems(new ArrayList<RadioItem>());
        notifyDataSetChanged();
    }

    public void setFavouriteRadioSelectedListener(FavouriteRadioSelectedListener radioSelectedListener) {
        this.favouriteRadioSelectedListener = radioSelectedListener;
    }

    public void setRadioSelectedListener(RadioSelectedListener radioSelectedListener) {
        this.radioSelectedListener = radioSelectedListener;
    }

    /**
     * Sets the count on every plain-row radio with a matching id, not only the first. It sends no
     * notify, so visible rows show the new count only once they rebind.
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
