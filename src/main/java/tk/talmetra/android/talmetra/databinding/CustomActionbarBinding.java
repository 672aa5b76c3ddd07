/*
 * Binds the custom_actionbar layout and exposes nine typed child references: RelativeLayout
 * containers, a search EditText, image views and a title TextView. inflate builds the tree and
 * passes it to bind, which resolves the nine ids in declaration order and builds the holder only
 * if every one is found. Because the constructor is private, any instance in hand has all nine
 * fields non-null. Nothing here changes visibility, text or listeners; callers work on the fields
 * directly.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customActionbarDefault;

  /**
   * The only EditText in the layout. The binding keeps just the reference and attaches no
   * listeners.
   */
  @NonNull
  public final EditText customActionbarEditTextSearch;

  @NonNull
  public final ImageView customActionbarLogo;

  @NonNull
  public final RelativeLayout customActionbarRightholder;

  @NonNull
  public final RelativeLayout customActionbarRightholderExtra;

  /**
   * Looked up by R.id.custom_actionbar_seacrh_back. The spelling in bind must match the layout id
   * exactly, or the lookup returns null and bind throws.
   */
  @NonNull
  public final ImageView customActionbarSeacrhBack;

  @NonNull
  public final RelativeLayout customActionbarSearch;

  @NonNull
  public final ImageView customActionbarSeparator;

  @NonNull
  public final TextView customActionbarTitle;

  /**
   * Takes the root and all nine children in the same order bind resolves them. It only stores
   * references and does no checks, relying on bind to pass non-null views.
   */
  private CustomActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customActionbarDefault,
      @NonNull EditText customActionbarEditTextSearch, @NonNull ImageView customActionbarLogo,
      @NonNull RelativeLayout customActionbarRightholder,
      @NonNull RelativeLayout customActionbarRightholderExtra,
      @NonNull ImageView customActionbarSeacrhBack, @NonNull RelativeLayout customActionbarSearch,
      @NonNull ImageView customActionbarSeparator, @NonNull TextView customActionbarTitle) {
    this.rootView = rootView;
    this.customActionbarDefault = customActionbarDefault;
    this.customActionbarEditTextSearch = customActionbarEditTextSearch;
    this.customActionbarLogo = customActionbarLogo;
    this.customActionbarRightholder = customActionbarRightholder;
    this.customActionbarRightholderExtra = customActionbarRightholderExtra;
    this.customActionbarSeacrhBack = customActionbarSeacrhBack;
    this.customActionbarSearch = customActionbarSearch;
    this.customActionbarSeparator = customActionbarSeparator;
    this.customActionbarTitle = customActionbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is the custom_actionbar root, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the exception names the view that failed.
      // When more than one view is absent, this order decides which id is reported.
      id = R.id.custom_actionbar_default;
      RelativeLayout customActionbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarDefault == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_edit_text_search;
      EditText customActionbarEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarEditTextSearch == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_logo;
      ImageView customActionbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarLogo == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_rightholder;
      RelativeLayout customActionbarRightholder = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarRightholder == null) {
        break missingId;
      }

      // This is a separate id from custom_actionbar_rightholder, so finding one holder does not
      // satisfy the check for the other.
      id = R.id.custom_actionbar_rightholder_extra;
      RelativeLayout customActionbarRightholderExtra = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarRightholderExtra == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_seacrh_back;
      ImageView customActionbarSeacrhBack = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarSeacrhBack == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_search;
      RelativeLayout customActionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarSearch == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_separator;
      ImageView customActionbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarSeparator == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_title;
      TextView customActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarTitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root. The typed locals above also cast each child,
      // so a child whose layout type changed throws ClassCastException at its lookup rather than
      // here.
      return new CustomActionbarBinding((RelativeLayout) rootView, customActionbarDefault,
          customActionbarEditTextSearch, customActionbarLogo, customActionbarRightholder,
          customActionbarRightholderExtra, customActionbarSeacrhBack, customActionbarSearch,
          customActionbarSeparator, customActionbarTitle);
    }
    // Example: with only custom_actionbar_title absent, eight lookups pass and the message names
    // the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
