/*
 * Inflates or wraps the item_bookmark_video layout, giving typed access to a ConstraintLayout
 * root, two image views and two text views below it. The inflate overloads build the view tree and
 * hand it to bind, which checks that each of the four children exists. If one is absent, bind
 * throws a NullPointerException naming it, so the public fields of a returned binding are never
 * null.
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

public final class ItemBookmarkVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibvBookmarkDeleteIcon;

  @NonNull
  public final TextView ibvDateTextview;

  @NonNull
  public final ImageView ibvImageview;

  @NonNull
  public final TextView ibvVideoName;

  private ItemBookmarkVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibvBookmarkDeleteIcon, @NonNull TextView ibvDateTextview,
      @NonNull ImageView ibvImageview, @NonNull TextView ibvVideoName) {
    this.rootView = rootView;
    this.ibvBookmarkDeleteIcon = ibvBookmarkDeleteIcon;
    this.ibvDateTextview = ibvDateTextview;
    this.ibvImageview = ibvImageview;
    this.ibvVideoName = ibvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookmark_video, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, delete icon, date, image, name; if both the date and the name
    // views were absent, the break happens at the date check, so only ibv_date_textview is
    // reported.
    missingId: {
      id = R.id.ibv_bookmark_delete_icon;
      ImageView ibvBookmarkDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibvBookmarkDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ibv_date_textview;
      TextView ibvDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (ibvDateTextview == null) {
        break missingId;
      }

      id = R.id.ibv_imageview;
      ImageView ibvImageview = ViewBindings.findChildViewById(rootView, id);
      if (ibvImageview == null) {
        break missingId;
      }

      id = R.id.ibv_video_name;
      TextView ibvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (ibvVideoName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemBookmarkVideoBinding((ConstraintLayout) rootView, ibvBookmarkDeleteIcon,
          ibvDateTextview, ibvImageview, ibvVideoName);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
