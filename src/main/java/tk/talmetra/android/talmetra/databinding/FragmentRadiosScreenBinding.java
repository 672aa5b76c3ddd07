/*
 * Keeps typed references to the radios screen's swipe list, refresh layout and container after the
 * layout is bound. inflate creates the view tree and passes its root to bind; bind can also be
 * given a root inflated elsewhere. Two ids are looked up, the list first and then the refresh
 * layout, and the first one missing ends the binding with a NullPointerException naming it. The
 * container needs no lookup because it is the root view.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import swipelistview.SwipeListView;

import tk.talmetra.android.talmetra.R;

public final class FragmentRadiosScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * List type from the swipelistview package; a view of another class under this id fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwipeListView fragmentRadiosListview;

  /**
   * The same object as rootView, exposed under the container name.
   */
  @NonNull
  public final FrameLayout radiosContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentRadiosScreenBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeListView fragmentRadiosListview, @NonNull FrameLayout radiosContainer,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.fragmentRadiosListview = fragmentRadiosListview;
    this.radiosContainer = radiosContainer;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiosScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiosScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_radios_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadiosScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control past the return with id still set to the failed lookup.
    missingId: {
      id = R.id.fragment_radios_listview;
      SwipeListView fragmentRadiosListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadiosListview == null) {
        break missingId;
      }

      // No id search backs this cast, so it relies on the layout's root being a FrameLayout.
      FrameLayout radiosContainer = (FrameLayout) rootView;

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentRadiosScreenBinding((FrameLayout) rootView, fragmentRadiosListview,
          radiosContainer, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
