/*
 * Binds a custom toolbar layout under a RelativeLayout root, with a navigation button, a title and
 * a second image button. Both inflate overloads end in bind. bind looks up three children by id
 * and exposes the root a second time as the toolbarView field. A missing child makes bind throw
 * with that child's resource name, and otherwise every public field is set once and never changes.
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

/** An immutable class holding references to the views in a layout file. */
public final class ToolbarViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  /** Layout views. */
  @NonNull public final ImageView toolbarNavButton;

  @NonNull public final TextView toolbarTitle;

  /**
   * The same object as rootView, not a separate child: bind fills it from the root without an id
   * lookup.
   */
  @NonNull public final RelativeLayout toolbarView;

  @NonNull public final ImageView toolbarYoutubeButton;

  private ToolbarViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolbarNavButton,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout toolbarView,
      @NonNull ImageView toolbarYoutubeButton) {
    this.rootView = rootView;
    this.toolbarNavButton = toolbarNavButton;
    this.toolbarTitle = toolbarTitle;
    this.toolbarView = toolbarView;
    this.toolbarYoutubeButton = toolbarYoutubeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the toolbar root rather than the parent.
    final View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.toolbar_nav_button;
      ImageView toolbarNavButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No id lookup happens here, so id still holds toolbar_title from the step before. If the
      // root were not a RelativeLayout, this cast would throw ClassCastException before the
      // remaining lookup runs.
      RelativeLayout toolbarView = (RelativeLayout) rootView;

      // Checked last; a layout missing only this button reports toolbar_youtube_button, because id
      // was set just above.
      id = R.id.toolbar_youtube_button;
      ImageView toolbarYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarYoutubeButton == null) {
        break missingId;
      }

      return new ToolbarViewBinding((RelativeLayout) rootView, toolbarNavButton, toolbarTitle,
          toolbarView, toolbarYoutubeButton);
    }
    // id can only be one of the three looked-up ids, since the root step never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
