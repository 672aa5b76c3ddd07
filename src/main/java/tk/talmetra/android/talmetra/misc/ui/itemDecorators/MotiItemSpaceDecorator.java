/*
 * Sets RecyclerView item offsets from four dp margins, converted to pixels in the constructor.
 * getItemOffsets first resolves the item's view type, mapping it through
 * MotiRecyclerAdapter.getItemVT when that adapter is attached. It then starts from the vertical
 * margins, overrides them for type 0 items, drops side margins for types 1 and 4, and finally
 * enlarges the last item's bottom. Later steps overwrite earlier ones, so the last-item rule wins
 * over type 0's zero bottom.
 */
package tk.talmetra.android.talmetra.misc.ui.itemDecorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.adapters.MotiRecyclerAdapter;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;

public class MotiItemSpaceDecorator extends RecyclerView.ItemDecoration {

    /**
     * Both constants are in dp and are converted on each call using the view's context.
     */
    private static final int HEADER_MARGIN_TOP = 30;
    private static final int PAGE_MARGIN_BOTTOM = 40;

    private int topMargin, rightMargin, bottomMargin, leftMargin;

    public MotiItemSpaceDecorator(int arrMargins[], Context context) {
        // Order is top, right, bottom, left; any entries beyond four are ignored.
        if(arrMargins.length < 4) throw new IllegalArgumentException("MotiItemSpaceDecorator must have array with 4 args");

        topMargin = CompatibilityUtils.dpToPx(arrMargins[0], context);
        rightMargin = CompatibilityUtils.dpToPx(arrMargins[1], context);
        bottomMargin = CompatibilityUtils.dpToPx(arrMargins[2], context);
        leftMargin = CompatibilityUtils.dpToPx(arrMargins[3], context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int viewPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(viewPosition);

        // The mapping runs only for a valid raw type, so INVALID_TYPE reaches the checks below
        // unchanged.
        if(viewType != RecyclerView.INVALID_TYPE && adapter instanceof MotiRecyclerAdapter)
            viewType = ((MotiRecyclerAdapter)adapter).getItemVT(viewType);

        outRect.top = topMargin;
        outRect.bottom = bottomMargin;

        // Example: a type 0 item at position 0 gets 15dp on top, and at any other position 30dp;
        // both get zero bottom.
        if(viewType == 0 && viewPosition == 0){
            outRect.top = CompatibilityUtils.dpToPx(15, view.getContext());
            outRect.bottom = 0;
        }else if(viewType == 0){
            outRect.top = CompatibilityUtils.dpToPx(HEADER_MARGIN_TOP, view.getContext());
            outRect.bottom = 0;
        }

        // view types 1 and 4 span the full width without side margins
        if(!(viewType == 1 || viewType == 4)) {
           outRect.left = leftMargin;
           outRect.right = rightMargin;
        }


        // Runs last so that it overrides any bottom set above, including type 0's zero.
        if(viewPosition == parent.getAdapter().getItemCount()-1){
            outRect.bottom = CompatibilityUtils.dpToPx(PAGE_MARGIN_BOTTOM, view.getContext());
        }
    }
}
