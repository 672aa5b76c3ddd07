/*
 * Stateless helpers. removeErrorMessage undoes OkHttpManager.showInvalidMessage by looking for the
 * same tag. The credit helper keeps at most the current page's credit visible. The strip helper
 * sizes a view from the screen width.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers shared by the news (Lajme) screens.
 */
public class LajmeUtils {

    private static final String INVALID_MESSAGE_TAG = "invalidMessage";

    /**
     * Removes the invalid-data message that OkHttpManager.showInvalidMessage puts into a container
     * (the view tagged "invalidMessage").
     */
    public static void removeErrorMessage(ViewGroup container) {
        if (container == null) {
            return;
        }
        // Walks backwards so that each removal does not shift the children not yet visited. Every
        // match is removed, not just the first, and only direct children are checked.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (INVALID_MESSAGE_TAG.equals(child.getTag())) {
                container.removeViewAt(i);
            }
        }
    }

    /**
     * Hides the image credit opened on any page other than the one now shown.
     */
    public static void disableKryesoreCreditText(HashMap<Integer, TextView> creditMap, int position) {
        for (Map.Entry<Integer, TextView> entry : creditMap.entrySet()) {
            // The key is unboxed for the comparison. The credit of the current page keeps whatever
            // visibility it has.
            if (entry.getKey() != position) {
                entry.getValue().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The source/date/bookmark strip under a news item spans the row on phones; on tablets, where
     * two items share a row, it takes the width of its item.
     */
    public static void setAddInfoContainerParams(Context context, ViewGroup container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params == null) {
            // A view without layout params, not yet in a parent, keeps its size.
            return;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (CompatibilityUtils.isTablet(context)) {
            // For example, 1600px wide at density 2 gives (1600 - 80) / 2 = 760px.
            params.width = (CompatibilityUtils.screenWidth(context) - CompatibilityUtils.dpToPx(40, context)) / 2;
        }
        container.setLayoutParams(params);
    }
}
