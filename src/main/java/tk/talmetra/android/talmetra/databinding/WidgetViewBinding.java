/*
 * Binds the widget_view layout, a LinearLayout root with three ImageViews, a ListView, two
 * ProgressBars and a title TextView. Both inflate overloads build the tree and pass it to bind.
 * bind checks the seven children in field order and either returns a binding with every field set
 * or throws. This binding has the most lookups of the group, so changing any of these ids in the
 * layout shows up here first.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class WidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tlShadowView;

  @NonNull
  public final ImageView widgetImage;

  @NonNull
  public final ListView widgetList;

  @NonNull
  public final ProgressBar widgetProgressBar;

  @NonNull
  public final TextView widgetTitle;

  @NonNull
  public final ProgressBar widgetTopBarProgressBar;

  @NonNull
  public final ImageView widgetTopRefreshButton;

  private WidgetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tlShadowView,
      @NonNull ImageView widgetImage, @NonNull ListView widgetList,
      @NonNull ProgressBar widgetProgressBar, @NonNull TextView widgetTitle,
      @NonNull ProgressBar widgetTopBarProgressBar, @NonNull ImageView widgetTopRefreshButton) {
    this.rootView = rootView;
    this.tlShadowView = tlShadowView;
    this.widgetImage = widgetImage;
    this.widgetList = widgetList;
    this.widgetProgressBar = widgetProgressBar;
    this.widgetTitle = widgetTitle;
    this.widgetTopBarProgressBar = widgetTopBarProgressBar;
    this.widgetTopRefreshButton = widgetTopRefreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the widget view and not the parent. This keeps the
    // LinearLayout cast in bind valid. The parent is used for layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // The seven checks run shadow, image, list, progress bar, title, top-bar progress bar, then
    // refresh button. For example, if widget_list and widget_title are both absent, the block
    // stops at widget_list, id holds R.id.widget_list, and the later four lookups never run.
    missingId: {
      id = R.id.tl_shadow_view;
      ImageView tlShadowView = ViewBindings.findChildViewById(rootView, id);
      if (tlShadowView == null) {
        break missingId;
      }

      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widget_list;
      ListView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.widget_progress_bar;
      ProgressBar widgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgressBar == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The id is referenced with its mixed-case name widget_top_bar_progressBar. Renaming it in
      // the layout requires matching this reference.
      id = R.id.widget_top_bar_progressBar;
      ProgressBar widgetTopBarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopBarProgressBar == null) {
        break missingId;
      }

      id = R.id.widget_top_refresh_button;
      ImageView widgetTopRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetTopRefreshButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // seven children were found.
      return new WidgetViewBinding((LinearLayout) rootView, tlShadowView, widgetImage, widgetList,
          widgetProgressBar, widgetTitle, widgetTopBarProgressBar, widgetTopRefreshButton);
    }
    // getResourceName resolves the stored id to package:id/name for the exception message, and it
    // throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
