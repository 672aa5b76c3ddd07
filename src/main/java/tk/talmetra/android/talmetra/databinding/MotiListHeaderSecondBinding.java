/*
 * Wraps an inflated moti_list_header_second layout whose root is a ConstraintLayout holding five
 * TextViews. The inflate overloads build the tree from the layout resource and pass the root to
 * bind. bind looks up the five views by ID in declaration order: humidity, sunrise, sunset,
 * visibility and wind. It throws a NullPointerException naming the first ID it cannot find, so an
 * instance exists only when all five views are present.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/**
 * The second part of the weather information. The sunset, sunrise, wind, visibility and the
 * humidity.
 */
public final class MotiListHeaderSecondBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so instances come only from bind once each view has been found.
   */
  private MotiListHeaderSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView motiHeaderHumidityTv, @NonNull TextView motiHeaderSunriseTv,
      @NonNull TextView motiHeaderSunsetTv, @NonNull TextView motiHeaderVisibilityTv,
      @NonNull TextView motiHeaderWindTv) {
    this.rootView = rootView;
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
  public static MotiListHeaderSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is neither given a container's layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotiListHeaderSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, which bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.moti_list_header_second, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotiListHeaderSecondBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first records its ID in id, which is what the error below reads when a lookup
      // returns null.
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new MotiListHeaderSecondBinding((ConstraintLayout) rootView, motiHeaderHumidityTv,
          motiHeaderSunriseTv, motiHeaderSunsetTv, motiHeaderVisibilityTv, motiHeaderWindTv);
    }
    // If only the wind view is absent, the four earlier lookups pass and the message ends with
    // ":id/moti_header_wind_tv" in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
