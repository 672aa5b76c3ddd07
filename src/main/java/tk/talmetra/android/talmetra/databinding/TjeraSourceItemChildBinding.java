/*
 * Holds the three views of a source child row under a RelativeLayout root: an ImageView named
 * tjeraSourceChildNumber, a ProgressBar and a title TextView. The inflate overloads inflate the
 * layout, attach it to the parent only on request, and hand the root to bind. bind checks the
 * three ids in order and either builds the binding or throws, naming the first id it could not
 * find. The fields are final and public, so callers read the views directly.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

/** An immutable class holding references to the views in a layout file. */
public final class TjeraSourceItemChildBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  /** Layout views. */
  @NonNull public final ImageView tjeraSourceChildNumber;

  /**
   * Typed as ProgressBar, so the view at this id must be a ProgressBar or a subclass of it.
   */
  @NonNull public final ProgressBar tjeraSourceChildProgress;

  @NonNull public final TextView tjeraSourceChildTitle;

  private TjeraSourceItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tjeraSourceChildNumber, @NonNull ProgressBar tjeraSourceChildProgress,
      @NonNull TextView tjeraSourceChildTitle) {
    this.rootView = rootView;
    this.tjeraSourceChildNumber = tjeraSourceChildNumber;
    this.tjeraSourceChildProgress = tjeraSourceChildProgress;
    this.tjeraSourceChildTitle = tjeraSourceChildTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TjeraSourceItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TjeraSourceItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the row root itself rather than the parent,
    // which is what bind needs to search.
    final View root = inflater.inflate(R.layout.tjera_source_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TjeraSourceItemChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is number, progress, title; a row missing both progress and title reports
      // tjera_source_child_progress.
      id = R.id.tjera_source_child_number;
      ImageView tjeraSourceChildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceChildNumber == null) {
        break missingId;
      }

      id = R.id.tjera_source_child_progress;
      ProgressBar tjeraSourceChildProgress = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceChildProgress == null) {
        break missingId;
      }

      id = R.id.tjera_source_child_title;
      TextView tjeraSourceChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tjeraSourceChildTitle == null) {
        break missingId;
      }

      // This line is reached only after all three lookups are non-null, which keeps the NonNull
      // promise on every field.
      return new TjeraSourceItemChildBinding((RelativeLayout) rootView, tjeraSourceChildNumber,
          tjeraSourceChildProgress, tjeraSourceChildTitle);
    }
    // getResourceName converts the numeric id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
