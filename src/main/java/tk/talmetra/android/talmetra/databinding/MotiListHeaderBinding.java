/*
 * Holds the views of an inflated moti_list_header layout: a RelativeLayout root holding a nested
 * RelativeLayout, a TextView, three ImageViews and a ViewPager. The inflate overloads create the
 * tree from the layout resource and pass the root to bind, which checks all six children in the
 * order they are declared. The first child not found ends the search with a NullPointerException
 * naming its ID. When all six are found, bind builds an instance that exposes them as final
 * fields, with the root available through getRoot.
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
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.R;

public final class MotiListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container view in the layout, exposed as a RelativeLayout so callers can use it as one.
   */
  @NonNull
  public final RelativeLayout motiCityHeader;

  @NonNull
  public final TextView motiCityTextview;

  @NonNull
  public final ImageView motiDotLeft;

  @NonNull
  public final ImageView motiDotRight;

  /**
   * The pager inside the header; setting its adapter and pages is left to callers.
   */
  @NonNull
  public final ViewPager motiPager;

  @NonNull
  public final ImageView motiSettingsIcon;

  /**
   * Private, so every instance comes from bind with all six views already checked as non-null.
   */
  private MotiListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout motiCityHeader, @NonNull TextView motiCityTextview,
      @NonNull ImageView motiDotLeft, @NonNull ImageView motiDotRight,
      @NonNull ViewPager motiPager, @NonNull ImageView motiSettingsIcon) {
    this.rootView = rootView;
    this.motiCityHeader = motiCityHeader;
    this.motiCityTextview = motiCityTextview;
    this.motiDotLeft = motiDotLeft;
    this.motiDotRight = motiDotRight;
    this.motiPager = motiPager;
    this.motiSettingsIcon = motiSettingsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotiListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotiListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back to bind, and a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.moti_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotiListHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // Before each lookup id takes that view's ID, so a null result leaves the missing ID in
      // place for the error message.
      id = R.id.moti_city_header;
      RelativeLayout motiCityHeader = ViewBindings.findChildViewById(rootView, id);
      if (motiCityHeader == null) {
        break missingId;
      }

      id = R.id.moti_city_textview;
      TextView motiCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiCityTextview == null) {
        break missingId;
      }

      id = R.id.moti_dot_left;
      ImageView motiDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (motiDotLeft == null) {
        break missingId;
      }

      id = R.id.moti_dot_right;
      ImageView motiDotRight = ViewBindings.findChildViewById(rootView, id);
      if (motiDotRight == null) {
        break missingId;
      }

      // The pager lookup runs only after both dots are found, so if a dot and the pager are both
      // absent, the message names the dot.
      id = R.id.moti_pager;
      ViewPager motiPager = ViewBindings.findChildViewById(rootView, id);
      if (motiPager == null) {
        break missingId;
      }

      id = R.id.moti_settings_icon;
      ImageView motiSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (motiSettingsIcon == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a RelativeLayout.
      return new MotiListHeaderBinding((RelativeLayout) rootView, motiCityHeader, motiCityTextview,
          motiDotLeft, motiDotRight, motiPager, motiSettingsIcon);
    }
    // For example, if moti_dot_right is the first view not found, the "package:type/entry" name
    // gives a message ending in ":id/moti_dot_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
