/*
 * Turns the city picker layout into one object with typed references to its views. inflate builds
 * the view tree and hands the root to bind. bind looks up the blurred image, the list and the
 * included toolbar beneath that root. If a required child is absent, binding stops with a
 * NullPointerException that names the missing child's resource.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentCityPickerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluredBitmap;

  @NonNull
  public final ListView listView;

  /**
   * Holds a nested ToolbarBinding rather than a raw view, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding localToolbar;

  private FragmentCityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluredBitmap, @NonNull ListView listView,
      @NonNull ToolbarBinding localToolbar) {
    this.rootView = rootView;
    this.bluredBitmap = bluredBitmap;
    this.listView = listView;
    this.localToolbar = localToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_city_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view. A complete lookup returns inside the block and skips
    // the throw.
    missingId: {
      id = R.id.bluredBitmap;
      ImageView bluredBitmap = ViewBindings.findChildViewById(rootView, id);
      if (bluredBitmap == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped here, so the toolbar layout's
      // own lookups run at this point.
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      // The layout root must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new FragmentCityPickerBinding((ConstraintLayout) rootView, bluredBitmap, listView,
          binding_localToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
