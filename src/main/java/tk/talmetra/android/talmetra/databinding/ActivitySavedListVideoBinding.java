/*
 * Inflates or wraps the saved-video screen's layout and looks up its two required child views by
 * id once, keeping them in final fields. inflate always goes through bind, so a layout missing
 * either view fails at creation with a NullPointerException that names that id, instead of failing
 * later when the view is used.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/**
 * Binds activity_saved_list_video: the list of saved videos and the message shown when it is
 * empty. Both views are required.
 */
public final class ActivitySavedListVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aslvRecyclerView;

  @NonNull
  public final TextView emptyMessage;

  private ActivitySavedListVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aslvRecyclerView, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.aslvRecyclerView = aslvRecyclerView;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given layout params from a container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; the root is added to it by hand when asked.
    View root = inflater.inflate(R.layout.activity_saved_list_video, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the returned root equal to the layout's own root, whereas
      // inflating with attach set to true would return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedListVideoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.aslv_recycler_view;
      RecyclerView aslvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aslvRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // a ClassCastException.
      return new ActivitySavedListVideoBinding((RelativeLayout) rootView, aslvRecyclerView,
          emptyMessage);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
