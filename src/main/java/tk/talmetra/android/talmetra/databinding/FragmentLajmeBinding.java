/*
 * Binds the news screen layout, which holds a banner container, an included toolbar, a tab strip
 * and a pager. The inflate overloads build the view tree and pass its root to bind, which finds
 * each child beneath the root in a fixed order. The results are returned in one object whose
 * getRoot() is the top-level RelativeLayout. Binding stops with a NullPointerException naming the
 * first child it cannot find.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CustomTabsViewPager;

public final class FragmentLajmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout lajmeBannerContainer;

  /**
   * A nested binding for the included toolbar. Its views are reached as localToolbar's fields, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding localToolbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the app's CustomTabsViewPager, so a plain pager carrying this id would fail the cast
   * in bind.
   */
  @NonNull
  public final CustomTabsViewPager viewpager;

  private FragmentLajmeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout lajmeBannerContainer, @NonNull ToolbarBinding localToolbar,
      @NonNull TabLayout tabs, @NonNull CustomTabsViewPager viewpager) {
    this.rootView = rootView;
    this.lajmeBannerContainer = lajmeBannerContainer;
    this.localToolbar = localToolbar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLajmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLajmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_lajme, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; with a null parent and attachToParent set, this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLajmeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, toolbar, tabs, pager. For example, if only the tabs are
    // absent, id equals R.id.tabs at the break, and the message ends with that resource's name in
    // package:id/entry form, after the toolbar has already been wrapped.
    missingId: {
      id = R.id.lajmeBannerContainer;
      FrameLayout lajmeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lajmeBannerContainer == null) {
        break missingId;
      }

      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups, so a failure inside the toolbar
      // layout surfaces before tabs or pager are checked.
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic lookup casts to CustomTabsViewPager at assignment, so a view of another class
      // under this id throws a ClassCastException rather than breaking out.
      CustomTabsViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentLajmeBinding((RelativeLayout) rootView, lajmeBannerContainer,
          binding_localToolbar, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
