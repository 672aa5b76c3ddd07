package tk.talmetra.android.talmetra.custom.circularpager;

import android.app.Activity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.custom.CompatibilityUtils;

/**
 * Wraps a ViewPager whose adapter pads its list with edge copies. It jumps from a copy page to the
 * matching real page and reports positions to its own listener without the leading padding.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

	public static final int SET_ITEM_DELAY = 300;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	/**
	 * Starts on the first real item: page 1, since page 0 is the copy of the last one, unless the
	 * adapter shows its list unpadded.
	 */
	public CircularViewPagerHandler(ViewPager viewPager) {
		mViewPager = viewPager;
		mViewPager.setCurrentItem(getFirstItemPage(), false);
	}

	/**
	 * The page of the first real item as the circular adapter pads its list; 1 while no such
	 * adapter is set.
	 */
	public int getFirstItemPage() {
		PagerAdapter adapter = mViewPager.getAdapter();
		return adapter instanceof BaseCircularPagerAdapter ? ((BaseCircularPagerAdapter<?>) adapter).getFirstItemPage() : 1;
	}

	public static void handleDelayedSetCurrentItem(CircularViewPagerHandler pager, int pos) {
		pager.handleSetCurrentItem(pos);
	}

	private void handleSetCurrentItem(int position) {
		boolean isTablet = !CompatibilityUtils.isLessThan10inch((Activity) mViewPager.getContext());
		// With 4 items a phone has 6 pages, giving realItemsSize 5, so page 5 (copy of first)
		// jumps to page 1 and page 0 jumps to page 4.
		final int realItemsSize = mViewPager.getAdapter().getCount() - (isTablet ? 2 : 1);
		if (position == 0)
			mViewPager.setCurrentItem(realItemsSize - 1, false);
		else if (position == realItemsSize)
			mViewPager.setCurrentItem(1, false);
	}

	/**
	 * The jump is delayed by SET_ITEM_DELAY ms so it runs after the swipe animation has settled,
	 * not during it.
	 */
	private void handleSetCurrentItemWithDelay(final int position) {
		mViewPager.postDelayed(new Runnable() {
			@Override
			public void run() {
				handleDelayedSetCurrentItem(CircularViewPagerHandler.this, position);
			}
		}, SET_ITEM_DELAY);
	}

	private void invokeOnPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	private void invokeOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			// Subtracts the leading copy so listeners see indices into the real item list, not padded
			// page positions.
			mListener.onPageScrolled(position - getFirstItemPage(), positionOffset, positionOffsetPixels);
		}
	}

	private void invokeOnPageSelected(int position) {
		if (mListener != null) {
			mListener.onPageSelected(position - getFirstItemPage());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		invokeOnPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		invokeOnPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// The jump is queued before listeners are told. Listeners still get the copy page's
		// position minus the leading copy, which can be -1 or one past the last item.
		handleSetCurrentItemWithDelay(position);
		invokeOnPageSelected(position);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}
}
