/*
 * Inflates or wraps the item_moti_row layout, whose root is a CardView holding eighteen required
 * views: a ConstraintLayout Barrier and Group, three image views and thirteen text views. Both
 * inflate overloads funnel into bind, which finds each view by id in the order the fields are
 * declared and stops at the first one absent. Bind then throws a NullPointerException naming that
 * id, so a returned binding never holds a null field. The root is a CardView rather than a
 * ConstraintLayout, so the Barrier and Group must sit in a layout nested inside the card for
 * findChildViewById to reach them.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemMotiRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier is a helper view positioned from the edges of the views it
   * references, used only as a constraint anchor and drawing nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references
   * in the layout, so showing or hiding the extra details is one call on this field rather than
   * one per view.
   */
  @NonNull
  public final Group imrAdditionalInfoGroup;

  @NonNull
  public final TextView imrChanceOfRainTextView;

  @NonNull
  public final TextView imrDateTextView;

  @NonNull
  public final TextView imrDayOfWeekTextView;

  @NonNull
  public final TextView imrHumidityHeaderTextView;

  @NonNull
  public final TextView imrHumidityValueTextView;

  @NonNull
  public final TextView imrMaxHeader;

  @NonNull
  public final TextView imrMaxTempTextView;

  @NonNull
  public final TextView imrMinTempTextView;

  @NonNull
  public final ImageView imrMoreArrowImageView;

  @NonNull
  public final TextView imrSunriseHeaderTextView;

  @NonNull
  public final TextView imrSunriseTimeTextView;

  @NonNull
  public final TextView imrSunsetHeaderTextView;

  @NonNull
  public final TextView imrSunsetTimeTextView;

  @NonNull
  public final ImageView imrWeatherIconImageView;

  @NonNull
  public final TextView imrWindHeaderTextView;

  @NonNull
  public final TextView imrWindValueTextView;

  /**
   * Private, so instances come only from bind; the argument order matches the lookup order in
   * bind.
   */
  private ItemMotiRowBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Group imrAdditionalInfoGroup, @NonNull TextView imrChanceOfRainTextView,
      @NonNull TextView imrDateTextView, @NonNull TextView imrDayOfWeekTextView,
      @NonNull TextView imrHumidityHeaderTextView, @NonNull TextView imrHumidityValueTextView,
      @NonNull TextView imrMaxHeader, @NonNull TextView imrMaxTempTextView,
      @NonNull TextView imrMinTempTextView, @NonNull ImageView imrMoreArrowImageView,
      @NonNull TextView imrSunriseHeaderTextView, @NonNull TextView imrSunriseTimeTextView,
      @NonNull TextView imrSunsetHeaderTextView, @NonNull TextView imrSunsetTimeTextView,
      @NonNull ImageView imrWeatherIconImageView, @NonNull TextView imrWindHeaderTextView,
      @NonNull TextView imrWindValueTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imrAdditionalInfoGroup = imrAdditionalInfoGroup;
    this.imrChanceOfRainTextView = imrChanceOfRainTextView;
    this.imrDateTextView = imrDateTextView;
    this.imrDayOfWeekTextView = imrDayOfWeekTextView;
    this.imrHumidityHeaderTextView = imrHumidityHeaderTextView;
    this.imrHumidityValueTextView = imrHumidityValueTextView;
    this.imrMaxHeader = imrMaxHeader;
    this.imrMaxTempTextView = imrMaxTempTextView;
    this.imrMinTempTextView = imrMinTempTextView;
    this.imrMoreArrowImageView = imrMoreArrowImageView;
    this.imrSunriseHeaderTextView = imrSunriseHeaderTextView;
    this.imrSunriseTimeTextView = imrSunriseTimeTextView;
    this.imrSunsetHeaderTextView = imrSunsetHeaderTextView;
    this.imrSunsetTimeTextView = imrSunsetTimeTextView;
    this.imrWeatherIconImageView = imrWeatherIconImageView;
    this.imrWindHeaderTextView = imrWindHeaderTextView;
    this.imrWindValueTextView = imrWindValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returned as CardView, so callers can use card methods on the row without casting.
    return rootView;
  }

  @NonNull
  public static ItemMotiRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root, not the parent; a given parent
    // lends layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_moti_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Helpers are looked up first, so a row lacking both the barrier and a text view reports
      // barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imrAdditionalInfoGroup;
      // Group is found like any other view because it is a View subclass kept in the layout tree,
      // even though it draws nothing.
      Group imrAdditionalInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imrAdditionalInfoGroup == null) {
        break missingId;
      }

      id = R.id.imrChanceOfRainTextView;
      TextView imrChanceOfRainTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrChanceOfRainTextView == null) {
        break missingId;
      }

      id = R.id.imrDateTextView;
      TextView imrDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrDateTextView == null) {
        break missingId;
      }

      id = R.id.imrDayOfWeekTextView;
      TextView imrDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.imrHumidityHeaderTextView;
      TextView imrHumidityHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrHumidityHeaderTextView == null) {
        break missingId;
      }

      id = R.id.imrHumidityValueTextView;
      TextView imrHumidityValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrHumidityValueTextView == null) {
        break missingId;
      }

      // imrMaxHeader is the only header field without a TextView suffix; the field takes the id
      // name as is.
      id = R.id.imrMaxHeader;
      TextView imrMaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (imrMaxHeader == null) {
        break missingId;
      }

      id = R.id.imrMaxTempTextView;
      TextView imrMaxTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrMaxTempTextView == null) {
        break missingId;
      }

      id = R.id.imrMinTempTextView;
      TextView imrMinTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrMinTempTextView == null) {
        break missingId;
      }

      // The more-arrow and weather-icon lookups are the only two ImageView results in this block;
      // findChildViewById returns whatever type the assignment asks for, so a wrong view type
      // there shows up as ClassCastException rather than null.
      id = R.id.imrMoreArrowImageView;
      ImageView imrMoreArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (imrMoreArrowImageView == null) {
        break missingId;
      }

      id = R.id.imrSunriseHeaderTextView;
      TextView imrSunriseHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrSunriseHeaderTextView == null) {
        break missingId;
      }

      id = R.id.imrSunriseTimeTextView;
      TextView imrSunriseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrSunriseTimeTextView == null) {
        break missingId;
      }

      id = R.id.imrSunsetHeaderTextView;
      TextView imrSunsetHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrSunsetHeaderTextView == null) {
        break missingId;
      }

      id = R.id.imrSunsetTimeTextView;
      TextView imrSunsetTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrSunsetTimeTextView == null) {
        break missingId;
      }

      // For example, if the weather icon and the wind value are both absent, the break happens
      // here and only imrWeatherIconImageView is named.
      id = R.id.imrWeatherIconImageView;
      ImageView imrWeatherIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (imrWeatherIconImageView == null) {
        break missingId;
      }

      id = R.id.imrWindHeaderTextView;
      TextView imrWindHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrWindHeaderTextView == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eighteen views were found.
      id = R.id.imrWindValueTextView;
      TextView imrWindValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrWindValueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even after every child
      // was found.
      return new ItemMotiRowBinding((CardView) rootView, barrier, imrAdditionalInfoGroup,
          imrChanceOfRainTextView, imrDateTextView, imrDayOfWeekTextView,
          imrHumidityHeaderTextView, imrHumidityValueTextView, imrMaxHeader, imrMaxTempTextView,
          imrMinTempTextView, imrMoreArrowImageView, imrSunriseHeaderTextView,
          imrSunriseTimeTextView, imrSunsetHeaderTextView, imrSunsetTimeTextView,
          imrWeatherIconImageView, imrWindHeaderTextView, imrWindValueTextView);
    }
    // id holds the id of the lookup that returned null, since each step sets id before searching;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
