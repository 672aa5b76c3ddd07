/*
 * Binds the activity_home layout to typed final fields: six arrow ImageViews, six FrameLayouts
 * plus an ImageView and a WebView prefixed drawer, two PlayIndicator views, and the DrawerLayout,
 * ScrollView, FrameLayout container and RelativeLayout that carry the main prefix. bind looks the
 * twenty views up one by one, in the same order as the fields are declared, and the first missing
 * one aborts construction with an exception naming its ID. inflate builds the tree and then calls
 * bind, so both ways of getting an instance apply the same checks.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; mainDrawerLayout is one of its descendants, not the root, so
   * code that needs the DrawerLayout must use that field rather than getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six ah arrow fields are plain ImageViews; bind checks only that each ID is present, not
   * what the view displays.
   */
  @NonNull
  public final ImageView ahBallinaArrow;

  @NonNull
  public final ImageView ahKonfigArrow;

  @NonNull
  public final ImageView ahLajmeArrow;

  @NonNull
  public final ImageView ahMotiArrow;

  @NonNull
  public final ImageView ahRadioArrow;

  @NonNull
  public final ImageView ahVideoArrow;

  /**
   * Each field name follows its ID with underscores dropped and the next letter raised, so
   * R.id.drawer_balina is held in drawerBalina.
   */
  @NonNull
  public final FrameLayout drawerBalina;

  @NonNull
  public final FrameLayout drawerLajme;

  @NonNull
  public final ImageView drawerLogo;

  @NonNull
  public final FrameLayout drawerMoti;

  @NonNull
  public final FrameLayout drawerRadio;

  @NonNull
  public final FrameLayout drawerSettings;

  @NonNull
  public final FrameLayout drawerVideo;

  @NonNull
  public final WebView drawerWebview;

  /**
   * Typed as the app's own PlayIndicator, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayIndicator homeLajmePlayIndicator;

  @NonNull
  public final PlayIndicator homeRadioPlayIndicator;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final ScrollView mainDrawerMsgBox;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final RelativeLayout mainLeftDrawer;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ahBallinaArrow,
      @NonNull ImageView ahKonfigArrow, @NonNull ImageView ahLajmeArrow,
      @NonNull ImageView ahMotiArrow, @NonNull ImageView ahRadioArrow,
      @NonNull ImageView ahVideoArrow, @NonNull FrameLayout drawerBalina,
      @NonNull FrameLayout drawerLajme, @NonNull ImageView drawerLogo,
      @NonNull FrameLayout drawerMoti, @NonNull FrameLayout drawerRadio,
      @NonNull FrameLayout drawerSettings, @NonNull FrameLayout drawerVideo,
      @NonNull WebView drawerWebview, @NonNull PlayIndicator homeLajmePlayIndicator,
      @NonNull PlayIndicator homeRadioPlayIndicator, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull ScrollView mainDrawerMsgBox, @NonNull FrameLayout mainFragmentContainer,
      @NonNull RelativeLayout mainLeftDrawer) {
    this.rootView = rootView;
    this.ahBallinaArrow = ahBallinaArrow;
    this.ahKonfigArrow = ahKonfigArrow;
    this.ahLajmeArrow = ahLajmeArrow;
    this.ahMotiArrow = ahMotiArrow;
    this.ahRadioArrow = ahRadioArrow;
    this.ahVideoArrow = ahVideoArrow;
    this.drawerBalina = drawerBalina;
    this.drawerLajme = drawerLajme;
    this.drawerLogo = drawerLogo;
    this.drawerMoti = drawerMoti;
    this.drawerRadio = drawerRadio;
    this.drawerSettings = drawerSettings;
    this.drawerVideo = drawerVideo;
    this.drawerWebview = drawerWebview;
    this.homeLajmePlayIndicator = homeLajmePlayIndicator;
    this.homeRadioPlayIndicator = homeRadioPlayIndicator;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainDrawerMsgBox = mainDrawerMsgBox;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainLeftDrawer = mainLeftDrawer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the caller is responsible for attaching getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching inside inflate would make it return
    // the container, and bind would then receive the container instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The labeled block and the String declared after it share the name missingId; Java keeps
    // labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.ahBallinaArrow;
      // Each lookup assigns id first, so when a check breaks out, id names exactly the view that
      // was missing.
      ImageView ahBallinaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahBallinaArrow == null) {
        break missingId;
      }

      id = R.id.ahKonfigArrow;
      ImageView ahKonfigArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahKonfigArrow == null) {
        break missingId;
      }

      id = R.id.ahLajmeArrow;
      ImageView ahLajmeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahLajmeArrow == null) {
        break missingId;
      }

      id = R.id.ahMotiArrow;
      ImageView ahMotiArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahMotiArrow == null) {
        break missingId;
      }

      id = R.id.ahRadioArrow;
      ImageView ahRadioArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahRadioArrow == null) {
        break missingId;
      }

      id = R.id.ahVideoArrow;
      ImageView ahVideoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ahVideoArrow == null) {
        break missingId;
      }

      id = R.id.drawer_balina;
      FrameLayout drawerBalina = ViewBindings.findChildViewById(rootView, id);
      if (drawerBalina == null) {
        break missingId;
      }

      id = R.id.drawer_lajme;
      FrameLayout drawerLajme = ViewBindings.findChildViewById(rootView, id);
      if (drawerLajme == null) {
        break missingId;
      }

      id = R.id.drawer_logo;
      ImageView drawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogo == null) {
        break missingId;
      }

      id = R.id.drawer_moti;
      FrameLayout drawerMoti = ViewBindings.findChildViewById(rootView, id);
      if (drawerMoti == null) {
        break missingId;
      }

      id = R.id.drawer_radio;
      FrameLayout drawerRadio = ViewBindings.findChildViewById(rootView, id);
      if (drawerRadio == null) {
        break missingId;
      }

      id = R.id.drawer_settings;
      FrameLayout drawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerSettings == null) {
        break missingId;
      }

      id = R.id.drawer_video;
      FrameLayout drawerVideo = ViewBindings.findChildViewById(rootView, id);
      if (drawerVideo == null) {
        break missingId;
      }

      id = R.id.drawer_webview;
      WebView drawerWebview = ViewBindings.findChildViewById(rootView, id);
      if (drawerWebview == null) {
        break missingId;
      }

      id = R.id.home_lajme_play_indicator;
      PlayIndicator homeLajmePlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeLajmePlayIndicator == null) {
        break missingId;
      }

      id = R.id.home_radio_play_indicator;
      PlayIndicator homeRadioPlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeRadioPlayIndicator == null) {
        break missingId;
      }

      // Even the DrawerLayout is looked up as a descendant of rootView, so the layout's top view
      // must be a different view that contains it.
      id = R.id.main_drawer_layout;
      DrawerLayout mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.main_drawer_msg_box;
      ScrollView mainDrawerMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerMsgBox == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_left_drawer;
      RelativeLayout mainLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftDrawer == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the root cast is done last, so a top view other
      // than a RelativeLayout surfaces as ClassCastException instead of the missing-view message.
      return new ActivityHomeBinding((RelativeLayout) rootView, ahBallinaArrow, ahKonfigArrow,
          ahLajmeArrow, ahMotiArrow, ahRadioArrow, ahVideoArrow, drawerBalina, drawerLajme,
          drawerLogo, drawerMoti, drawerRadio, drawerSettings, drawerVideo, drawerWebview,
          homeLajmePlayIndicator, homeRadioPlayIndicator, mainDrawerLayout, mainDrawerMsgBox,
          mainFragmentContainer, mainLeftDrawer);
    }
    // Example: if every view up to drawer_webview is present but home_lajme_play_indicator is
    // absent, id equals R.id.home_lajme_play_indicator and the message ends in a name of the form
    // package:id/home_lajme_play_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
