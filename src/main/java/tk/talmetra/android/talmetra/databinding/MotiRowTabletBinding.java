/*
 * Binds the moti_row_tablet layout to typed references for its twenty-one inner views, so callers
 * can fill them without their own id lookups. Each inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up every required child by id in a fixed
 * order, then hands all of them to the private constructor. The first absent child stops binding
 * with a NullPointerException that names its id, so an instance only exists when every field is
 * filled. The binding holds no other state, and the views stay in the tree under getRoot.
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

public final class MotiRowTabletBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is final and set once, only after bind has found that view under the root.
   */
  @NonNull
  public final TextView motiChanceofrainTextview;

  @NonNull
  public final TextView motiDateTextview;

  @NonNull
  public final TextView motiDayTextview;

  @NonNull
  public final TextView motiDescTextview;

  /**
   * The fields with the header prefix are separate views from the similarly named fields without
   * it, such as motiHumidityTextview, and each is found by its own id.
   */
  @NonNull
  public final TextView motiHeaderChanceofrainTv;

  @NonNull
  public final TextView motiHeaderHumidityTv;

  /**
   * This is a RelativeLayout container rather than a TextView. In bind, a view of another class
   * under this id fails on assignment with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout motiHeaderImageholder;

  @NonNull
  public final TextView motiHeaderSunriseTv;

  @NonNull
  public final TextView motiHeaderSunsetTextview;

  @NonNull
  public final TextView motiHeaderVisibilityTv;

  @NonNull
  public final TextView motiHeaderWindTv;

  @NonNull
  public final TextView motiHumidityTextview;

  /**
   * The only ImageView in the binding; every other child except motiHeaderImageholder is a
   * TextView.
   */
  @NonNull
  public final ImageView motiImageview;

  @NonNull
  public final TextView motiMaxTextview;

  @NonNull
  public final TextView motiMaxtempTextTextview;

  @NonNull
  public final TextView motiMinTextview;

  @NonNull
  public final TextView motiMintempTextTextview;

  @NonNull
  public final TextView motiSunriseTextview;

  @NonNull
  public final TextView motiSunsetTextview;

  @NonNull
  public final TextView motiVisibilityTextview;

  @NonNull
  public final TextView motiWindTextview;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees no field
   * is null.
   */
  private MotiRowTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView motiChanceofrainTextview, @NonNull TextView motiDateTextview,
      @NonNull TextView motiDayTextview, @NonNull TextView motiDescTextview,
      @NonNull TextView motiHeaderChanceofrainTv, @NonNull TextView motiHeaderHumidityTv,
      @NonNull RelativeLayout motiHeaderImageholder, @NonNull TextView motiHeaderSunriseTv,
      @NonNull TextView motiHeaderSunsetTextview, @NonNull TextView motiHeaderVisibilityTv,
      @NonNull TextView motiHeaderWindTv, @NonNull TextView motiHumidityTextview,
      @NonNull ImageView motiImageview, @NonNull TextView motiMaxTextview,
      @NonNull TextView motiMaxtempTextTextview, @NonNull TextView motiMinTextview,
      @NonNull TextView motiMintempTextTextview, @NonNull TextView motiSunriseTextview,
      @NonNull TextView motiSunsetTextview, @NonNull TextView motiVisibilityTextview,
      @NonNull TextView motiWindTextview) {
    // Plain assignments in parameter order. The argument list in bind's return must follow this
    // same order, because most parameters are TextViews and a swapped pair would still compile.
    this.rootView = rootView;
    this.motiChanceofrainTextview = motiChanceofrainTextview;
    this.motiDateTextview = motiDateTextview;
    this.motiDayTextview = motiDayTextview;
    this.motiDescTextview = motiDescTextview;
    this.motiHeaderChanceofrainTv = motiHeaderChanceofrainTv;
    this.motiHeaderHumidityTv = motiHeaderHumidityTv;
    this.motiHeaderImageholder = motiHeaderImageholder;
    this.motiHeaderSunriseTv = motiHeaderSunriseTv;
    this.motiHeaderSunsetTextview = motiHeaderSunsetTextview;
    this.motiHeaderVisibilityTv = motiHeaderVisibilityTv;
    this.motiHeaderWindTv = motiHeaderWindTv;
    this.motiHumidityTextview = motiHumidityTextview;
    this.motiImageview = motiImageview;
    this.motiMaxTextview = motiMaxTextview;
    this.motiMaxtempTextTextview = motiMaxtempTextTextview;
    this.motiMinTextview = motiMinTextview;
    this.motiMintempTextTextview = motiMintempTextTextview;
    this.motiSunriseTextview = motiSunriseTextview;
    this.motiSunsetTextview = motiSunsetTextview;
    this.motiVisibilityTextview = motiVisibilityTextview;
    this.motiWindTextview = motiWindTextview;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root element's layout attributes are not resolved against any parent,
   * and the returned view is detached until a caller adds it.
   */
  @NonNull
  public static MotiRowTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds. Passing parent with attach set to false lets the inflater build
   * layout params for that parent without adding the view, and addView attaches it separately when
   * asked. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static MotiRowTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because an attached inflate returns the
    // parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.moti_row_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. The lookups search the views below
   * rootView, and the cast at the end requires rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static MotiRowTabletBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return to one shared error path,
    // with id always holding the id of the last lookup attempted.
    missingId: {
      // Lookup order decides which id is reported when several are absent. If only
      // moti_date_textview and moti_wind_textview were missing, the break at the date check fires
      // first and the wind lookup never runs.
      id = R.id.moti_chanceofrain_textview;
      TextView motiChanceofrainTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiChanceofrainTextview == null) {
        break missingId;
      }

      id = R.id.moti_date_textview;
      TextView motiDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiDateTextview == null) {
        break missingId;
      }

      id = R.id.moti_day_textview;
      TextView motiDayTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiDayTextview == null) {
        break missingId;
      }

      id = R.id.moti_desc_textview;
      TextView motiDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiDescTextview == null) {
        break missingId;
      }

      id = R.id.moti_header_chanceofrain_tv;
      TextView motiHeaderChanceofrainTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderChanceofrainTv == null) {
        break missingId;
      }

      id = R.id.moti_header_humidity_tv;
      TextView motiHeaderHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderHumidityTv == null) {
        break missingId;
      }

      id = R.id.moti_header_imageholder;
      // Every typed lookup works like this one: a view found under the id but of the wrong class
      // fails here with a ClassCastException rather than taking the break.
      RelativeLayout motiHeaderImageholder = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderImageholder == null) {
        break missingId;
      }

      id = R.id.moti_header_sunrise_tv;
      TextView motiHeaderSunriseTv = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderSunriseTv == null) {
        break missingId;
      }

      id = R.id.moti_header_sunset_textview;
      TextView motiHeaderSunsetTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHeaderSunsetTextview == null) {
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

      id = R.id.moti_humidity_textview;
      TextView motiHumidityTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiHumidityTextview == null) {
        break missingId;
      }

      id = R.id.moti_imageview;
      ImageView motiImageview = ViewBindings.findChildViewById(rootView, id);
      if (motiImageview == null) {
        break missingId;
      }

      id = R.id.moti_max_textview;
      TextView motiMaxTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiMaxTextview == null) {
        break missingId;
      }

      id = R.id.moti_maxtemp_text_textview;
      TextView motiMaxtempTextTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiMaxtempTextTextview == null) {
        break missingId;
      }

      id = R.id.moti_min_textview;
      TextView motiMinTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiMinTextview == null) {
        break missingId;
      }

      id = R.id.moti_mintemp_text_textview;
      TextView motiMintempTextTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiMintempTextTextview == null) {
        break missingId;
      }

      id = R.id.moti_sunrise_textview;
      TextView motiSunriseTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiSunriseTextview == null) {
        break missingId;
      }

      id = R.id.moti_sunset_textview;
      TextView motiSunsetTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiSunsetTextview == null) {
        break missingId;
      }

      id = R.id.moti_visibility_textview;
      TextView motiVisibilityTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiVisibilityTextview == null) {
        break missingId;
      }

      id = R.id.moti_wind_textview;
      TextView motiWindTextview = ViewBindings.findChildViewById(rootView, id);
      if (motiWindTextview == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. The cast throws
      // ClassCastException if the root is some other view class.
      return new MotiRowTabletBinding((RelativeLayout) rootView, motiChanceofrainTextview,
          motiDateTextview, motiDayTextview, motiDescTextview, motiHeaderChanceofrainTv,
          motiHeaderHumidityTv, motiHeaderImageholder, motiHeaderSunriseTv,
          motiHeaderSunsetTextview, motiHeaderVisibilityTv, motiHeaderWindTv, motiHumidityTextview,
          motiImageview, motiMaxTextview, motiMaxtempTextTextview, motiMinTextview,
          motiMintempTextTextview, motiSunriseTextview, motiSunsetTextview, motiVisibilityTextview,
          motiWindTextview);
    }
    // Reached only through a break, so id is the first missing one. getResourceName gives the full
    // package:type/entry name, ending for example in id/moti_date_textview, and that name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so a tree that lacks any one
    // of these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
