/*
 * Binds the item_moti_table layout, whose root is a CardView, to typed references for its 29 child
 * views. These are a date text, an extra day text, and for each of morning, day, evening and night
 * a title, a weather image, a temperature, a feeling temperature, a rain-chance image and a
 * rain-chance text, plus three plain views line1 to line3. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only once all of them are found, so an instance never holds a null view. The
 * first id that cannot be found is reported by resource name in a NullPointerException.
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

/**
 * Every reference is final and set once in the constructor, so one instance stays tied to the
 * single view tree it was bound from.
 */
public final class ItemMotiTableBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView so getRoot can return the concrete root type; it is the
   * same view object that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView imtDateTextView;

  @NonNull
  public final TextView imtDayFeelingTempTextView;

  @NonNull
  public final ImageView imtDayRainChanceImageView;

  @NonNull
  public final TextView imtDayRainChanceTextView;

  @NonNull
  public final TextView imtDayTempTextView;

  @NonNull
  public final TextView imtDayTextView;

  @NonNull
  public final TextView imtDayTitleTextView;

  @NonNull
  public final ImageView imtDayWeatherImageView;

  @NonNull
  public final TextView imtEveningFeelingTempTextView;

  @NonNull
  public final ImageView imtEveningRainChanceImageView;

  @NonNull
  public final TextView imtEveningRainChanceTextView;

  @NonNull
  public final TextView imtEveningTempTextView;

  @NonNull
  public final TextView imtEveningTitleTextView;

  @NonNull
  public final ImageView imtEveningWeatherImageView;

  @NonNull
  public final TextView imtMorningFeelingTempTextView;

  @NonNull
  public final ImageView imtMorningRainChanceImageView;

  @NonNull
  public final TextView imtMorningRainChanceTextView;

  @NonNull
  public final TextView imtMorningTempTextView;

  @NonNull
  public final TextView imtMorningTitleTextView;

  @NonNull
  public final ImageView imtMorningWeatherImageView;

  @NonNull
  public final TextView imtNightFeelingTempTextView;

  @NonNull
  public final ImageView imtNightRainChanceImageView;

  @NonNull
  public final TextView imtNightRainChanceTextView;

  @NonNull
  public final TextView imtNightTempTextView;

  @NonNull
  public final TextView imtNightTitleTextView;

  @NonNull
  public final ImageView imtNightWeatherImageView;

  /**
   * Unlike the other fields, line1 to line3 are typed as plain View, so bind accepts a view of any
   * class under these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Only bind calls this, passing arguments in field-declaration order; many parameters share a
   * type, so swapping two TextView arguments would still compile but would wire the wrong views to
   * the fields.
   */
  private ItemMotiTableBinding(@NonNull CardView rootView, @NonNull TextView imtDateTextView,
      @NonNull TextView imtDayFeelingTempTextView, @NonNull ImageView imtDayRainChanceImageView,
      @NonNull TextView imtDayRainChanceTextView, @NonNull TextView imtDayTempTextView,
      @NonNull TextView imtDayTextView, @NonNull TextView imtDayTitleTextView,
      @NonNull ImageView imtDayWeatherImageView,
      @NonNull TextView imtEveningFeelingTempTextView,
      @NonNull ImageView imtEveningRainChanceImageView,
      @NonNull TextView imtEveningRainChanceTextView, @NonNull TextView imtEveningTempTextView,
      @NonNull TextView imtEveningTitleTextView, @NonNull ImageView imtEveningWeatherImageView,
      @NonNull TextView imtMorningFeelingTempTextView,
      @NonNull ImageView imtMorningRainChanceImageView,
      @NonNull TextView imtMorningRainChanceTextView, @NonNull TextView imtMorningTempTextView,
      @NonNull TextView imtMorningTitleTextView, @NonNull ImageView imtMorningWeatherImageView,
      @NonNull TextView imtNightFeelingTempTextView,
      @NonNull ImageView imtNightRainChanceImageView,
      @NonNull TextView imtNightRainChanceTextView, @NonNull TextView imtNightTempTextView,
      @NonNull TextView imtNightTitleTextView, @NonNull ImageView imtNightWeatherImageView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3) {
    this.rootView = rootView;
    this.imtDateTextView = imtDateTextView;
    this.imtDayFeelingTempTextView = imtDayFeelingTempTextView;
    this.imtDayRainChanceImageView = imtDayRainChanceImageView;
    this.imtDayRainChanceTextView = imtDayRainChanceTextView;
    this.imtDayTempTextView = imtDayTempTextView;
    this.imtDayTextView = imtDayTextView;
    this.imtDayTitleTextView = imtDayTitleTextView;
    this.imtDayWeatherImageView = imtDayWeatherImageView;
    this.imtEveningFeelingTempTextView = imtEveningFeelingTempTextView;
    this.imtEveningRainChanceImageView = imtEveningRainChanceImageView;
    this.imtEveningRainChanceTextView = imtEveningRainChanceTextView;
    this.imtEveningTempTextView = imtEveningTempTextView;
    this.imtEveningTitleTextView = imtEveningTitleTextView;
    this.imtEveningWeatherImageView = imtEveningWeatherImageView;
    this.imtMorningFeelingTempTextView = imtMorningFeelingTempTextView;
    this.imtMorningRainChanceImageView = imtMorningRainChanceImageView;
    this.imtMorningRainChanceTextView = imtMorningRainChanceTextView;
    this.imtMorningTempTextView = imtMorningTempTextView;
    this.imtMorningTitleTextView = imtMorningTitleTextView;
    this.imtMorningWeatherImageView = imtMorningWeatherImageView;
    this.imtNightFeelingTempTextView = imtNightFeelingTempTextView;
    this.imtNightRainChanceImageView = imtNightRainChanceImageView;
    this.imtNightRainChanceTextView = imtNightRainChanceTextView;
    this.imtNightTempTextView = imtNightTempTextView;
    this.imtNightTitleTextView = imtNightTitleTextView;
    this.imtNightWeatherImageView = imtNightWeatherImageView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent from which to build layout params for
    // the root; the caller attaches the root later through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own CardView rather than
    // the parent; the parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_moti_table, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMotiTableBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block holds the success path: each failed lookup breaks out past the return to
    // the throw below, so code after the block runs only on failure.
    missingId: {
      id = R.id.imtDateTextView;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment; a view with this id but of another class throws ClassCastException here rather
      // than the missing-view error.
      TextView imtDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDateTextView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null; if imtDayTempTextView and
      // imtNightTempTextView were both absent, only imtDayTempTextView, checked fifth, would be
      // named in the error.
      id = R.id.imtDayFeelingTempTextView;
      TextView imtDayFeelingTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayFeelingTempTextView == null) {
        break missingId;
      }

      id = R.id.imtDayRainChanceImageView;
      ImageView imtDayRainChanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayRainChanceImageView == null) {
        break missingId;
      }

      id = R.id.imtDayRainChanceTextView;
      TextView imtDayRainChanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayRainChanceTextView == null) {
        break missingId;
      }

      id = R.id.imtDayTempTextView;
      TextView imtDayTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayTempTextView == null) {
        break missingId;
      }

      id = R.id.imtDayTextView;
      TextView imtDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayTextView == null) {
        break missingId;
      }

      id = R.id.imtDayTitleTextView;
      TextView imtDayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayTitleTextView == null) {
        break missingId;
      }

      id = R.id.imtDayWeatherImageView;
      ImageView imtDayWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtDayWeatherImageView == null) {
        break missingId;
      }

      id = R.id.imtEveningFeelingTempTextView;
      TextView imtEveningFeelingTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningFeelingTempTextView == null) {
        break missingId;
      }

      id = R.id.imtEveningRainChanceImageView;
      ImageView imtEveningRainChanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningRainChanceImageView == null) {
        break missingId;
      }

      id = R.id.imtEveningRainChanceTextView;
      TextView imtEveningRainChanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningRainChanceTextView == null) {
        break missingId;
      }

      id = R.id.imtEveningTempTextView;
      TextView imtEveningTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningTempTextView == null) {
        break missingId;
      }

      id = R.id.imtEveningTitleTextView;
      TextView imtEveningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningTitleTextView == null) {
        break missingId;
      }

      id = R.id.imtEveningWeatherImageView;
      ImageView imtEveningWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtEveningWeatherImageView == null) {
        break missingId;
      }

      // The morning group is checked after the day and evening groups, so the order here is not
      // the order of the time slots.
      id = R.id.imtMorningFeelingTempTextView;
      TextView imtMorningFeelingTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningFeelingTempTextView == null) {
        break missingId;
      }

      id = R.id.imtMorningRainChanceImageView;
      ImageView imtMorningRainChanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningRainChanceImageView == null) {
        break missingId;
      }

      id = R.id.imtMorningRainChanceTextView;
      TextView imtMorningRainChanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningRainChanceTextView == null) {
        break missingId;
      }

      id = R.id.imtMorningTempTextView;
      TextView imtMorningTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningTempTextView == null) {
        break missingId;
      }

      id = R.id.imtMorningTitleTextView;
      TextView imtMorningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningTitleTextView == null) {
        break missingId;
      }

      id = R.id.imtMorningWeatherImageView;
      ImageView imtMorningWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtMorningWeatherImageView == null) {
        break missingId;
      }

      id = R.id.imtNightFeelingTempTextView;
      TextView imtNightFeelingTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightFeelingTempTextView == null) {
        break missingId;
      }

      id = R.id.imtNightRainChanceImageView;
      ImageView imtNightRainChanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightRainChanceImageView == null) {
        break missingId;
      }

      id = R.id.imtNightRainChanceTextView;
      TextView imtNightRainChanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightRainChanceTextView == null) {
        break missingId;
      }

      id = R.id.imtNightTempTextView;
      TextView imtNightTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightTempTextView == null) {
        break missingId;
      }

      id = R.id.imtNightTitleTextView;
      TextView imtNightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightTitleTextView == null) {
        break missingId;
      }

      id = R.id.imtNightWeatherImageView;
      ImageView imtNightWeatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (imtNightWeatherImageView == null) {
        break missingId;
      }

      // These three lookups only check that a view exists, because the locals are plain View and
      // no narrower cast applies.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed; the root is then cast to CardView, and a root
      // of any other class throws ClassCastException here even though every child was found.
      return new ItemMotiTableBinding((CardView) rootView, imtDateTextView,
          imtDayFeelingTempTextView, imtDayRainChanceImageView, imtDayRainChanceTextView,
          imtDayTempTextView, imtDayTextView, imtDayTitleTextView, imtDayWeatherImageView,
          imtEveningFeelingTempTextView, imtEveningRainChanceImageView, imtEveningRainChanceTextView,
          imtEveningTempTextView, imtEveningTitleTextView, imtEveningWeatherImageView,
          imtMorningFeelingTempTextView, imtMorningRainChanceImageView, imtMorningRainChanceTextView,
          imtMorningTempTextView, imtMorningTitleTextView, imtMorningWeatherImageView,
          imtNightFeelingTempTextView, imtNightRainChanceImageView, imtNightRainChanceTextView,
          imtNightTempTextView, imtNightTitleTextView, imtNightWeatherImageView, line1, line2, line3
          );
    }
    // id still holds the resource id of the lookup that broke out. getResourceName turns it into
    // the package:type/entry form, so a missing line2 yields a message ending in :id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    // No null binding is ever returned; callers that want to survive a missing view have to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
