/*
 * Inflates or wraps one TV channel item and resolves its city text, logo image and name text by
 * id, in that order, keeping them as final fields. Creation fails with a NullPointerException that
 * names the first absent view, so a partial layout cannot produce a binding.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/**
 * Binds ballina_tv_item, one channel of the home screen's TV row: logo, name and city. All three
 * views are required.
 */
public final class BallinaTvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields follow their id names alphabetically, so the city comes before the image and the name,
   * matching the lookup order in bind.
   */
  @NonNull
  public final TextView tvRowCityTextview;

  @NonNull
  public final ImageView tvRowImageview;

  @NonNull
  public final TextView tvRowNameTextview;

  /**
   * Arguments follow the field order (city, image, name); the two TextViews share a type, so only
   * their position tells them apart.
   */
  private BallinaTvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRowCityTextview, @NonNull ImageView tvRowImageview,
      @NonNull TextView tvRowNameTextview) {
    this.rootView = rootView;
    this.tvRowCityTextview = tvRowCityTextview;
    this.tvRowImageview = tvRowImageview;
    this.tvRowNameTextview = tvRowNameTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallinaTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallinaTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.ballina_tv_item, parent, false);
    if (attachToParent) {
      // Added after inflating, so inflate returns a binding for the item root and not for the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallinaTvItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // If both the city and the name are missing, the message names tv_row_city_textview, the first
    // one tried.
    missingId: {
      id = R.id.tv_row_city_textview;
      TextView tvRowCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvRowCityTextview == null) {
        break missingId;
      }

      id = R.id.tv_row_imageview;
      ImageView tvRowImageview = ViewBindings.findChildViewById(rootView, id);
      if (tvRowImageview == null) {
        break missingId;
      }

      id = R.id.tv_row_name_textview;
      TextView tvRowNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvRowNameTextview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new BallinaTvItemBinding((RelativeLayout) rootView, tvRowCityTextview, tvRowImageview,
          tvRowNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends on this line, with the id left from the lookup that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
