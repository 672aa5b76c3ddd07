/*
 * Inflates or wraps the item_moti_current_weather_tablet layout, a ConstraintLayout root holding
 * an image view and seven text views. It reuses the three imcwp id names of
 * ItemMotiCurrentWeatherPageBinding and adds five moti_header views. Both inflate overloads funnel
 * into bind, which finds the eight children by id in a fixed order. Bind returns a binding only
 * when all eight exist and otherwise throws a NullPointerException that names the first absent id.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemMotiCurrentWeatherTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imcwpCurrentTempTextView;

  @NonNull
  public final ImageView imcwpCurrentWeatherImageView;

  @NonNull
  public final TextView imcwpFeelingTextView;

  @NonNull
  public final TextView motiHeaderHumidityTv;

  @NonNull
  public final TextView motiHeaderSunriseTv;

  @NonNull
  public final TextView motiHeaderSunsetTv;

  @NonNull
  public final TextView motiHeaderVisibilityTv;

  @NonNull
  public final TextView motiHeaderWindTv;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ItemMotiCurrentWeatherTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imcwpCurrentTempTextView,
      @NonNull ImageView imcwpCurrentWeatherImageView, @NonNull TextView imcwpFeelingTextView,
      @NonNull TextView motiHeaderHumidityTv, @NonNull TextView motiHeaderSunriseTv,
      @NonNull TextView motiHeaderSunsetTv, @NonNull TextView motiHeaderVisibilityTv,
      @NonNull TextView motiHeaderWindTv) {
    this.rootView = rootView;
    this.imcwpCurrentTempTextView = imcwpCurrentTempTextView;
    this.imcwpCurrentWeatherImageView = imcwpCurrentWeatherImageView;
    this.imcwpFeelingTextView = imcwpFeelingTextView;
    this.motiHeaderHumidityTv = motiHeaderHumidityTv;
    this.motiHeaderSunriseTv = motiHeaderSunriseTv;
    this.motiHeaderSunsetTv = motiHeaderSunsetTv;
    this.motiHeaderVisibilityTv = motiHeaderVisibilityTv;
    this.motiHeaderWindTv = motiHeaderWindTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiCurrentWeatherTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiCurrentWeatherTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs; passing true
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_moti_current_weather_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiCurrentWeatherTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first three lookups share their ids with the page layout, so an id present in one
      // layout and absent in the other fails only for the layout that lacks it.
      id = R.id.imcwpCurrentTempTextView;
      TextView imcwpCurrentTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imcwpCurrentTempTextView == null) {
        break missingId;
      }

      id = R.id.imcwpCurrentWeatherImageView;
      ImageView imcwpCurrentWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (imcwpCurrentWeatherImageView == null) {
        break missingId;
      }

      id = R.id.imcwpFeelingTextView;
      TextView imcwpFeelingTextView = ViewBindings.findChildViewById(rootView, id);
      if (imcwpFeelingTextView == null) {
        break missingId;
      }

      // The five header text views are checked after the imcwp views, so when an imcwp view and a
      // header view are both absent, the error reports the imcwp id.
      id = R.id.moti_header_humidity_tv;
      TextView motiHeaderHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderHumidityTv == null) {
        break missingId;
      }

      id = R.id.moti_header_sunrise_tv;
      TextView motiHeaderSunriseTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderSunriseTv == null) {
        break missingId;
      }

      id = R.id.moti_header_sunset_tv;
      TextView motiHeaderSunsetTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderSunsetTv == null) {
        break missingId;
      }

      id = R.id.moti_header_visibility_tv;
      TextView motiHeaderVisibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderVisibilityTv == null) {
        break missingId;
      }

      id = R.id.moti_header_wind_tv;
      TextView motiHeaderWindTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderWindTv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMotiCurrentWeatherTabletBinding((ConstraintLayout) rootView,
          imcwpCurrentTempTextView, imcwpCurrentWeatherImageView, imcwpFeelingTextView,
          motiHeaderHumidityTv, motiHeaderSunriseTv, motiHeaderSunsetTv, motiHeaderVisibilityTv,
          motiHeaderWindTv);
    }
    // For example, if every view but moti_header_wind_tv is present, id was last set to that
    // view's id before the break, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
