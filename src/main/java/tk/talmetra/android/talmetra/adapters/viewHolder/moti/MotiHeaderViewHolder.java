/*
 * Binds a section header in the weather list. Only the header bound with currentPositionForweek
 * equal to 0 shows the arrow and opens the city picker when tapped.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.databinding.ItemMotiHeaderBinding;
import tk.talmetra.android.talmetra.listeners.CityPickerListener;
import tk.talmetra.android.talmetra.models.MotiHeaderItem;

public class MotiHeaderViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiHeaderViewHolder_ViewBinding) names them.
    TextView header;

    private final ItemMotiHeaderBinding binding;

    public MotiHeaderViewHolder(ItemMotiHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MotiHeaderItem headerItem, int currentPositionForweek, CityPickerListener listener) {
        binding.imhHeaderTextView.setText(headerItem.getHeaderName());
        // The arrow and the click handler are cleared first, so a recycled holder does not keep
        // them from an earlier bind at position 0.
        binding.imhArrowImageView.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        if (currentPositionForweek == 0) {
            binding.imhArrowImageView.setVisibility(View.VISIBLE);
            // The listener is used only when the header is tapped, so it matters only when the
            // position is 0.
            itemView.setOnClickListener(v -> listener.onHeaderClickedToPickCity());
        }
    }
}
