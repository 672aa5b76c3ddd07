/*
 * Adapts a list to a looping ViewPager by padding it with copies of end items: getCount adds two
 * pages on phones and three on tablets for lists long enough to loop, and instantiateItem maps
 * each page back to a list index before asking the subclass for a view through getViewForItem.
 * Each page object is that view, added and removed directly.
 */
package tk.talmetra.android.talmetra.custom.circularpager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import tk.talmetra.android.talmetra.custom.CompatibilityUtils;

public abstract class BaseCircularPagerAdapter<Item> extends PagerAdapter {
	Context context;
	private List<Item> mItems;
	private boolean isTablet;

	public BaseCircularPagerAdapter(List<Item> items, Context context) {
		this.context = context;
		mItems = items;
		// The context must be an Activity, as the cast requires; the tablet flag is fixed for the
		// adapter's life.
		isTablet = !CompatibilityUtils.isLessThan10inch((Activity) context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		int itemsLength = mItems.size();
		if (isTablet)
			return itemsLength > 2 ? itemsLength + 3 : itemsLength;
		else
			return itemsLength > 1 ? itemsLength + 2 : itemsLength;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;
		int itemsLength = mItems.size();
		if (getCount() <= 2 && isTablet) {
			view = getViewForItem(position, container);
		} else {

			// Phone with 3 items: pages 0 to 4 show items 2, 0, 1, 2, 0.
			if (position == 0)
				view = getViewForItem(itemsLength - 1, container);
			else if (position == itemsLength + 1)
				view = getViewForItem(0, container);
			else if (isTablet && position == itemsLength + 2) {
				view = getViewForItem(1, container);
			} else {
				view = getViewForItem(position - 1, container);
			}
		}

		container.addView(view);

		return view;
	}

	/**
	 * The page of the first item: 1 behind the leading copy, 0 when the list is shown unpadded.
	 */
	public int getFirstItemPage() {
		return getCount() > mItems.size() ? 1 : 0;
	}

	public abstract View getViewForItem(int position, ViewGroup container);

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return object == view;
	}

}
