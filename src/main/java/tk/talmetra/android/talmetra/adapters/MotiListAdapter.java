/*
 * Fills an AdapterView with one row per MotiForecast, choosing a tablet or phone row layout once
 * at construction from CompatibilityUtils.isTablet. getView inflates a row only when no recycled
 * view is offered, caches the looked-up child views in a ViewHolder stored as the view's tag, then
 * writes the day, date, temperatures, rain chance and icon. Tablet rows also get humidity,
 * visibility, wind, sunrise, sunset and a description. isTablet never changes after construction,
 * so every recycled view has the layout its cached holder expects.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.models.MotiForecast;

public class MotiListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MotiForecast> forecasts;
	/**
	 * Set once in the constructor; both the layout choice and the extra tablet fields depend on
	 * it.
	 */
	private boolean isTablet;

	public MotiListAdapter(Context context, ArrayList<MotiForecast> forecast) {
		this.context = context;
		this.forecasts = forecast;
		this.isTablet = CompatibilityUtils.isTablet(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for any row.
		return forecasts == null ? 0 : forecasts.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values; getView reads rows from the list directly by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int listPosition, View convertView, ViewGroup parent) {

		ViewHolder mViewHolder;

		final LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			// Inflated with a null parent, so no parent is used to resolve the root's layout
			// parameters.
			convertView = inflater.inflate(isTablet ? R.layout.moti_row_tablet : R.layout.moti_row , null);

			mViewHolder = new ViewHolder();

			mViewHolder.motiImageView = convertView.findViewById(R.id.moti_imageview);
			mViewHolder.motiDayTextView = convertView.findViewById(R.id.moti_day_textview);
			mViewHolder.motiDateTextView = convertView.findViewById(R.id.moti_date_textview);
			mViewHolder.motiMaxTextView = convertView.findViewById(R.id.moti_max_textview);
			mViewHolder.motiMinTextView = convertView.findViewById(R.id.moti_min_textview);
			mViewHolder.motiChanceOfRainTextView = convertView.findViewById(R.id.moti_chanceofrain_textview);

			// Tablet-only views are looked up only for the tablet layout. On phones these holder
			// fields stay null and are never read, because the same flag guards their binding
			// below.
			if (isTablet) {
				mViewHolder.motiHumidityTextView = convertView.findViewById(R.id.moti_humidity_textview);
				mViewHolder.motiVisibilityTextView = convertView.findViewById(R.id.moti_visibility_textview);
				mViewHolder.motiWindTextView = convertView.findViewById(R.id.moti_wind_textview);
				mViewHolder.motiSunriseTextView = convertView.findViewById(R.id.moti_sunrise_textview);
				mViewHolder.motiSunsetTextView = convertView.findViewById(R.id.moti_sunset_textview);
				mViewHolder.motiConditionsTextView = convertView.findViewById(R.id.moti_desc_textview);
			}

			convertView.setTag(mViewHolder);
		}
		else {
			// A recycled view already carries the holder stored when it was first inflated, so no
			// lookups repeat.
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Every field below is rewritten on each call, so nothing from a recycled row's previous
		// forecast remains.
		MotiForecast forecast = forecasts.get(listPosition);

		mViewHolder.motiDayTextView.setText(forecast.getWeekdayString(context));
		mViewHolder.motiDateTextView.setText(forecast.getShortDateString(context));
		mViewHolder.motiMaxTextView.setText(forecast.getMaxTempString());
		mViewHolder.motiMinTextView.setText(forecast.getMinTempString());
		mViewHolder.motiChanceOfRainTextView.setText(forecast.getChanceOfRainString());
		// The icon name is resolved to a drawable through CommonUtils with this adapter's context.
		mViewHolder.motiImageView.setImageDrawable(CommonUtils.getAndroidDrawable(forecast.getIconName(), context));

		if (isTablet) {
			mViewHolder.motiHumidityTextView.setText(forecast.getHumidityString());
			mViewHolder.motiVisibilityTextView.setText(forecast.getVisibilityString());
			mViewHolder.motiWindTextView.setText(forecast.getWindString(context));
			mViewHolder.motiSunriseTextView.setText(forecast.getSunrise());
			mViewHolder.motiSunsetTextView.setText(forecast.getSunset());
			mViewHolder.motiConditionsTextView.setText(forecast.getDescString(context));
		}

		return convertView;
	}

	/**
	 * Plain cache of child views; the private constructor means only the enclosing adapter creates
	 * one.
	 */
	public static class ViewHolder {
		TextView motiDayTextView;
		TextView motiDateTextView;
		TextView motiConditionsTextView;
		TextView motiHumidityTextView;
		TextView motiMaxTextView;
		TextView motiMinTextView;
		TextView motiVisibilityTextView;
		TextView motiWindTextView;
		TextView motiSunriseTextView;
		TextView motiSunsetTextView;
		TextView motiChanceOfRainTextView;
		ImageView motiImageView;

		private ViewHolder() {}
	}
}
