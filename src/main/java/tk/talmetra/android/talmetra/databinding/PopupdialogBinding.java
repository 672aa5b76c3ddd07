/*
 * Wraps the popupdialog layout, a LinearLayout with a helper view, a message TextView and OK and
 * Cancel buttons. The inflate overloads inflate without attaching and then pass the root to bind.
 * bind looks up four child ids in order and takes menuEditItemLayout from the root itself, so that
 * field and getRoot refer to the same LinearLayout. Any missing id is reported by resource name in
 * a NullPointerException.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class PopupdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps its leading capital letter, matching the id it is bound from.
   */
  @NonNull
  public final View ViewColorPickerHelper;

  @NonNull
  public final LinearLayout menuEditItemLayout;

  @NonNull
  public final Button popupCancelButton;

  @NonNull
  public final TextView popupDialogText;

  @NonNull
  public final Button popupOkButton;

  private PopupdialogBinding(@NonNull LinearLayout rootView,
      @NonNull View ViewColorPickerHelper, @NonNull LinearLayout menuEditItemLayout,
      @NonNull Button popupCancelButton, @NonNull TextView popupDialogText,
      @NonNull Button popupOkButton) {
    this.rootView = rootView;
    this.ViewColorPickerHelper = ViewColorPickerHelper;
    this.menuEditItemLayout = menuEditItemLayout;
    this.popupCancelButton = popupCancelButton;
    this.popupDialogText = popupDialogText;
    this.popupOkButton = popupOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout, not parent, as the root handed to bind; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.popupdialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupdialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the error path with id still holding the resource just searched, so
    // the first absent view in this order is the one named.
    missingId: {
      id = R.id.ViewColorPickerHelper;
      View ViewColorPickerHelper = ViewBindings.findChildViewById(rootView, id);
      if (ViewColorPickerHelper == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is left unchanged and a later
      // failure still reports the right resource; a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout menuEditItemLayout = (LinearLayout) rootView;

      id = R.id.popupCancelButton;
      Button popupCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (popupCancelButton == null) {
        break missingId;
      }

      id = R.id.popupDialogText;
      TextView popupDialogText = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogText == null) {
        break missingId;
      }

      id = R.id.popupOkButton;
      Button popupOkButton = ViewBindings.findChildViewById(rootView, id);
      if (popupOkButton == null) {
        break missingId;
      }

      // The same root object fills both rootView and menuEditItemLayout.
      return new PopupdialogBinding((LinearLayout) rootView, ViewColorPickerHelper,
          menuEditItemLayout, popupCancelButton, popupDialogText, popupOkButton);
    }
    // Reached only by a break; getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
