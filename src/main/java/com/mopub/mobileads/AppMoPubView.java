/*
 * Replaces the height from the parent's resolved ad size with one derived from its width, using a
 * 50:320 ratio, or 90:728 when isTablet reports true.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import tk.talmetra.android.talmetra.custom.CompatibilityUtils;

public class AppMoPubView extends MoPubView {
    public AppMoPubView(Context context) {
        super(context);
    }

    public AppMoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Point resolveAdSize() {
        Point size = super.resolveAdSize();

        double maxRatio = 50.0 / 320;
        if (CompatibilityUtils.isTablet(getContext())) {
            maxRatio = 90.0 / 728;
        }
        // The cast truncates: a phone width of 640 gives 100, and a tablet width of 1000 gives
        // 123.
        size.y = (int) (maxRatio * size.x);
        return size;
    }
}
