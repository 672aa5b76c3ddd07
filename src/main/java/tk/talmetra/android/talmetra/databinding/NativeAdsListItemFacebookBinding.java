/*
 * Binds the native_ads_list_item_facebook layout to twelve typed child views, two of which are
 * MediaView fields from the com.facebook.ads library. Each inflate overload builds the tree from
 * the layout resource and calls bind. bind resolves each child by id in a fixed order, then passes
 * them all to the private constructor. The first absent id aborts binding with a
 * NullPointerException that names it, so any instance that exists has every field set.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.NotClickableFrameLayout;
import tk.talmetra.android.talmetra.custom.NotClickableRelativeLayout;
import tk.talmetra.android.talmetra.custom.NotClickableTextView;

public final class NativeAdsListItemFacebookBinding implements ViewBinding {
  @NonNull
  private final NotClickableFrameLayout rootView;

  @NonNull
  public final CardView nativeCardView;

  @NonNull
  public final RelativeLayout nativeContainer;

  @NonNull
  public final Button nativeCta;

  /**
   * Both the icon and the main image are MediaView fields, so a plain ImageView under
   * native_icon_image makes bind fail with a ClassCastException.
   */
  @NonNull
  public final MediaView nativeIconImage;

  @NonNull
  public final MediaView nativeMainImage;

  /**
   * Typed as the custom NotClickableRelativeLayout, so the view under native_outer_view must be
   * that class.
   */
  @NonNull
  public final NotClickableRelativeLayout nativeOuterView;

  @NonNull
  public final RelativeLayout nativePrivacyInformationIconLayout;

  @NonNull
  public final ConstraintLayout nativePrivacyInformationImageContainer;

  @NonNull
  public final TextView nativeSponsoredTitle;

  /**
   * nativeText uses the custom NotClickableTextView, while nativeTitle and nativeSponsoredTitle
   * are plain TextViews. Each id must resolve to the class its field declares.
   */
  @NonNull
  public final NotClickableTextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final FrameLayout nativeTopContainer;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private NativeAdsListItemFacebookBinding(@NonNull NotClickableFrameLayout rootView,
      @NonNull CardView nativeCardView, @NonNull RelativeLayout nativeContainer,
      @NonNull Button nativeCta, @NonNull MediaView nativeIconImage,
      @NonNull MediaView nativeMainImage, @NonNull NotClickableRelativeLayout nativeOuterView,
      @NonNull RelativeLayout nativePrivacyInformationIconLayout,
      @NonNull ConstraintLayout nativePrivacyInformationImageContainer,
      @NonNull TextView nativeSponsoredTitle, @NonNull NotClickableTextView nativeText,
      @NonNull TextView nativeTitle, @NonNull FrameLayout nativeTopContainer) {
    // The order of these parameters must match the argument list in bind's return. Neighbours of
    // the same type, such as the two MediaViews, would still compile if swapped.
    this.rootView = rootView;
    this.nativeCardView = nativeCardView;
    this.nativeContainer = nativeContainer;
    this.nativeCta = nativeCta;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainImage = nativeMainImage;
    this.nativeOuterView = nativeOuterView;
    this.nativePrivacyInformationIconLayout = nativePrivacyInformationIconLayout;
    this.nativePrivacyInformationImageContainer = nativePrivacyInformationImageContainer;
    this.nativeSponsoredTitle = nativeSponsoredTitle;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeTopContainer = nativeTopContainer;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public NotClickableFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout attributes are not resolved against one, and the
   * view is returned detached.
   */
  @NonNull
  public static NativeAdsListItemFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when asked, so bind sees the item's root
   * rather than parent. parent must be non-null when attaching.
   */
  @NonNull
  public static NativeAdsListItemFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ads_list_item_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a NotClickableFrameLayout and must contain all twelve ids somewhere
   * below it.
   */
  @NonNull
  public static NativeAdsListItemFacebookBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    // Lookup order decides which id is reported. If both native_main_image and native_title are
    // absent, the break after native_main_image fires first, and that id reaches the message.
    missingId: {
      id = R.id.native_card_view;
      CardView nativeCardView = ViewBindings.findChildViewById(rootView, id);
      if (nativeCardView == null) {
        break missingId;
      }

      id = R.id.native_container;
      RelativeLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.native_cta;
      Button nativeCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeCta == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      MediaView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      MediaView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      id = R.id.native_outer_view;
      NotClickableRelativeLayout nativeOuterView = ViewBindings.findChildViewById(rootView, id);
      if (nativeOuterView == null) {
        break missingId;
      }

      id = R.id.native_privacy_information_icon_layout;
      RelativeLayout nativePrivacyInformationIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacyInformationIconLayout == null) {
        break missingId;
      }

      id = R.id.native_privacy_information_image_container;
      ConstraintLayout nativePrivacyInformationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativePrivacyInformationImageContainer == null) {
        break missingId;
      }

      id = R.id.native_sponsored_title;
      TextView nativeSponsoredTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeSponsoredTitle == null) {
        break missingId;
      }

      id = R.id.native_text;
      NotClickableTextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_top_container;
      FrameLayout nativeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeTopContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have found views.
      return new NativeAdsListItemFacebookBinding((NotClickableFrameLayout) rootView, nativeCardView,
          nativeContainer, nativeCta, nativeIconImage, nativeMainImage, nativeOuterView,
          nativePrivacyInformationIconLayout, nativePrivacyInformationImageContainer,
          nativeSponsoredTitle, nativeText, nativeTitle, nativeTopContainer);
    }
    // Only a break leads here. getResourceName turns the integer id into its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
