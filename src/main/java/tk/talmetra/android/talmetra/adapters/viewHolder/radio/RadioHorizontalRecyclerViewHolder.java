/*
 * Each holder owns its strip adapter. bind passes the listener to that adapter and switches
 * between the strip and the empty message depending on whether the favourites list is null or
 * empty.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.adapters.radio.RadioHorizontalScrollAdapter;
import tk.talmetra.android.talmetra.databinding.ItemRadioHorizontalRecyclerFavouriteBinding;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioFavoritesRecyclerViewItem;

/**
 * The favourites row of the radio list: a horizontal strip of the favourite radios, or the
 * empty-favourites message when there are none.
 */
public class RadioHorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;
    TextView emptyRecyclerMessage;
    ImageView heartIcon;
    /**
     * Created per holder and attached once in the constructor; bind only changes its data.
     */
    private final RadioHorizontalScrollAdapter adapter = new RadioHorizontalScrollAdapter();

    public RadioHorizontalRecyclerViewHolder(ItemRadioHorizontalRecyclerFavouriteBinding binding) {
        super(binding.getRoot());
        recyclerView = binding.irhsRecyclerView;
        emptyRecyclerMessage = binding.irhsEmptyRecyclerTextView;
        heartIcon = binding.irhsHeartIcon;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void bind(RadioFavoritesRecyclerViewItem item, FavouriteRadioSelectedListener listener) {
        adapter.setFavouriteRadioSelectedListener(listener);
        // A null list and an empty list are handled alike.
        boolean empty = item.getFavouriteRadios() == null || item.getFavouriteRadios().isEmpty();
        // In the empty case the adapter keeps its previous data, which stays hidden while the
        // strip is gone.
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            emptyRecyclerMessage.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(item.getFavouriteRadios());
            emptyRecyclerMessage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
