/*
 * Shows favourite radios in a horizontal RecyclerView, with one RadioHorizontalItemViewHolder per
 * radio. setData replaces the whole list and redraws every row. Each bind hands the holder its
 * radio, the current selection listener and its position, and recycling a holder calls its unBind.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioHorizontalItemViewHolder;
import tk.talmetra.android.talmetra.databinding.ItemRadioFavouriteBinding;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioHorizontalScrollAdapter extends RecyclerView.Adapter<RadioHorizontalItemViewHolder> {

    /**
     * The adapter's own copy of the favourites. setData replaces its contents rather than the
     * reference, so the list object stays the same for the adapter's life.
     */
    private final List<RadioModel> favouriteRadios = new ArrayList<>();


    private FavouriteRadioSelectedListener favouriteRadioSelectedListener;

    @Override
    public int getItemCount() {
        return favouriteRadios.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RadioModel> favRadios) {
        favouriteRadios.clear();
        favouriteRadios.addAll(favRadios);
        notifyDataSetChanged();
    }

    public void setFavouriteRadioSelectedListener(
            FavouriteRadioSelectedListener favouriteRadioSelectedListener) {
        this.favouriteRadioSelectedListener = favouriteRadioSelectedListener;
    }

    @Override
    public void onBindViewHolder(@NotNull RadioHorizontalItemViewHolder viewHolder, int position) {
        viewHolder.bind(favouriteRadios.get(position), favouriteRadioSelectedListener, position);
    }

    @Override
    public void onViewRecycled(@NotNull RadioHorizontalItemViewHolder holder) {
        // The holder's unBind runs after the base class handling, each time RecyclerView recycles
        // it.
        super.onViewRecycled(holder);
        holder.unBind();
    }

    @NotNull
    @Override
    public RadioHorizontalItemViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        ItemRadioFavouriteBinding itemRadioFavouriteBinding = ItemRadioFavouriteBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RadioHorizontalItemViewHolder(itemRadioFavouriteBinding);
    }
}
