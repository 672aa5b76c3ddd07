/*
 * Binds the kryesore_item layout, a LinearLayout root exposing twenty-one views. One is the root
 * itself as kryesoreItemContainer; the other twenty are found by id, including a CheckBox, a
 * ViewPager, a FrameLayout, several RelativeLayout containers and ImageView and TextView pairs.
 * Both inflate overloads inflate the layout without attaching it and then call bind, which also
 * works on an already inflated view. bind resolves the ids one after another and stops at the
 * first missing one, throwing a NullPointerException that names it. A returned holder therefore
 * has every field non-null.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.R;

public final class KryesoreItemBinding implements ViewBinding {
  /**
   * The same view as kryesoreItemContainer; getRoot returns it typed as LinearLayout, the type
   * bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout kryesoreAddInfoContainer;

  @NonNull
  public final ImageView kryesoreBookmark;

  /**
   * Declared as plain View, so any view class carrying kryesore_bottom_divider satisfies bind.
   */
  @NonNull
  public final View kryesoreBottomDivider;

  @NonNull
  public final CheckBox kryesoreItemCheckbox;

  /**
   * Not a child: bind assigns the root here, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout kryesoreItemContainer;

  @NonNull
  public final ImageView kryesoreNewsPageImageLeft;

  @NonNull
  public final ImageView kryesoreNewsPageImageRight;

  @NonNull
  public final TextView kryesoreNewsTitle;

  @NonNull
  public final RelativeLayout kryesorePhotoContainer;

  @NonNull
  public final ImageView kryesorePhotoIcon;

  @NonNull
  public final TextView kryesorePhotoTitle;

  @NonNull
  public final ImageView kryesoreSourceImage;

  @NonNull
  public final TextView kryesoreSourceTitle;

  @NonNull
  public final RelativeLayout kryesoreVideoContainer;

  @NonNull
  public final ImageView kryesoreVideoIcon;

  @NonNull
  public final TextView kryesoreVideoTitle;

  /**
   * bind only checks that this ViewPager exists and sets no adapter on it.
   */
  @NonNull
  public final ViewPager kryesoreViewPager;

  @NonNull
  public final FrameLayout kryesoreVpContainer;

  @NonNull
  public final RelativeLayout kryesoreWebUriContainer;

  @NonNull
  public final ImageView kryesoreWebUriIcon;

  @NonNull
  public final TextView kryesoreWebUriTitle;

  /**
   * Takes the views positionally, in the same order bind passes them. Many share a type, so
   * swapping two ImageView or TextView arguments would still compile but wire the wrong view to a
   * field. Adding a view means adding a field, a parameter here, an assignment and a lookup in
   * bind, all kept in the same order.
   */
  private KryesoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout kryesoreAddInfoContainer, @NonNull ImageView kryesoreBookmark,
      @NonNull View kryesoreBottomDivider, @NonNull CheckBox kryesoreItemCheckbox,
      @NonNull LinearLayout kryesoreItemContainer, @NonNull ImageView kryesoreNewsPageImageLeft,
      @NonNull ImageView kryesoreNewsPageImageRight, @NonNull TextView kryesoreNewsTitle,
      @NonNull RelativeLayout kryesorePhotoContainer, @NonNull ImageView kryesorePhotoIcon,
      @NonNull TextView kryesorePhotoTitle, @NonNull ImageView kryesoreSourceImage,
      @NonNull TextView kryesoreSourceTitle, @NonNull RelativeLayout kryesoreVideoContainer,
      @NonNull ImageView kryesoreVideoIcon, @NonNull TextView kryesoreVideoTitle,
      @NonNull ViewPager kryesoreViewPager, @NonNull FrameLayout kryesoreVpContainer,
      @NonNull RelativeLayout kryesoreWebUriContainer, @NonNull ImageView kryesoreWebUriIcon,
      @NonNull TextView kryesoreWebUriTitle) {
    this.rootView = rootView;
    this.kryesoreAddInfoContainer = kryesoreAddInfoContainer;
    this.kryesoreBookmark = kryesoreBookmark;
    this.kryesoreBottomDivider = kryesoreBottomDivider;
    this.kryesoreItemCheckbox = kryesoreItemCheckbox;
    this.kryesoreItemContainer = kryesoreItemContainer;
    this.kryesoreNewsPageImageLeft = kryesoreNewsPageImageLeft;
    this.kryesoreNewsPageImageRight = kryesoreNewsPageImageRight;
    this.kryesoreNewsTitle = kryesoreNewsTitle;
    this.kryesorePhotoContainer = kryesorePhotoContainer;
    this.kryesorePhotoIcon = kryesorePhotoIcon;
    this.kryesorePhotoTitle = kryesorePhotoTitle;
    this.kryesoreSourceImage = kryesoreSourceImage;
    this.kryesoreSourceTitle = kryesoreSourceTitle;
    this.kryesoreVideoContainer = kryesoreVideoContainer;
    this.kryesoreVideoIcon = kryesoreVideoIcon;
    this.kryesoreVideoTitle = kryesoreVideoTitle;
    this.kryesoreViewPager = kryesoreViewPager;
    this.kryesoreVpContainer = kryesoreVpContainer;
    this.kryesoreWebUriContainer = kryesoreWebUriContainer;
    this.kryesoreWebUriIcon = kryesoreWebUriIcon;
    this.kryesoreWebUriTitle = kryesoreWebUriTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KryesoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: no parent layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KryesoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item root itself, not the parent.
    // The addView below gives the same attachment while keeping root as the value handed to bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.kryesore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KryesoreItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The twenty lookups run in field order, and the first null breaks out with id naming it. For
    // example, if the layout lacks kryesore_photo_icon, the first eight lookups succeed. id then
    // becomes R.id.kryesore_photo_icon, the null check breaks, and the remaining lookups never
    // run.
    missingId: {
      id = R.id.kryesore_add_info_container;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // That null is the only failure each step checks.
      RelativeLayout kryesoreAddInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreAddInfoContainer == null) {
        break missingId;
      }

      id = R.id.kryesore_bookmark;
      ImageView kryesoreBookmark = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreBookmark == null) {
        break missingId;
      }

      id = R.id.kryesore_bottom_divider;
      View kryesoreBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreBottomDivider == null) {
        break missingId;
      }

      // A view with this id that is not a CheckBox is not caught by the null check and fails at
      // assignment with ClassCastException.
      id = R.id.kryesore_item_checkbox;
      CheckBox kryesoreItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreItemCheckbox == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, since findChildViewById does not match the
      // view it starts from. If the root is not a LinearLayout this throws ClassCastException
      // instead of the missing-id message, but only after the four preceding lookups have
      // succeeded.
      LinearLayout kryesoreItemContainer = (LinearLayout) rootView;

      id = R.id.kryesore_news_page_image_left;
      ImageView kryesoreNewsPageImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsPageImageLeft == null) {
        break missingId;
      }

      id = R.id.kryesore_news_page_image_right;
      ImageView kryesoreNewsPageImageRight = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsPageImageRight == null) {
        break missingId;
      }

      id = R.id.kryesore_news_title;
      TextView kryesoreNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreNewsTitle == null) {
        break missingId;
      }

      id = R.id.kryesore_photo_container;
      RelativeLayout kryesorePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesorePhotoContainer == null) {
        break missingId;
      }

      id = R.id.kryesore_photo_icon;
      ImageView kryesorePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (kryesorePhotoIcon == null) {
        break missingId;
      }

      id = R.id.kryesore_photo_title;
      TextView kryesorePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (kryesorePhotoTitle == null) {
        break missingId;
      }

      id = R.id.kryesore_source_image;
      ImageView kryesoreSourceImage = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreSourceImage == null) {
        break missingId;
      }

      id = R.id.kryesore_source_title;
      TextView kryesoreSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreSourceTitle == null) {
        break missingId;
      }

      id = R.id.kryesore_video_container;
      RelativeLayout kryesoreVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreVideoContainer == null) {
        break missingId;
      }

      id = R.id.kryesore_video_icon;
      ImageView kryesoreVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreVideoIcon == null) {
        break missingId;
      }

      id = R.id.kryesore_video_title;
      TextView kryesoreVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreVideoTitle == null) {
        break missingId;
      }

      // Lookups continue past the cast above in the same way; this one and the two after it cover
      // the pager and its FrameLayout.
      id = R.id.kryesore_view_pager;
      ViewPager kryesoreViewPager = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreViewPager == null) {
        break missingId;
      }

      id = R.id.kryesore_vp_container;
      FrameLayout kryesoreVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreVpContainer == null) {
        break missingId;
      }

      id = R.id.kryesore_web_uri_container;
      RelativeLayout kryesoreWebUriContainer = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreWebUriContainer == null) {
        break missingId;
      }

      id = R.id.kryesore_web_uri_icon;
      ImageView kryesoreWebUriIcon = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreWebUriIcon == null) {
        break missingId;
      }

      id = R.id.kryesore_web_uri_title;
      TextView kryesoreWebUriTitle = ViewBindings.findChildViewById(rootView, id);
      if (kryesoreWebUriTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast again here for
      // the private rootView field, which matches kryesoreItemContainer.
      return new KryesoreItemBinding((LinearLayout) rootView, kryesoreAddInfoContainer,
          kryesoreBookmark, kryesoreBottomDivider, kryesoreItemCheckbox, kryesoreItemContainer,
          kryesoreNewsPageImageLeft, kryesoreNewsPageImageRight, kryesoreNewsTitle,
          kryesorePhotoContainer, kryesorePhotoIcon, kryesorePhotoTitle, kryesoreSourceImage,
          kryesoreSourceTitle, kryesoreVideoContainer, kryesoreVideoIcon, kryesoreVideoTitle,
          kryesoreViewPager, kryesoreVpContainer, kryesoreWebUriContainer, kryesoreWebUriIcon,
          kryesoreWebUriTitle);
    }
    // Reached only through a break, so id holds one of the twenty looked-up ids; getResourceName
    // expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
