/*
 * Binds one day's row of the phone forecast list and lets a tap on the row expand or collapse
 * extra details. bind fills the texts and icon from the forecast and resets the row to collapsed.
 * The arrow's selected state is the only record of whether the row is open, and each tap flips it,
 * shows or hides the info group, and rotates the arrow between 0° and 180°.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.ItemMotiRowBinding;
import tk.talmetra.android.talmetra.models.MotiRowItem;

public class MotiRowViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiRowViewHolder_ViewBinding) names them.
    TextView dayOfWeek, date, maxTemp, minTemp, chanceOfRain, sunrise, sunset, wind, humidity;
    ImageView weatherImage, arrow;
    Group infoGroup;

    private final ItemMotiRowBinding binding;
    /**
     * Arrow angle in degrees when the row is collapsed.
     */
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * Arrow angle in degrees when the row is expanded, a half turn from the collapsed angle.
     */
    private static final float ROTATED_POSITION = 180f;

    public MotiRowViewHolder(ItemMotiRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MotiRowItem motiRowItem) {
        // When the forecast is null nothing here runs, so the row's views and click listener stay
        // as they were.
        if (motiRowItem.getForecast() != null) {
            binding.imrDayOfWeekTextView.setText(motiRowItem.getForecast().getWeekdayString(itemView.getContext()));
            binding.imrDateTextView.setText(motiRowItem.getForecast().getShortDateString(itemView.getContext()));
            binding.imrWeatherIconImageView.setImageDrawable(CommonUtils.getAndroidDrawable(motiRowItem.getForecast()
                    .getIconName(), itemView.getContext()));
            // Example: a maximum of 28 becomes "28°".
            String maxTempTitle = motiRowItem.getForecast().getMaxTemperature() + "°";
            binding.imrMaxTempTextView.setText(maxTempTitle);
            String minTempTitle = motiRowItem.getForecast().getMinTemperature() + "°";
            binding.imrMinTempTextView.setText(minTempTitle);
            binding.imrChanceOfRainTextView.setText(motiRowItem.getForecast().getChanceOfRainString());
            binding.imrSunriseTimeTextView.setText(motiRowItem.getForecast().getSunrise());
            binding.imrSunsetTimeTextView.setText(motiRowItem.getForecast().getSunset());
            binding.imrWindValueTextView.setText(motiRowItem.getForecast().getWindString(itemView.getContext()));
            binding.imrHumidityValueTextView.setText(motiRowItem.getForecast().getHumidityString());
            // Selected here means collapsed, with the arrow at 0°. Bind hides the extra info group
            // and resets the arrow, so a recycled row starts collapsed.
            binding.imrMoreArrowImageView.setSelected(true);
            // Clearing the animation drops the rotation kept by setFillAfter, so the arrow is
            // drawn at its unrotated angle again.
            binding.imrMoreArrowImageView.clearAnimation();
            binding.imrAdditionalInfoGroup.setVisibility(View.GONE);
            // The whole row, not only the arrow, toggles the details.
            itemView.setOnClickListener(v -> handleMoreArrowClick(this, v));
        }
    }

    /**
     * The arrow's selected state decides the direction. Selected (collapsed) expands and turns the
     * arrow 0° to 180°; unselected collapses and turns it 180° back to 0°.
     */
    private static void handleMoreArrowClick(MotiRowViewHolder rowViewHolder, View v) {
        if (rowViewHolder.binding.imrMoreArrowImageView.isSelected()) {
            rowViewHolder.binding.imrMoreArrowImageView.setSelected(false);
            rowViewHolder.binding.imrAdditionalInfoGroup.setVisibility(View.VISIBLE);
            rowViewHolder.rotate(rowViewHolder.binding.imrMoreArrowImageView, INITIAL_POSITION, ROTATED_POSITION);
        } else {
            rowViewHolder.binding.imrMoreArrowImageView.setSelected(true);
            rowViewHolder.binding.imrAdditionalInfoGroup.setVisibility(View.GONE);
            rowViewHolder.rotate(rowViewHolder.binding.imrMoreArrowImageView, ROTATED_POSITION, INITIAL_POSITION);
        }
    }

    private void rotate(ImageView view, float fromValue, float toValue) {
        // The pivot at 0.5 of the view's own width and height rotates the arrow about its center.
        final Animation animation = new RotateAnimation(fromValue, toValue,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Duration in milliseconds.
        animation.setDuration(200);
        // A RotateAnimation only transforms the drawing and does not change the view's rotation
        // property, so fillAfter keeps the final angle visible once the animation ends.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

}
