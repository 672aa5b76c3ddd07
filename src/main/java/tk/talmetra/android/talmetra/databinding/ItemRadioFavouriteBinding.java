/*
 * Wraps the item_radio_favourite layout, whose root is a RelativeLayout, exposing a PlayIndicator,
 * a logo ImageView and a name TextView that are found by id. The root is exposed a second time as
 * irfContainer, so that field and getRoot() return the same view. inflate creates the layout and
 * hands it to bind. bind resolves the children in order and throws a NullPointerException naming
 * the first id it cannot find.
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
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public final class ItemRadioFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout irfContainer;

  @NonNull
  public final PlayIndicator irfPlayIndicator;

  @NonNull
  public final ImageView irfRadioLogo;

  @NonNull
  public final TextView irfRadioName;

  private ItemRadioFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout irfContainer, @NonNull PlayIndicator irfPlayIndicator,
      @NonNull ImageView irfRadioLogo, @NonNull TextView irfRadioName) {
    this.rootView = rootView;
    this.irfContainer = irfContainer;
    this.irfPlayIndicator = irfPlayIndicator;
    this.irfRadioLogo = irfRadioLogo;
    this.irfRadioName = irfRadioName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item root rather than the parent;
    // the addView below attaches it when asked. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_radio_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioFavouriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the container that is the root
      // itself is obtained by casting. A root that is not a RelativeLayout fails here with
      // ClassCastException before any lookup runs.
      RelativeLayout irfContainer = (RelativeLayout) rootView;

      // Lookups stop at the first null. If irfRadioLogo is absent, id is left at R.id.irfRadioLogo
      // and irfRadioName is never searched.
      id = R.id.irfPlayIndicator;
      PlayIndicator irfPlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (irfPlayIndicator == null) {
        break missingId;
      }

      id = R.id.irfRadioLogo;
      ImageView irfRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (irfRadioLogo == null) {
        break missingId;
      }

      id = R.id.irfRadioName;
      TextView irfRadioName = ViewBindings.findChildViewById(rootView, id);
      if (irfRadioName == null) {
        break missingId;
      }

      return new ItemRadioFavouriteBinding((RelativeLayout) rootView, irfContainer,
          irfPlayIndicator, irfRadioLogo, irfRadioName);
    }
    // Reached only through a break; getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
