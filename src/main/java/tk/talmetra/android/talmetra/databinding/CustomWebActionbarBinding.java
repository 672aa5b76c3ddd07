/*
 * Binds the custom_web_actionbar layout, giving typed access to four ImageViews and one TextView
 * inside a RelativeLayout root. Creation goes through inflate to bind, or straight to bind for a
 * view inflated elsewhere. bind resolves the five ids in order and throws NullPointerException
 * naming the first one that is missing. Only references are held here; there is no click handling
 * or state.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class CustomWebActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView webActionbarBack;

  /**
   * A TextView, unlike its four ImageView siblings. The layout element with id web_actionbar_done
   * must therefore be a TextView, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView webActionbarDone;

  @NonNull
  public final ImageView webActionbarForward;

  @NonNull
  public final ImageView webActionbarShare;

  @NonNull
  public final ImageView webActionbarShowInBrowser;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument is non-null.
   */
  private CustomWebActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView webActionbarBack, @NonNull TextView webActionbarDone,
      @NonNull ImageView webActionbarForward, @NonNull ImageView webActionbarShare,
      @NonNull ImageView webActionbarShowInBrowser) {
    this.rootView = rootView;
    this.webActionbarBack = webActionbarBack;
    this.webActionbarDone = webActionbarDone;
    this.webActionbarForward = webActionbarForward;
    this.webActionbarShare = webActionbarShare;
    this.webActionbarShowInBrowser = webActionbarShowInBrowser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWebActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWebActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. The parent is added
    // afterwards only when attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.custom_web_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWebActionbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The lookup order is back, done, forward, share, show in browser. It matters only for which
      // id the exception reports.
      id = R.id.web_actionbar_back;
      ImageView webActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (webActionbarBack == null) {
        break missingId;
      }

      id = R.id.web_actionbar_done;
      TextView webActionbarDone = ViewBindings.findChildViewById(rootView, id);
      if (webActionbarDone == null) {
        break missingId;
      }

      id = R.id.web_actionbar_forward;
      ImageView webActionbarForward = ViewBindings.findChildViewById(rootView, id);
      if (webActionbarForward == null) {
        break missingId;
      }

      id = R.id.web_actionbar_share;
      ImageView webActionbarShare = ViewBindings.findChildViewById(rootView, id);
      if (webActionbarShare == null) {
        break missingId;
      }

      id = R.id.web_actionbar_show_in_browser;
      ImageView webActionbarShowInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webActionbarShowInBrowser == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new CustomWebActionbarBinding((RelativeLayout) rootView, webActionbarBack,
          webActionbarDone, webActionbarForward, webActionbarShare, webActionbarShowInBrowser);
    }
    // Example: if only web_actionbar_share is absent, three lookups pass and the message names
    // web_actionbar_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
