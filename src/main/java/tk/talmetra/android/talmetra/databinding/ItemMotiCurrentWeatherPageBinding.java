/*
 * Inflates or wraps the item_moti_current_weather_page layout: a ConstraintLayout root with two
 * text views and an image view. Each inflate overload passes its view tree to bind, which looks up
 * the three children by id in turn and stops at the first one absent. A returned binding therefore
 * holds every view, while a layout lacking one fails at once with a NullPointerException naming
 * that id.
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

public final class ItemMotiCurrentWeatherPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imcwpCurrentTempTextView;

  @NonNull
  public final ImageView imcwpCurrentWeatherImageView;

  @NonNull
  public final TextView imcwpFeelingTextView;

  private ItemMotiCurrentWeatherPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imcwpCurrentTempTextView,
      @NonNull ImageView imcwpCurrentWeatherImageView, @NonNull TextView imcwpFeelingTextView) {
    this.rootView = rootView;
    this.imcwpCurrentTempTextView = imcwpCurrentTempTextView;
    this.imcwpCurrentWeatherImageView = imcwpCurrentWeatherImageView;
    this.imcwpFeelingTextView = imcwpFeelingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiCurrentWeatherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiCurrentWeatherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as is, not the parent; attaching is done afterward only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moti_current_weather_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiCurrentWeatherPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These three imcwp id names are also looked up by ItemMotiCurrentWeatherTabletBinding, so
      // both layouts expose the current temperature, weather image and feeling views under the
      // same names.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ItemMotiCurrentWeatherPageBinding((ConstraintLayout) rootView,
          imcwpCurrentTempTextView, imcwpCurrentWeatherImageView, imcwpFeelingTextView);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before
    // searching and the block is left right after a failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
