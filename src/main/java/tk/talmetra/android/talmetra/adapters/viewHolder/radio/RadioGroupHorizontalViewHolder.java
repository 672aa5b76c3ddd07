/*
 * The holder wires its horizontal RecyclerView to an adapter passed in from outside, so several
 * rows can show one set of groups. addRV registers this list with that adapter, and the scroll
 * listener passed in lets the owner react to scrolling. Each call to bind refreshes the shared
 * adapter's listener and items.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.adapters.radio.RadioGroupHorizontalAdapter;
import tk.talmetra.android.talmetra.databinding.ItemRadioGroupScrollHorizontalBinding;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;

/**
 * The radio groups row of the radio list: a horizontal list on the group adapter that the sticky
 * group row shares, registered with it so that the rows scroll together.
 */
public class RadioGroupHorizontalViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView recyclerView;
    private final RadioGroupHorizontalAdapter adapter;

    public RadioGroupHorizontalViewHolder(ItemRadioGroupScrollHorizontalBinding binding, RecyclerView.OnScrollListener scrollListener, RadioGroupHorizontalAdapter adapter) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.recyclerView = binding.irghRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Registration happens once per holder, when the holder is constructed, not on each bind.
        adapter.addRV(recyclerView);
    }

    /**
     * Fills the shared adapter with the groups; the first time the row is shown it is scrolled to
     * the selected group.
     */
    public void bind(RadioGroupListItem item, RadioSelectedListener listener, int selectedPosition) {
        adapter.setSelectedListener(listener);
        adapter.setItems(item.getRadioGroups());
        // The child-count test holds only while the list has no rows laid out, so the jump happens
        // on first display and does not undo the user's later scrolling. Position 0 is skipped
        // because the list already starts there, and a position at or past the item count is
        // ignored.
        if (selectedPosition > 0 && selectedPosition < adapter.getItemCount() && recyclerView.getChildCount() == 0) {
            recyclerView.scrollToPosition(selectedPosition);
        }
    }
}
