/*
 * Binds the item_moti_tablet_row layout, whose root is a CardView, to typed references for its 17
 * child views. These are a divider, fourteen text views for the date, day of week, weather values
 * and several of their headers, and two image views. The inflate overloads build the tree and pass
 * its root to bind. bind resolves every id in a fixed order and constructs the binding only when
 * all are found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemMotiTabletRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View divider;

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
   * Typed as ImageView, unlike the header fields declared above it, which are TextViews; the
   * layout's view with this id must be an ImageView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imtrChanceOfRainHeader;

  /**
   * Only bind calls this, in field-declaration order; fourteen TextView parameters sit side by
   * side, so a swapped pair would compile and silently mislabel the views.
   */
  private ItemMotiTabletRowBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView imrChanceOfRainTextView, @NonNull TextView imrDateTextView,
      @NonNull TextView imrDayOfWeekTextView, @NonNull TextView imrHumidityHeaderTextView,
      @NonNull TextView imrHumidityValueTextView, @NonNull TextView imrMaxHeader,
      @NonNull TextView imrMaxTempTextView, @NonNull TextView imrMinTempTextView,
      @NonNull TextView imrSunriseHeaderTextView, @NonNull TextView imrSunriseTimeTextView,
      @NonNull TextView imrSunsetHeaderTextView, @NonNull TextView imrSunsetTimeTextView,
      @NonNull ImageView imrWeatherIconImageView, @NonNull TextView imrWindHeaderTextView,
      @NonNull TextView imrWindValueTextView, @NonNull ImageView imtrChanceOfRainHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.imrChanceOfRainTextView = imrChanceOfRainTextView;
    this.imrDateTextView = imrDateTextView;
    this.imrDayOfWeekTextView = imrDayOfWeekTextView;
    this.imrHumidityHeaderTextView = imrHumidityHeaderTextView;
    this.imrHumidityValueTextView = imrHumidityValueTextView;
    this.imrMaxHeader = imrMaxHeader;
    this.imrMaxTempTextView = imrMaxTempTextView;
    this.imrMinTempTextView = imrMinTempTextView;
    this.imrSunriseHeaderTextView = imrSunriseHeaderTextView;
    this.imrSunriseTimeTextView = imrSunriseTimeTextView;
    this.imrSunsetHeaderTextView = imrSunsetHeaderTextView;
    this.imrSunsetTimeTextView = imrSunsetTimeTextView;
    this.imrWeatherIconImageView = imrWeatherIconImageView;
    this.imrWindHeaderTextView = imrWindHeaderTextView;
    this.imrWindValueTextView = imrWindValueTextView;
    this.imtrChanceOfRainHeader = imtrChanceOfRainHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiTabletRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from; the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiTabletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's CardView, not the parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_moti_tablet_row, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child view raises the exception
    // with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemMotiTabletRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw below; the block ends in the return,
    // so the throw is reached only on failure.
    missingId: {
      id = R.id.divider;
      // The first lookup; if the root has no descendant with this id, the error names divider even
      // when other ids are also absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imrChanceOfRainTextView;
      // The generic lookup is cast to TextView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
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

      id = R.id.imrWindValueTextView;
      TextView imrWindValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (imrWindValueTextView == null) {
        break missingId;
      }

      // This is the last of the 17 lookups, so reaching the return below means every required view
      // was found.
      id = R.id.imtrChanceOfRainHeader;
      ImageView imtrChanceOfRainHeader = ViewBindings.findChildViewById(rootView, id);
      if (imtrChanceOfRainHeader == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout whose root is another class fails here after all
      // child lookups have succeeded.
      return new ItemMotiTabletRowBinding((CardView) rootView, divider, imrChanceOfRainTextView,
          imrDateTextView, imrDayOfWeekTextView, imrHumidityHeaderTextView, imrHumidityValueTextView,
          imrMaxHeader, imrMaxTempTextView, imrMinTempTextView, imrSunriseHeaderTextView,
          imrSunriseTimeTextView, imrSunsetHeaderTextView, imrSunsetTimeTextView,
          imrWeatherIconImageView, imrWindHeaderTextView, imrWindValueTextView,
          imtrChanceOfRainHeader);
    }
    // id holds the resource id of the failed lookup; getResourceName gives the package:type/entry
    // form, so a missing divider produces a message ending in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers must catch NullPointerException to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
