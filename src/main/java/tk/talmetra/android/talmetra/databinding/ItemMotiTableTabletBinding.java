/*
 * Binds the item_moti_table_tablet layout, a ConstraintLayout holding a today header, a tomorrow
 * header and two embedded weather cards. bind finds each header directly and each card's container
 * by id. It then hands the container to ItemMotiTableBinding.bind, so the card's inner views are
 * resolved only inside that container. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, and then bind.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ItemMotiTableTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imttTodayHeader;

  /**
   * Both cards contain views with the same inner ids, such as imtDateTextView; each nested binding
   * reaches only the copies inside its own card.
   */
  @NonNull
  public final ItemMotiTableBinding imttTodayWeather;

  @NonNull
  public final TextView imttTomorrowHeader;

  @NonNull
  public final ItemMotiTableBinding imttTomorrowWeather;

  private ItemMotiTableTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imttTodayHeader, @NonNull ItemMotiTableBinding imttTodayWeather,
      @NonNull TextView imttTomorrowHeader, @NonNull ItemMotiTableBinding imttTomorrowWeather) {
    this.rootView = rootView;
    this.imttTodayHeader = imttTodayHeader;
    this.imttTodayWeather = imttTodayWeather;
    this.imttTomorrowHeader = imttTomorrowHeader;
    this.imttTomorrowWeather = imttTomorrowWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotiTableTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotiTableTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moti_table_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotiTableTabletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imttTodayHeader;
      TextView imttTodayHeader = ViewBindings.findChildViewById(rootView, id);
      if (imttTodayHeader == null) {
        break missingId;
      }

      id = R.id.imttTodayWeather;
      View imttTodayWeather = ViewBindings.findChildViewById(rootView, id);
      if (imttTodayWeather == null) {
        break missingId;
      }
      // The nested bind can throw on its own: a view missing inside the card is reported by its
      // inner id, and the tomorrow lookups never run. The container itself must be a CardView,
      // because the nested bind casts it.
      ItemMotiTableBinding binding_imttTodayWeather = ItemMotiTableBinding.bind(imttTodayWeather);

      id = R.id.imttTomorrowHeader;
      TextView imttTomorrowHeader = ViewBindings.findChildViewById(rootView, id);
      if (imttTomorrowHeader == null) {
        break missingId;
      }

      id = R.id.imttTomorrowWeather;
      View imttTomorrowWeather = ViewBindings.findChildViewById(rootView, id);
      if (imttTomorrowWeather == null) {
        break missingId;
      }
      ItemMotiTableBinding binding_imttTomorrowWeather = ItemMotiTableBinding.bind(imttTomorrowWeather);

      // Reached only when both headers and both cards bound; the root is cast to ConstraintLayout,
      // and any other root class throws ClassCastException.
      return new ItemMotiTableTabletBinding((ConstraintLayout) rootView, imttTodayHeader,
          binding_imttTodayWeather, imttTomorrowHeader, binding_imttTomorrowWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
