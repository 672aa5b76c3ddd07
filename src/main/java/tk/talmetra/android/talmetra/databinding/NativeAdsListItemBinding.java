/*
 * Binds the native_ads_list_item layout to fourteen typed child references under a
 * NotClickableFrameLayout root. Each inflate overload builds the tree from the layout resource and
 * delegates to bind. bind resolves each child by id in a fixed order and passes the results to the
 * private constructor. The first absent id aborts binding with a NullPointerException that names
 * it, so a returned binding always has every field set, and the views stay in the tree under
 * getRoot.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.NotClickableFrameLayout;

public final class NativeAdsListItemBinding implements ViewBinding {
  /**
   * Typed as NotClickableFrameLayout, so the cast in bind requires the layout's root element to be
   * an instance of that class.
   */
  @NonNull
  private final NotClickableFrameLayout rootView;

  @NonNull
  public final TextView nativeAdDisclaimer;

  @NonNull
  public final TextView nativeAdvertiserTextView;

  /**
   * The field types mix text views, layouts, a Button, an ImageView and a CardView. Each must
   * match the class of the view found under its id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView nativeCardView;

  @NonNull
  public final RelativeLayout nativeContainer;

  @NonNull
  public final Button nativeCta;

  @NonNull
  public final ImageView nativeIconImage;

  /**
   * Typed as FrameLayout, so a caller can add child views to it but cannot call image setters on
   * it the way it can on nativeIconImage.
   */
  @NonNull
  public final FrameLayout nativeMainMedia;

  @NonNull
  public final RelativeLayout nativeOuterView;

  @NonNull
  public final RelativeLayout nativePrivacyInformationIconLayout;

  @NonNull
  public final ConstraintLayout nativePrivacyInformationImageContainer;

  @NonNull
  public final TextView nativeSponsoredLable;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final ConstraintLayout nativeTopContainer;

  /**
   * Private, so bind is the only path to an instance, and that keeps every field non-null.
   */
  private NativeAdsListItemBinding(@NonNull NotClickableFrameLayout rootView,
      @NonNull TextView nativeAdDisclaimer, @NonNull TextView nativeAdvertiserTextView,
      @NonNull CardView nativeCardView, @NonNull RelativeLayout nativeContainer,
      @NonNull Button nativeCta, @NonNull ImageView nativeIconImage,
      @NonNull FrameLayout nativeMainMedia, @NonNull RelativeLayout nativeOuterView,
      @NonNull RelativeLayout nativePrivacyInformationIconLayout,
      @NonNull ConstraintLayout nativePrivacyInformationImageContainer,
      @NonNull TextView nativeSponsoredLable, @NonNull TextView nativeText,
      @NonNull TextView nativeTitle, @NonNull ConstraintLayout nativeTopContainer) {
    // Assignments follow parameter order. bind's return must list its arguments in this same
    // order, since several parameters share a type and a swapped pair would compile without
    // complaint.
    this.rootView = rootView;
    this.nativeAdDisclaimer = nativeAdDisclaimer;
    this.nativeAdvertiserTextView = nativeAdvertiserTextView;
    this.nativeCardView = nativeCardView;
    this.nativeContainer = nativeContainer;
    this.nativeCta = nativeCta;
    this.nativeIconImage = nativeIconImage;
    this.nativeMainMedia = nativeMainMedia;
    this.nativeOuterView = nativeOuterView;
    this.nativePrivacyInformationIconLayout = nativePrivacyInformationIconLayout;
    this.nativePrivacyInformationImageContainer = nativePrivacyInformationImageContainer;
    this.nativeSponsoredLable = nativeSponsoredLable;
    this.nativeText = nativeText;
    this.nativeTitle = nativeTitle;
    this.nativeTopContainer = nativeTopContainer;
  }

  /**
   * Returns the root that bind received, typed as the custom frame layout so callers can reach its
   * own methods without a cast.
   */
  @Override
  @NonNull
  public NotClickableFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout attributes are not resolved against a parent, and
   * the view starts detached.
   */
  @NonNull
  public static NativeAdsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches with addView only if asked, so bind always gets the item's
   * own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static NativeAdsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If this argument were true, the inflater would return parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.native_ads_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the tree below rootView in a fixed order, and rootView itself must be a
   * NotClickableFrameLayout for the final cast to succeed.
   */
  @NonNull
  public static NativeAdsListItemBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    // Each break skips the return and lands on the error path with id set to the failed lookup.
    // For example, if native_cta is absent, id is R.id.native_cta and the later icon, media and
    // title lookups do not run.
    missingId: {
      id = R.id.native_ad_disclaimer;
      TextView nativeAdDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDisclaimer == null) {
        break missingId;
      }

      id = R.id.native_advertiser_text_view;
      TextView nativeAdvertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdvertiserTextView == null) {
        break missingId;
      }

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
      ImageView nativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_main_media;
      FrameLayout nativeMainMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainMedia == null) {
        break missingId;
      }

      id = R.id.native_outer_view;
      RelativeLayout nativeOuterView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.native_sponsored_lable;
      TextView nativeSponsoredLable = ViewBindings.findChildViewById(rootView, id);
      if (nativeSponsoredLable == null) {
        break missingId;
      }

      id = R.id.native_text;
      TextView nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_top_container;
      ConstraintLayout nativeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeTopContainer == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups have returned views.
      return new NativeAdsListItemBinding((NotClickableFrameLayout) rootView, nativeAdDisclaimer,
          nativeAdvertiserTextView, nativeCardView, nativeContainer, nativeCta, nativeIconImage,
          nativeMainMedia, nativeOuterView, nativePrivacyInformationIconLayout,
          nativePrivacyInformationImageContainer, nativeSponsoredLable, nativeText, nativeTitle,
          nativeTopContainer);
    }
    // Converts the numeric id to its package:id/entry name, so the message ends in something like
    // id/native_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
