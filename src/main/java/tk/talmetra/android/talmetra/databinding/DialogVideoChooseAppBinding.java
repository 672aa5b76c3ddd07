/*
 * Binds the dialog_video_choose_app layout, exposing three FrameLayout rows, a TextView named
 * dvcaSaveTitle and an ImageView named kryesoreBookmark. inflate creates the tree and passes it to
 * bind, which finds the five children in a fixed order and throws on the first absent id. The
 * private constructor means each instance carries all five. The binding attaches no listeners, so
 * reacting to row taps is up to whoever holds it.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class DialogVideoChooseAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three rows share the FrameLayout type. A row given another row's id would still pass the
   * type check in bind and be bound under the wrong field.
   */
  @NonNull
  public final FrameLayout dvcaSaveRow;

  @NonNull
  public final TextView dvcaSaveTitle;

  @NonNull
  public final FrameLayout dvcaTalmetraRow;

  @NonNull
  public final FrameLayout dvcaYoutubeRow;

  /**
   * Looked up by R.id.kryesore_bookmark, the one id here without the dvca prefix.
   */
  @NonNull
  public final ImageView kryesoreBookmark;

  /**
   * Stores references only. Every argument is already null-checked by bind, the sole caller.
   */
  private DialogVideoChooseAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dvcaSaveRow, @NonNull TextView dvcaSaveTitle,
      @NonNull FrameLayout dvcaTalmetraRow, @NonNull FrameLayout dvcaYoutubeRow,
      @NonNull ImageView kryesoreBookmark) {
    this.rootView = rootView;
    this.dvcaSaveRow = dvcaSaveRow;
    this.dvcaSaveTitle = dvcaSaveTitle;
    this.dvcaTalmetraRow = dvcaTalmetraRow;
    this.dvcaYoutubeRow = dvcaYoutubeRow;
    this.kryesoreBookmark = kryesoreBookmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's ConstraintLayout root rather than the
    // parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChooseAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The ids are looked up as they appear in R, for example R.id.dvcaSaveRow. The order is the
      // save row, the save title, the two remaining rows, then kryesore_bookmark.
      id = R.id.dvcaSaveRow;
      FrameLayout dvcaSaveRow = ViewBindings.findChildViewById(rootView, id);
      if (dvcaSaveRow == null) {
        break missingId;
      }

      id = R.id.dvcaSaveTitle;
      TextView dvcaSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dvcaSaveTitle == null) {
        break missingId;
      }

      id = R.id.dvcaTalmetraRow;
      FrameLayout dvcaTalmetraRow = ViewBindings.findChildViewById(rootView, id);
      if (dvcaTalmetraRow == null) {
        break missingId;
      }

      id = R.id.dvcaYoutubeRow;
      FrameLayout dvcaYoutubeRow = ViewBindings.findChildViewById(rootView, id);
      if (dvcaYoutubeRow == null) {
        break missingId;
      }

      id = R.id.kryesore_bookmark;
      ImageView kryesoreBookmark = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreBookmark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogVideoChooseAppBinding((ConstraintLayout) rootView, dvcaSaveRow, dvcaSaveTitle,
          dvcaTalmetraRow, dvcaYoutubeRow, kryesoreBookmark);
    }
    // Example: if only dvcaSaveTitle is absent, the save row is found, then id holds
    // R.id.dvcaSaveTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
