/*
 * Minimal holder that caches the section-name TextView from the binding once, so bind only has to
 * set the text from the item.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.radio;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.databinding.ItemSectionHeaderBinding;
import tk.talmetra.android.talmetra.models.RadioSectionHeaderItem;

/**
 * The title row of a section of the radio list.
 */
public class RadioSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView sectionName;

    public RadioSectionHeaderViewHolder(ItemSectionHeaderBinding binding) {
        super(binding.getRoot());
        sectionName = binding.ishSectionNameTextView;
    }

    /**
     * Called on each rebind, and the text always replaces what the recycled row showed before.
     */
    public void bind(RadioSectionHeaderItem item) {
        sectionName.setText(item.getSectionName());
    }
}
