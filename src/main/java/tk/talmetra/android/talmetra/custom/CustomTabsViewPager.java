/*
 * Adds no behaviour to ViewPager; its two constructors cover creation from code and from XML
 * inflation.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the tab screens (Lajme); it pages like a plain ViewPager.
 */
public class CustomTabsViewPager extends ViewPager {

    public CustomTabsViewPager(Context context) {
        super(context);
    }

    public CustomTabsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
