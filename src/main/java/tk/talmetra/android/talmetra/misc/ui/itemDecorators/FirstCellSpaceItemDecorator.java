/*
 * Adds a margin, converted from dp to pixels once in the constructor, to one chosen side of a
 * RecyclerView's first adapter item. With side TOP, the first item gets the margin only when its
 * view type is 0. On screens that are not under 10 inches, the item at position 1 also gets the
 * margin above and below it.
 */
package tk.talmetra.android.talmetra.misc.ui.itemDecorators;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.custom.CompatibilityUtils;

/**
 * Custom ItemDecoration for giving a margin on one side of the first item in the grid
 */
public class FirstCellSpaceItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * Holds pixels after construction, not dp, because the constructor stores the converted value.
     */
    private int marginInDp;
    private Context context;
    private int side = -1;
    /**
     * Specify the {@link FirstCellSpaceItemDecorator#side} to apply the margin
     */
    public static int TOP = 0, LEFT = 1, BOTTOM = 2;


    public FirstCellSpaceItemDecorator(Context context, int marginInDp, int side) {
        this.context = context;
        this.marginInDp = CompatibilityUtils.dpToPx(marginInDp, context);
        this.side = side;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the constructor's context to be an Activity; any other Context throws
        // ClassCastException on every layout pass.
        boolean isLargeScreen = !CompatibilityUtils.isLessThan10inch((Activity) context);
        int position = parent.getChildAdapterPosition(view);

        // Stays -1 when the adapter lookup throws, for example with no adapter attached, so the
        // TOP case for position 0 is then skipped.
        int viewType = -1;
        try {
            viewType = parent.getAdapter().getItemViewType(position);
        }catch (Exception ignore){}

        // Independent of the chain below, so it can apply together with a position 0 rule.
        if (isLargeScreen && position == 1 && side == TOP)
            outRect.top = outRect.bottom = marginInDp;

        // Only one side is applied for position 0, chosen by the side passed to the constructor.
        if (position == 0 && side == TOP && viewType == 0)
            outRect.top = marginInDp;
        else if (position == 0 && side == LEFT)
            outRect.left = marginInDp;
        else if (position == 0 && side == BOTTOM)
            outRect.bottom = marginInDp;
    }
}
