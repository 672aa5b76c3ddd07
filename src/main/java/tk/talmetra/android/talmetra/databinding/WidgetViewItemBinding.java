/*
 * Binds the widget_view_item layout, a RelativeLayout root holding an ImageView and a TextView.
 * The root is also exposed as widgetHolder. bind casts the root first, then looks up the two
 * children and throws naming the first one missing.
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

public final class WidgetViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetHolder;

  @NonNull
  public final ImageView widgetImage;

  @NonNull
  public final TextView widgetLead;

  private WidgetViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetHolder, @NonNull ImageView widgetImage,
      @NonNull TextView widgetLead) {
    this.rootView = rootView;
    this.widgetHolder = widgetHolder;
    this.widgetImage = widgetImage;
    this.widgetLead = widgetLead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the item itself, which bind needs in order to cast it
    // as the holder. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // widgetHolder is the root, not a child, because findChildViewById searches only below the
      // given view. The cast runs before any lookup, so a non-RelativeLayout root throws
      // ClassCastException before a missing child can be reported.
      final RelativeLayout widgetHolder = (RelativeLayout) rootView;

      // Only two lookups follow. For example, if widget_image exists but widget_lead does not, id
      // is R.id.widget_lead at the break.
      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widget_lead;
      TextView widgetLead = ViewBindings.findChildViewById(rootView, id);
      if (widgetLead == null) {
        break missingId;
      }

      // rootView and widgetHolder refer to the same object, so changes through either affect the
      // same view.
      return new WidgetViewItemBinding((RelativeLayout) rootView, widgetHolder, widgetImage,
          widgetLead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
