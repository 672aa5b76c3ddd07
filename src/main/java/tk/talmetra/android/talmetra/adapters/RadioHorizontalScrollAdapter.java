/*
 * Shows favourite radios in a RecyclerView, one ItemRadioFavouriteBinding row per RadioModel.
 * setData replaces the whole list and redraws it, and each bind hands the holder the radio, the
 * current listener and the row position.
 */
package tk.talmetra.android.talmetra.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.viewHolder.radio.RadioHorizontalItemViewHolder;
import tk.talmetra.android.talmetra.databinding.ItemRadioFavouriteBinding;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioHorizontalScrollAdapter extends RecyclerView.Adapter<RadioHorizontalItemViewHolder> {

    private FavouriteRadioSelectedListener favouriteRadioSelectedListener;
    /**
     * The adapter owns this list: setData copies entries into it, so later changes to the caller's
     * list reach the adapter only when setData runs again.
     */
    private List<RadioModel> favouriteRadios = new ArrayList<>();

    @Override
    public int getItemCount() {
        return favouriteRadios.size();
    }

    public void setData(List<RadioModel> favouriteRadios) {
        this.favouriteRadios.clear();

        this.favouriteRadios.addAll(favouriteRadios);

        notifyDataSetChanged();
    }

    public void setFavouriteRadioSelectedListener(FavouriteRadioSelectedListener favouriteRadioSelectedListener) {
        this.favouriteRadioSelectedListener = favouriteRadioSelectedListener;
    }

    @Override
    public void onBindViewHolder(RadioHorizontalItemViewHolder holder, int position) {
        // The listener is read at bind time, so rows bound before
        // setFavouriteRadioSelectedListener keep the earlier value, possibly null, until they are
        // bound again.
        holder.bind(favouriteRadios.get(position), favouriteRadioSelectedListener, position);
    }

    @Override
    public RadioHorizontalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioHorizontalItemViewHolder(ItemRadioFavouriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
