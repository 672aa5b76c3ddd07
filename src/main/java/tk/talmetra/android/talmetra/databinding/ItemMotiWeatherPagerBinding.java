/*
 * Holds typed references to the views of the item_moti_weather_pager layout: a ConstraintLayout
 * root, two dot ImageViews and a ViewPager. Both inflate overloads end in bind. bind looks each
 * child up by id in a fixed order and builds the holder only when all three are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.R;

public final class ItemMotiWeatherPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imwpLeftDotImageView;

  @NonNull
  public final ImageView imwpRightDotImageView;

  @NonNull
  public final ViewPager imwpWeatherViewPager;

  private ItemMotiWeatherPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imwpLeftDotImageView, @NonNull ImageView imwpRightDotImageView,
      @NonNull ViewPager imwpWeatherViewPager) {
    this.rootView = rootView;
    this.imwpLeftDotImageView = imwpLeftDotImageView;
    this.imwpRightDotImageView = imwpRightDotImageView;
    this.imwpWeatherViewPager = imwpWeatherViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiWeatherPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no parent layout params are applied to the root and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiWeatherPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_moti_weather_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiWeatherPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still set to the missing view. For example, if the right dot is absent, id equals
    // R.id.imwpRightDotImageView when the break happens and the ViewPager is never looked up.
    missingId: {
      id = R.id.imwpLeftDotImageView;
      ImageView imwpLeftDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (imwpLeftDotImageView == null) {
        break missingId;
      }

      id = R.id.imwpRightDotImageView;
      ImageView imwpRightDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (imwpRightDotImageView == null) {
        break missingId;
      }

      id = R.id.imwpWeatherViewPager;
      ViewPager imwpWeatherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imwpWeatherViewPager == null) {
        break missingId;
      }

      return new ItemMotiWeatherPagerBinding((ConstraintLayout) rootView, imwpLeftDotImageView,
          imwpRightDotImageView, imwpWeatherViewPager);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
