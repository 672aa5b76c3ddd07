/*
 * Supplies radio group logos to a GroupBaseAdapter strip, binding each row with the shared
 * selection listener. It keeps its own copy of the group models and a list of RecyclerViews
 * registered through addRV.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.base.GroupBaseAdapter;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;

public class RadioGroupHorizontalAdapter extends GroupBaseAdapter {

    @NonNull
    private final Context context;
    private RadioSelectedListener selectedListener;
    private ArrayList<RecyclerView> views = new ArrayList<>();
    private List<RadioGroupListItem.RadioGroupModel> items = new ArrayList<>();
    public int dx = 0;

    public RadioGroupHorizontalAdapter(@NonNull Context context) {
        this.context = context;
    }

    public void addRV(RecyclerView recyclerView) {
        // Registration ignores a RecyclerView already in the list.
        if (!views.contains(recyclerView))
            views.add(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<RecyclerView> getViews() {
        return views;
    }

    public void setItems(List<RadioGroupListItem.RadioGroupModel> items) {
        // Copies the given list, so later changes to the caller's list do not show until setItems
        // is called again, then redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectedListener(RadioSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RadioItemHorizontalViewHolder radioItemHorizontalViewHolder, int position) {
        // Rows bound before setSelectedListener is called hold whatever listener was set at that
        // time.
        radioItemHorizontalViewHolder.bindRadioGroup(items.get(position), selectedListener, position);


    }
}
