/*
 * Wraps the radio_row layout, a RelativeLayout root that holds back and front containers,
 * headphone image, text and container views, a promoted label, a delete label, city and name
 * labels, an image and a PlayIndicator. Both inflate overloads inflate the row without attaching
 * and then pass the new root to bind. bind resolves eleven child ids in one fixed order, storing
 * each id before its lookup so that a failure names the right resource. The object is built only
 * when every lookup succeeds, so each public field is non-null, and any lookup that finds nothing
 * stops binding with a NullPointerException instead of returning a partial binding.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.AutofitTextView;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ConstraintLayout front;

  @NonNull
  public final ImageView radioHeadphoneImageview;

  @NonNull
  public final AutofitTextView radioHeadphoneTextview;

  @NonNull
  public final LinearLayout radioHeadphoneView;

  @NonNull
  public final TextView radioPromotedText;

  @NonNull
  public final TextView radioRowCityTextview;

  @NonNull
  public final TextView radioRowDelete;

  @NonNull
  public final ImageView radioRowImageview;

  @NonNull
  public final TextView radioRowNameTextview;

  @NonNull
  public final PlayIndicator radioRowPlayIndicator;

  /**
   * Private; only bind calls it, and only after all eleven lookups have returned views.
   */
  private RadioRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull ConstraintLayout front, @NonNull ImageView radioHeadphoneImageview,
      @NonNull AutofitTextView radioHeadphoneTextview, @NonNull LinearLayout radioHeadphoneView,
      @NonNull TextView radioPromotedText, @NonNull TextView radioRowCityTextview,
      @NonNull TextView radioRowDelete, @NonNull ImageView radioRowImageview,
      @NonNull TextView radioRowNameTextview, @NonNull PlayIndicator radioRowPlayIndicator) {
    this.rootView = rootView;
    this.back = back;
    this.front = front;
    this.radioHeadphoneImageview = radioHeadphoneImageview;
    this.radioHeadphoneTextview = radioHeadphoneTextview;
    this.radioHeadphoneView = radioHeadphoneView;
    this.radioPromotedText = radioPromotedText;
    this.radioRowCityTextview = radioRowCityTextview;
    this.radioRowDelete = radioRowDelete;
    this.radioRowImageview = radioRowImageview;
    this.radioRowNameTextview = radioRowNameTextview;
    this.radioRowPlayIndicator = radioRowPlayIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated row stays the root passed to bind; attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.radio_row, parent, false);
    // A true flag with a null parent throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: a null result breaks out with id
    // naming that view, and with several absent only the first in this order, starting with back,
    // is reported.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.front;
      // The lookup is typed by this declaration, so a view with this id that is not a
      // ConstraintLayout throws a ClassCastException rather than breaking out; the same holds for
      // each typed lookup below.
      ConstraintLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.radio_headphone_imageview;
      ImageView radioHeadphoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (radioHeadphoneImageview == null) {
        break missingId;
      }

      id = R.id.radio_headphone_textview;
      // Needs the project's AutofitTextView type; a plain TextView under this id fails with a
      // ClassCastException.
      AutofitTextView radioHeadphoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (radioHeadphoneTextview == null) {
        break missingId;
      }

      id = R.id.radio_headphone_view;
      LinearLayout radioHeadphoneView = ViewBindings.findChildViewById(rootView, id);
      if (radioHeadphoneView == null) {
        break missingId;
      }

      id = R.id.radio_promoted_text;
      TextView radioPromotedText = ViewBindings.findChildViewById(rootView, id);
      if (radioPromotedText == null) {
        break missingId;
      }

      id = R.id.radio_row_city_textview;
      TextView radioRowCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (radioRowCityTextview == null) {
        break missingId;
      }

      id = R.id.radio_row_delete;
      TextView radioRowDelete = ViewBindings.findChildViewById(rootView, id);
      if (radioRowDelete == null) {
        break missingId;
      }

      id = R.id.radio_row_imageview;
      ImageView radioRowImageview = ViewBindings.findChildViewById(rootView, id);
      if (radioRowImageview == null) {
        break missingId;
      }

      id = R.id.radio_row_name_textview;
      TextView radioRowNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (radioRowNameTextview == null) {
        break missingId;
      }

      id = R.id.radio_row_play_indicator;
      // Needs the PlayIndicator type, whose own views are bound by PlayIndicatorBinding.
      PlayIndicator radioRowPlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (radioRowPlayIndicator == null) {
        break missingId;
      }

      // bind also throws a ClassCastException here if the supplied root is not a RelativeLayout,
      // even after all children were found.
      return new RadioRowBinding((RelativeLayout) rootView, back, front, radioHeadphoneImageview,
          radioHeadphoneTextview, radioHeadphoneView, radioPromotedText, radioRowCityTextview,
          radioRowDelete, radioRowImageview, radioRowNameTextview, radioRowPlayIndicator);
    }
    // Runs only after a break; the message carries the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
