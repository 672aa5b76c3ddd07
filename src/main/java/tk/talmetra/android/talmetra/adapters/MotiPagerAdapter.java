/*
 * Supplies a two-page ViewPager for today's weather held in one MotiPagerItem. Page 0 shows the
 * current temperature, the feels-like temperature and an icon; page 1 shows humidity, visibility,
 * wind, sunrise and sunset. Each page's view is also the key returned from instantiateItem, which
 * isViewFromObject and destroyItem depend on. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged rebuilds both pages from the current item.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.models.MotiPagerItem;

public class MotiPagerAdapter extends PagerAdapter {

	private MotiPagerItem item;
	private LayoutInflater inflater;

	/**
	 * Holds the most recently instantiated page and is overwritten on each instantiateItem call.
	 */
	public View view;

	public MotiPagerAdapter(Context context, MotiPagerItem item) {
		this.item = item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their own view, so comparing the view with the key is enough.
		return view.equals(object);
	}

	@Override
	public int getCount() {
		// The page count stays at two whatever the item contains.
		return 2;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast holds because instantiateItem returns the page view as its key.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// When there is no forecast for today, the bare current-weather layout is returned
		// unfilled.
		if (item.getTodayForecast() != null) {
			if (position == 0) {
				view = inflater.inflate(R.layout.item_moti_current_weather_page, container, false);
				TextView tv1 = view.findViewById(R.id.imcwpCurrentTempTextView);
				// The value is followed by a degree sign, so 21 shows as 21°.
				tv1.setText((item.getTodayForecast().getTemperature()) + "\u00b0");

				TextView tv2 = view.findViewById(R.id.imcwpFeelingTextView);
				tv2.setText("Ndjehet si: " + (item.getTodayForecast().getFeelsLikeTemp()) + "\u00b0");

				ImageView iv = view.findViewById(R.id.imcwpCurrentWeatherImageView);
				iv.setImageDrawable(CommonUtils.getAndroidDrawable(item.getTodayForecast().getIconName() , view.getContext()));
			}
			else {
				view = inflater.inflate(R.layout.moti_list_header_second, container, false);
				TextView humidityTextView = view.findViewById(R.id.moti_header_humidity_tv);
				humidityTextView.setText("Lagështira: " + (item.getTodayForecast().getHumidity()) + "%");

				TextView visibilityTextView = view.findViewById(R.id.moti_header_visibility_tv);
				visibilityTextView.setText("Dukshmëria: " + (item.getTodayForecast().getVisibility()) + " km");

				TextView windTextView = view.findViewById(R.id.moti_header_wind_tv);
				windTextView.setText("Era: " + item.getTodayForecast().getWindString(view.getContext()));

				TextView sunriseTextView = view.findViewById(R.id.moti_header_sunrise_tv);
				sunriseTextView.setText("Lindja: " + (item.getTodayForecast().getSunrise()));

				TextView sunsetTextView = view.findViewById(R.id.moti_header_sunset_tv);
				sunsetTextView.setText("Përendimi: " + (item.getTodayForecast().getSunset()));
			}

			// The page is added to the container before it is returned as its own key.
			container.addView(view);

			return view;
		}

		return inflater.inflate(R.layout.item_moti_current_weather_page, container, false);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager that no existing page can be kept, so it destroys and
		// recreates them on each data change.
		return POSITION_NONE;
	}
}
