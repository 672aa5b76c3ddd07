/*
 * Binds a screen layout with an error message, an included toolbar, a banner frame, a progress
 * bar, a tab strip and a pager, all under a RelativeLayout root. inflate builds the view tree and
 * passes its root to bind. bind finds the six children in declaration order, wraps the toolbar in
 * its own binding, and returns everything in one object. The first child it cannot find ends
 * binding with a NullPointerException naming that child.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tk.talmetra.android.talmetra.R;

public final class FragmentMotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * A nested ToolbarBinding, so the toolbar's inner views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding localToolbar;

  @NonNull
  public final FrameLayout motiBannerContainer;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TabLayout tabs;

  /**
   * A plain ViewPager here, not the app's custom pager subclass.
   */
  @NonNull
  public final ViewPager viewpager;

  private FragmentMotiBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorMessage,
      @NonNull ToolbarBinding localToolbar, @NonNull FrameLayout motiBannerContainer,
      @NonNull ProgressBar progressBar1, @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.localToolbar = localToolbar;
    this.motiBannerContainer = motiBannerContainer;
    this.progressBar1 = progressBar1;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_moti, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotiBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one id variable. For example, if error_message and tabs are both
    // absent, the first break happens at error_message and only that name appears in the message.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the banner, progress bar, tabs and pager are checked, so an
      // error inside the toolbar layout is raised first.
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.motiBannerContainer;
      FrameLayout motiBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (motiBannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The lookup casts the found view to ViewPager on assignment, so a differently typed view
      // under this id throws a ClassCastException.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new FragmentMotiBinding((RelativeLayout) rootView, errorMessage, binding_localToolbar,
          motiBannerContainer, progressBar1, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
