/*
 * Holds typed references to the views of the tv_row layout: a RelativeLayout root with two
 * TextViews and one ImageView. Both inflate overloads end in bind, which looks up every required
 * child by id and throws if one is absent. As a result, a constructed instance has all three child
 * fields set.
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

public final class TvRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRowCityTextview;

  @NonNull
  public final ImageView tvRowImageview;

  @NonNull
  public final TextView tvRowNameTextview;

  private TvRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRowCityTextview,
      @NonNull ImageView tvRowImageview, @NonNull TextView tvRowNameTextview) {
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
  public static TvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new row, and bind would then search the wrong view. The
    // parent is still passed so the row's layout params are resolved against it. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id names the first missing view.
    // For example, if the city text is found but tv_row_imageview is not, the message ends in
    // id/tv_row_imageview.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TvRowBinding((RelativeLayout) rootView, tvRowCityTextview, tvRowImageview,
          tvRowNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
