/*
 * Binds the web screen layout, a swipe-to-refresh root holding one WebView. inflate builds the
 * tree and passes its root to bind, which finds the WebView by id and casts the root to
 * SwipeRefreshLayout. Without the WebView, bind throws a NullPointerException naming its id.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentWebscreenBinding implements ViewBinding {
  /**
   * Root view and refresh control in one; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final WebView fragmentWebscreenWebview;

  private FragmentWebscreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull WebView fragmentWebscreenWebview) {
    this.rootView = rootView;
    this.fragmentWebscreenWebview = fragmentWebscreenWebview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after this call so that the inflater returns the root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_webscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebscreenBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path always reports the WebView's id.
    missingId: {
      id = R.id.fragment_webscreen_webview;
      WebView fragmentWebscreenWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebscreenWebview == null) {
        break missingId;
      }

      // Casts the root without an id lookup, so it must be a SwipeRefreshLayout.
      return new FragmentWebscreenBinding((SwipeRefreshLayout) rootView,
          fragmentWebscreenWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
