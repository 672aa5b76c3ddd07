/*
 * Binds the now_playing layout, whose RelativeLayout root must contain a PlayIndicator under
 * radio_row_play_indicator. Each inflate overload builds the tree and calls bind. With only one
 * child to find, bind checks it directly and throws a NullPointerException naming the id when it
 * is absent, so it needs no labelled block.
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

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public final class NowPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayIndicator radioRowPlayIndicator;

  private NowPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayIndicator radioRowPlayIndicator) {
    this.rootView = rootView;
    this.radioRowPlayIndicator = radioRowPlayIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's own root, then adds it to parent only
    // if asked; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowPlayingBinding bind(@NonNull View rootView) {
    int id = R.id.radio_row_play_indicator;
    PlayIndicator radioRowPlayIndicator = ViewBindings.findChildViewById(rootView, id);
    if (radioRowPlayIndicator == null) {
      // Reached only when the lookup returned null; the message carries the full resource name of
      // the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NowPlayingBinding((RelativeLayout) rootView, radioRowPlayIndicator);
  }
}
