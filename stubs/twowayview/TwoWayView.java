// Stand-in for TwoWayView (org.lucasr.twowayview, not served here): a horizontal list of a ListAdapter's views with item clicks.
package twowayview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class TwoWayView extends HorizontalScrollView {

    private final LinearLayout itemsLayout;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Every item goes into one horizontal row, whatever the attributes say, while the library
        // reads an orientation attribute and builds only the visible item views.
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillItems();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Number of item views shown. */
    public int getChildItemCount() {
        return itemsLayout.getChildCount();
    }

    /** The item view at a position of the adapter. */
    public View getItemView(int position) {
        return itemsLayout.getChildAt(position);
    }

    /**
     * Asks the adapter for every item view, handing back the view it made before at that
     * position; an item view without a click listener of its own reports item clicks.
     */
    private void fillItems() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            View old = position < itemsLayout.getChildCount() ? itemsLayout.getChildAt(position) : null;
            if (old != null) {
                // the adapter sets its own click listener again where it wants one
                old.setOnClickListener(null);
            }
            View view = adapter.getView(position, old, itemsLayout);
            if (view != old) {
                if (old != null) {
                    itemsLayout.removeViewAt(position);
                }
                itemsLayout.addView(view, position);
            }
            final int itemPosition = position;
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(v -> performItemClick(v, itemPosition));
            }
        }
        while (itemsLayout.getChildCount() > count) {
            itemsLayout.removeViewAt(itemsLayout.getChildCount() - 1);
        }
    }

    public boolean performItemClick(View view, int position) {
        // No click sound is played here, unlike AdapterView.performItemClick.
        if (onItemClickListener == null) {
            return false;
        }
        // Passes null as the parent, unlike the library's TwoWayView, which passes itself.
        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
        return true;
    }
}
