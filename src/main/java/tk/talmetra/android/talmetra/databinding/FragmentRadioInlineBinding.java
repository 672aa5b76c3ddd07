/*
 * Binds the inline radio layout: a recycler list, a swipe-to-refresh wrapper, a sticky group view
 * and a toolbar. inflate builds the tree and passes its root to bind. bind searches for four ids
 * in a fixed order and wraps the two included layouts in their own binding objects. The first id
 * not found ends the search and is reported in a NullPointerException, so a returned binding has
 * every field set.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentRadioInlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView friRadioRecyclerView;

  @NonNull
  public final SwipeRefreshLayout friRefreshLayout;

  /**
   * Included layout bound through its own binding class, giving access to the sticky view's
   * children.
   */
  @NonNull
  public final ItemRadioGroupScrollHorizontalBinding friStickyView;

  /**
   * Nested binding for the included toolbar, filled by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding localToolbar;

  private FragmentRadioInlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView friRadioRecyclerView, @NonNull SwipeRefreshLayout friRefreshLayout,
      @NonNull ItemRadioGroupScrollHorizontalBinding friStickyView,
      @NonNull ToolbarBinding localToolbar) {
    this.rootView = rootView;
    this.friRadioRecyclerView = friRadioRecyclerView;
    this.friRefreshLayout = friRefreshLayout;
    this.friStickyView = friStickyView;
    this.localToolbar = localToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_inline, parent, false);
    if (attachToParent) {
      // Attaching is done only after inflating with attach set to false, so the view returned by
      // the inflater is the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioInlineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, refresh layout, sticky view, toolbar; if the sticky view is
    // absent, id holds R.id.friStickyView when the block is left, and the toolbar is never
    // searched.
    missingId: {
      id = R.id.friRadioRecyclerView;
      RecyclerView friRadioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friRadioRecyclerView == null) {
        break missingId;
      }

      id = R.id.friRefreshLayout;
      SwipeRefreshLayout friRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (friRefreshLayout == null) {
        break missingId;
      }

      id = R.id.friStickyView;
      View friStickyView = ViewBindings.findChildViewById(rootView, id);
      if (friStickyView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind never receives null.
      ItemRadioGroupScrollHorizontalBinding binding_friStickyView = ItemRadioGroupScrollHorizontalBinding.bind(friStickyView);

      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      return new FragmentRadioInlineBinding((RelativeLayout) rootView, friRadioRecyclerView,
          friRefreshLayout, binding_friStickyView, binding_localToolbar);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
