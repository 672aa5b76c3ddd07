/*
 * Holds the views of an inflated moti_list_header_first layout: a RelativeLayout root with one
 * ImageView and six TextViews. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind checks the seven children one at a time in field order, date first
 * and temp last. It stops at the first child it cannot find and throws a NullPointerException
 * naming that ID. When all are found, it passes them to the private constructor, so an instance
 * never holds a null view. The root is reachable through getRoot and the children through public
 * final fields.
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

public final class MotiListHeaderFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor and cannot be reassigned, so one
   * instance stays tied to one inflated layout.
   */
  @NonNull
  public final TextView motiHeaderDateTextview;

  @NonNull
  public final TextView motiHeaderDayTextview;

  @NonNull
  public final TextView motiHeaderDescTextview;

  @NonNull
  public final ImageView motiHeaderImageview;

  @NonNull
  public final TextView motiHeaderMaxtempTextview;

  @NonNull
  public final TextView motiHeaderMintempTextview;

  @NonNull
  public final TextView motiHeaderTempTextview;

  /**
   * Private, so instances come only from bind; the argument order matches the lookup order in
   * bind.
   */
  private MotiListHeaderFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView motiHeaderDateTextview, @NonNull TextView motiHeaderDayTextview,
      @NonNull TextView motiHeaderDescTextview, @NonNull ImageView motiHeaderImageview,
      @NonNull TextView motiHeaderMaxtempTextview, @NonNull TextView motiHeaderMintempTextview,
      @NonNull TextView motiHeaderTempTextview) {
    this.rootView = rootView;
    this.motiHeaderDateTextview = motiHeaderDateTextview;
    this.motiHeaderDayTextview = motiHeaderDayTextview;
    this.motiHeaderDescTextview = motiHeaderDescTextview;
    this.motiHeaderImageview = motiHeaderImageview;
    this.motiHeaderMaxtempTextview = motiHeaderMaxtempTextview;
    this.motiHeaderMintempTextview = motiHeaderMintempTextview;
    this.motiHeaderTempTextview = motiHeaderTempTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotiListHeaderFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotiListHeaderFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.moti_list_header_first, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotiListHeaderFirstBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when one returns null, the ID that failed is
      // still in it.
      id = R.id.moti_header_date_textview;
      TextView motiHeaderDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderDateTextview == null) {
        break missingId;
      }

      id = R.id.moti_header_day_textview;
      TextView motiHeaderDayTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderDayTextview == null) {
        break missingId;
      }

      id = R.id.moti_header_desc_textview;
      TextView motiHeaderDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderDescTextview == null) {
        break missingId;
      }

      // Lookups run in order, so with both the image view and the temp view missing, the error
      // names moti_header_imageview because it is reached first.
      id = R.id.moti_header_imageview;
      ImageView motiHeaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderImageview == null) {
        break missingId;
      }

      id = R.id.moti_header_maxtemp_textview;
      TextView motiHeaderMaxtempTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderMaxtempTextview == null) {
        break missingId;
      }

      id = R.id.moti_header_mintemp_textview;
      TextView motiHeaderMintempTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderMintempTextview == null) {
        break missingId;
      }

      id = R.id.moti_header_temp_textview;
      TextView motiHeaderTempTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderTempTextview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout still
      // fails with a ClassCastException.
      return new MotiListHeaderFirstBinding((RelativeLayout) rootView, motiHeaderDateTextview,
          motiHeaderDayTextview, motiHeaderDescTextview, motiHeaderImageview,
          motiHeaderMaxtempTextview, motiHeaderMintempTextview, motiHeaderTempTextview);
    }
    // If only moti_header_temp_textview is absent, the other six lookups pass and the message ends
    // with ":id/moti_header_temp_textview" in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
