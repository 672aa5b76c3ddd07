/*
 * Binds the action bar tab layout to typed fields: both inflate overloads load the layout and pass
 * its root to bind, which finds the required text view by id and wraps it with the root, or throws
 * a NullPointerException naming the missing id.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ActionbarTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarTabText;

  private ActionbarTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarTabText) {
    this.rootView = rootView;
    this.actionbarTabText = actionbarTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params; the root is added
    // by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.actionbar_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    @android.annotation.SuppressLint("missing-id")
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the error
    // report below.
    missingId: {
      id = R.id.actionbar_tab_text;
      TextView actionbarTabText = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTabText == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when rootView is not a RelativeLayout.
      return new ActionbarTabLayoutBinding((RelativeLayout) rootView, actionbarTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
