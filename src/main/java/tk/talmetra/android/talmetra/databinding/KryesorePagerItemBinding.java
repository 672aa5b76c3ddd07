/*
 * Holds the views of an inflated kryesore_pager_item layout: a RelativeLayout root, one ImageView
 * and two TextViews, reachable as fields instead of through repeated lookups. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. Only when every lookup succeeds does it build an instance, and the fields of that
 * instance are final.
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

public final class KryesorePagerItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView kryesoreNewsImage;

  @NonNull
  public final TextView kryesoreNewsInfo;

  @NonNull
  public final TextView kryesoreNewsInfoText;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private KryesorePagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView kryesoreNewsImage, @NonNull TextView kryesoreNewsInfo,
      @NonNull TextView kryesoreNewsInfoText) {
    this.rootView = rootView;
    this.kryesoreNewsImage = kryesoreNewsImage;
    this.kryesoreNewsInfo = kryesoreNewsInfo;
    this.kryesoreNewsInfoText = kryesoreNewsInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KryesorePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KryesorePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // call still returns the layout's own root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.kryesore_pager_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KryesorePagerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null it still holds the ID that was
      // not found.
      id = R.id.kryesore_news_image;
      ImageView kryesoreNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsImage == null) {
        break missingId;
      }

      id = R.id.kryesore_news_info;
      TextView kryesoreNewsInfo = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsInfo == null) {
        break missingId;
      }

      id = R.id.kryesore_news_info_text;
      TextView kryesoreNewsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsInfoText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException.
      return new KryesorePagerItemBinding((RelativeLayout) rootView, kryesoreNewsImage,
          kryesoreNewsInfo, kryesoreNewsInfoText);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing info view yields a
    // message ending in ":id/kryesore_news_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
