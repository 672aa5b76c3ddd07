/*
 * Holds typed references to the radio screen's toolbar, tab strip and pager, found once when the
 * layout is bound. inflate creates the view tree from the radio layout and hands its root to bind.
 * bind looks up the children in the order toolbar, tabs, pager and stops at the first missing one
 * with a NullPointerException naming its id. The toolbar is an included layout, so it is wrapped
 * in its own ToolbarBinding rather than kept as a plain view.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tk.talmetra.android.talmetra.R;

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding localToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding localToolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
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
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.localToolbar;
      // Looked up as a plain View because its concrete type is resolved by ToolbarBinding.bind,
      // which is called only after the null check passes.
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type in the layout would fail here
      // with ClassCastException.
      return new FragmentRadioBinding((RelativeLayout) rootView, binding_localToolbar, tabs,
          viewpager);
    }
    // Reached only through a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
