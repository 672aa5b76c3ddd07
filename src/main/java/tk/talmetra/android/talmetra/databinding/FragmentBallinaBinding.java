/*
 * Binds the views of the fragment_ballina layout to typed fields, so callers reach them without
 * calling findViewById themselves. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up every required id below the root, wraps each included layout in its
 * own binding class, and passes everything to the private constructor. The first absent id in
 * lookup order ends bind with a NullPointerException naming that id, so an instance exists only
 * when every listed view was found. All fields are final and set once, so one binding tracks one
 * inflated tree, and a newly inflated tree needs a new binding.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CustomAutoScrollViewPager;
import tk.talmetra.android.talmetra.custom.CustomSwipeToRefresh;

import twowayview.TwoWayView;

/**
 * Meets the ViewBinding contract by returning the root the lookups started from; the class is
 * final and its constructor private, so bind is the only way to get an instance.
 */
public final class FragmentBallinaBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ballinaBannerContainer;

  @NonNull
  public final RelativeLayout ballinaContainer;

  @NonNull
  public final TextView ballinaLajmeSectionTitle;

  @NonNull
  public final RecyclerView ballinaLidhjeRecyclerview;

  @NonNull
  public final TextView ballinaLidhjeSectionTitle;

  /**
   * The three tabs are separate fields, one per id, rather than an array, so code that treats them
   * alike must name all three.
   */
  @NonNull
  public final TextView ballinaMotiCityTab1;

  @NonNull
  public final TextView ballinaMotiCityTab2;

  @NonNull
  public final TextView ballinaMotiCityTab3;

  @NonNull
  public final RelativeLayout ballinaMotiContainer;

  @NonNull
  public final ImageView ballinaMotiDotLeft;

  @NonNull
  public final ImageView ballinaMotiDotRight;

  @NonNull
  public final ViewPager ballinaMotiPager;

  @NonNull
  public final RelativeLayout ballinaMotiPagerIndicatorContainer;

  @NonNull
  public final RelativeLayout ballinaMotiSelector;

  /**
   * Holds a binding for an included layout rather than a View; its views are reached through that
   * binding's own fields, and its root is the view found under the ballina_moti_tablet id.
   */
  @NonNull
  public final ItemMotiCurrentWeatherTabletBinding ballinaMotiTablet;

  @NonNull
  public final ImageView ballinaNewsPageImageLeft;

  @NonNull
  public final ImageView ballinaNewsPageImageRight;

  @NonNull
  public final CustomAutoScrollViewPager ballinaNewsPager;

  @NonNull
  public final TwoWayView ballinaRadioRowHorizontalListview;

  @NonNull
  public final TextView ballinaRadiosSectionTitle;

  @NonNull
  public final TextView ballinaTvSectionTitle;

  @NonNull
  public final RecyclerView ballinaVideoItemsRecyclerView;

  @NonNull
  public final TextView ballinaVideoItemsSectionTitle;

  @NonNull
  public final TextView ballinaVideosSectionTitle;

  @NonNull
  public final FrameLayout dailyContainer;

  /**
   * Like the other placeholder fields, holds a binding built from the view found under its id, not
   * the view itself.
   */
  @NonNull
  public final DailyVideoPlaceholderBinding dailyPlaceholder;

  @NonNull
  public final TextView invalidMessage;

  @NonNull
  public final FrameLayout lidhjeContainer;

  /**
   * SmallContentPlaceholderBinding backs four fields here (lidhje, radio, tv and video); each
   * instance is bound to the view under its own id.
   */
  @NonNull
  public final SmallContentPlaceholderBinding lidhjePlaceholder;

  /**
   * Wraps the view found under the localToolbar id in a ToolbarBinding; the bare View is not
   * stored.
   */
  @NonNull
  public final ToolbarBinding localToolbar;

  @NonNull
  public final FrameLayout motiContainer;

  @NonNull
  public final MotiPlaceholderBinding motiPlaceholder;

  @NonNull
  public final FrameLayout nativeAdBallina;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final LinearLayout nativeAdViewBelowDailyVideo;

  @NonNull
  public final FrameLayout radioContainer;

  @NonNull
  public final SmallContentPlaceholderBinding radioPlaceholder;

  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final ContentPlaceholderBinding sliderPlaceholder;

  @NonNull
  public final CustomSwipeToRefresh swipeLayout;

  @NonNull
  public final RecyclerView tvChannelsRecyclerView;

  @NonNull
  public final FrameLayout tvContainer;

  @NonNull
  public final SmallContentPlaceholderBinding tvPlaceholder;

  @NonNull
  public final RecyclerView videoChannelsRecyclerView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final SmallContentPlaceholderBinding videoPlaceholder;

  /**
   * Only bind calls this, after every lookup has succeeded. Many neighbouring parameters share a
   * type, so swapping two TextViews or RecyclerViews in a call would compile yet bind the wrong
   * views; argument order must match exactly.
   */
  private FragmentBallinaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ballinaBannerContainer, @NonNull RelativeLayout ballinaContainer,
      @NonNull TextView ballinaLajmeSectionTitle, @NonNull RecyclerView ballinaLidhjeRecyclerview,
      @NonNull TextView ballinaLidhjeSectionTitle, @NonNull TextView ballinaMotiCityTab1,
      @NonNull TextView ballinaMotiCityTab2, @NonNull TextView ballinaMotiCityTab3,
      @NonNull RelativeLayout ballinaMotiContainer, @NonNull ImageView ballinaMotiDotLeft,
      @NonNull ImageView ballinaMotiDotRight, @NonNull ViewPager ballinaMotiPager,
      @NonNull RelativeLayout ballinaMotiPagerIndicatorContainer,
      @NonNull RelativeLayout ballinaMotiSelector,
      @NonNull ItemMotiCurrentWeatherTabletBinding ballinaMotiTablet,
      @NonNull ImageView ballinaNewsPageImageLeft, @NonNull ImageView ballinaNewsPageImageRight,
      @NonNull CustomAutoScrollViewPager ballinaNewsPager,
      @NonNull TwoWayView ballinaRadioRowHorizontalListview,
      @NonNull TextView ballinaRadiosSectionTitle, @NonNull TextView ballinaTvSectionTitle,
      @NonNull RecyclerView ballinaVideoItemsRecyclerView,
      @NonNull TextView ballinaVideoItemsSectionTitle, @NonNull TextView ballinaVideosSectionTitle,
      @NonNull FrameLayout dailyContainer, @NonNull DailyVideoPlaceholderBinding dailyPlaceholder,
      @NonNull TextView invalidMessage, @NonNull FrameLayout lidhjeContainer,
      @NonNull SmallContentPlaceholderBinding lidhjePlaceholder,
      @NonNull ToolbarBinding localToolbar, @NonNull FrameLayout motiContainer,
      @NonNull MotiPlaceholderBinding motiPlaceholder, @NonNull FrameLayout nativeAdBallina,
      @NonNull TextView nativeAdTitle, @NonNull LinearLayout nativeAdViewBelowDailyVideo,
      @NonNull FrameLayout radioContainer, @NonNull SmallContentPlaceholderBinding radioPlaceholder,
      @NonNull FrameLayout sliderContainer, @NonNull ContentPlaceholderBinding sliderPlaceholder,
      @NonNull CustomSwipeToRefresh swipeLayout, @NonNull RecyclerView tvChannelsRecyclerView,
      @NonNull FrameLayout tvContainer, @NonNull SmallContentPlaceholderBinding tvPlaceholder,
      @NonNull RecyclerView videoChannelsRecyclerView, @NonNull FrameLayout videoContainer,
      @NonNull SmallContentPlaceholderBinding videoPlaceholder) {
    // Each argument goes straight into its final field; nothing is checked here, because the null
    // checks have already run in bind.
    this.rootView = rootView;
    this.ballinaBannerContainer = ballinaBannerContainer;
    this.ballinaContainer = ballinaContainer;
    this.ballinaLajmeSectionTitle = ballinaLajmeSectionTitle;
    this.ballinaLidhjeRecyclerview = ballinaLidhjeRecyclerview;
    this.ballinaLidhjeSectionTitle = ballinaLidhjeSectionTitle;
    this.ballinaMotiCityTab1 = ballinaMotiCityTab1;
    this.ballinaMotiCityTab2 = ballinaMotiCityTab2;
    this.ballinaMotiCityTab3 = ballinaMotiCityTab3;
    this.ballinaMotiContainer = ballinaMotiContainer;
    this.ballinaMotiDotLeft = ballinaMotiDotLeft;
    this.ballinaMotiDotRight = ballinaMotiDotRight;
    this.ballinaMotiPager = ballinaMotiPager;
    this.ballinaMotiPagerIndicatorContainer = ballinaMotiPagerIndicatorContainer;
    this.ballinaMotiSelector = ballinaMotiSelector;
    this.ballinaMotiTablet = ballinaMotiTablet;
    this.ballinaNewsPageImageLeft = ballinaNewsPageImageLeft;
    this.ballinaNewsPageImageRight = ballinaNewsPageImageRight;
    this.ballinaNewsPager = ballinaNewsPager;
    this.ballinaRadioRowHorizontalListview = ballinaRadioRowHorizontalListview;
    this.ballinaRadiosSectionTitle = ballinaRadiosSectionTitle;
    this.ballinaTvSectionTitle = ballinaTvSectionTitle;
    this.ballinaVideoItemsRecyclerView = ballinaVideoItemsRecyclerView;
    this.ballinaVideoItemsSectionTitle = ballinaVideoItemsSectionTitle;
    this.ballinaVideosSectionTitle = ballinaVideosSectionTitle;
    this.dailyContainer = dailyContainer;
    this.dailyPlaceholder = dailyPlaceholder;
    this.invalidMessage = invalidMessage;
    this.lidhjeContainer = lidhjeContainer;
    this.lidhjePlaceholder = lidhjePlaceholder;
    this.localToolbar = localToolbar;
    this.motiContainer = motiContainer;
    this.motiPlaceholder = motiPlaceholder;
    this.nativeAdBallina = nativeAdBallina;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdViewBelowDailyVideo = nativeAdViewBelowDailyVideo;
    this.radioContainer = radioContainer;
    this.radioPlaceholder = radioPlaceholder;
    this.sliderContainer = sliderContainer;
    this.sliderPlaceholder = sliderPlaceholder;
    this.swipeLayout = swipeLayout;
    this.tvChannelsRecyclerView = tvChannelsRecyclerView;
    this.tvContainer = tvContainer;
    this.tvPlaceholder = tvPlaceholder;
    this.videoChannelsRecyclerView = videoChannelsRecyclerView;
    this.videoContainer = videoContainer;
    this.videoPlaceholder = videoPlaceholder;
  }

  /**
   * Returns the same RelativeLayout that bind received, with a narrower type than the interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams, so whoever adds
   * the returned root to a container supplies them.
   */
  @NonNull
  public static FragmentBallinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBallinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing true would make inflate return
    // the parent rather than the layout root, and bind would then search and cast the wrong view.
    // Passing the parent still lets its LayoutParams be built from the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_ballina, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so a missing id throws here even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_ballina; the lookups start below rootView, and
   * the final cast requires the root itself to be a RelativeLayout.
   */
  @NonNull
  public static FragmentBallinaBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    // The labelled block gives every lookup a single exit. A break leaves with id still set to the
    // failing lookup, while success returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // Each step sets id before its lookup, so on a break id names exactly the view that was
      // absent. Lookups run in this fixed order and stop at the first missing view, so when two
      // ids are absent, only the earlier one here is reported.
      id = R.id.ballinaBannerContainer;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with a ClassCastException rather than yielding null.
      FrameLayout ballinaBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballinaBannerContainer == null) {
        break missingId;
      }

      id = R.id.ballina_container;
      RelativeLayout ballinaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballinaContainer == null) {
        break missingId;
      }

      id = R.id.ballina_lajme_section_title;
      TextView ballinaLajmeSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaLajmeSectionTitle == null) {
        break missingId;
      }

      id = R.id.ballina_lidhje_recyclerview;
      RecyclerView ballinaLidhjeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ballinaLidhjeRecyclerview == null) {
        break missingId;
      }

      id = R.id.ballina_lidhje_section_title;
      TextView ballinaLidhjeSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaLidhjeSectionTitle == null) {
        break missingId;
      }

      id = R.id.ballina_moti_city_tab_1;
      TextView ballinaMotiCityTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiCityTab1 == null) {
        break missingId;
      }

      id = R.id.ballina_moti_city_tab_2;
      TextView ballinaMotiCityTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiCityTab2 == null) {
        break missingId;
      }

      id = R.id.ballina_moti_city_tab_3;
      TextView ballinaMotiCityTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiCityTab3 == null) {
        break missingId;
      }

      id = R.id.ballina_moti_container;
      RelativeLayout ballinaMotiContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiContainer == null) {
        break missingId;
      }

      id = R.id.ballina_moti_dot_left;
      ImageView ballinaMotiDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiDotLeft == null) {
        break missingId;
      }

      id = R.id.ballina_moti_dot_right;
      ImageView ballinaMotiDotRight = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiDotRight == null) {
        break missingId;
      }

      id = R.id.ballina_moti_pager;
      ViewPager ballinaMotiPager = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiPager == null) {
        break missingId;
      }

      id = R.id.ballina_moti_pager_indicator_container;
      RelativeLayout ballinaMotiPagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiPagerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.ballina_moti_selector;
      RelativeLayout ballinaMotiSelector = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiSelector == null) {
        break missingId;
      }

      id = R.id.ballina_moti_tablet;
      // An included layout is fetched as a plain View, because only its own binding class knows
      // its inner structure; it is wrapped right after the null check.
      View ballinaMotiTablet = ViewBindings.findChildViewById(rootView, id);
      if (ballinaMotiTablet == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null, and the
      // resulting binding, not the view, is what the constructor stores.
      ItemMotiCurrentWeatherTabletBinding binding_ballinaMotiTablet = ItemMotiCurrentWeatherTabletBinding.bind(ballinaMotiTablet);

      id = R.id.ballina_news_page_image_left;
      ImageView ballinaNewsPageImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ballinaNewsPageImageLeft == null) {
        break missingId;
      }

      id = R.id.ballina_news_page_image_right;
      ImageView ballinaNewsPageImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ballinaNewsPageImageRight == null) {
        break missingId;
      }

      id = R.id.ballina_news_pager;
      CustomAutoScrollViewPager ballinaNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (ballinaNewsPager == null) {
        break missingId;
      }

      id = R.id.ballina_radio_row_horizontal_listview;
      TwoWayView ballinaRadioRowHorizontalListview = ViewBindings.findChildViewById(rootView, id);
      if (ballinaRadioRowHorizontalListview == null) {
        break missingId;
      }

      id = R.id.ballina_radios_section_title;
      TextView ballinaRadiosSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaRadiosSectionTitle == null) {
        break missingId;
      }

      id = R.id.ballina_tv_section_title;
      TextView ballinaTvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaTvSectionTitle == null) {
        break missingId;
      }

      id = R.id.ballina_video_items_recycler_view;
      RecyclerView ballinaVideoItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ballinaVideoItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ballina_video_items_section_title;
      TextView ballinaVideoItemsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaVideoItemsSectionTitle == null) {
        break missingId;
      }

      id = R.id.ballina_videos_section_title;
      TextView ballinaVideosSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ballinaVideosSectionTitle == null) {
        break missingId;
      }

      id = R.id.dailyContainer;
      FrameLayout dailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyContainer == null) {
        break missingId;
      }

      id = R.id.dailyPlaceholder;
      View dailyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dailyPlaceholder == null) {
        break missingId;
      }
      // Same two-step pattern as the tablet layout: find the included root, check it, then hand it
      // to DailyVideoPlaceholderBinding.bind.
      DailyVideoPlaceholderBinding binding_dailyPlaceholder = DailyVideoPlaceholderBinding.bind(dailyPlaceholder);

      id = R.id.invalidMessage;
      TextView invalidMessage = ViewBindings.findChildViewById(rootView, id);
      if (invalidMessage == null) {
        break missingId;
      }

      id = R.id.lidhjeContainer;
      FrameLayout lidhjeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lidhjeContainer == null) {
        break missingId;
      }

      id = R.id.lidhjePlaceholder;
      View lidhjePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lidhjePlaceholder == null) {
        break missingId;
      }
      // Three more lookups below reuse this binding type; each call creates a separate instance
      // tied to the view found under its own id.
      SmallContentPlaceholderBinding binding_lidhjePlaceholder = SmallContentPlaceholderBinding.bind(lidhjePlaceholder);

      id = R.id.localToolbar;
      View localToolbar = ViewBindings.findChildViewById(rootView, id);
      if (localToolbar == null) {
        break missingId;
      }
      // localToolbar stays reachable only through this ToolbarBinding; the raw View local goes no
      // further.
      ToolbarBinding binding_localToolbar = ToolbarBinding.bind(localToolbar);

      id = R.id.motiContainer;
      FrameLayout motiContainer = ViewBindings.findChildViewById(rootView, id);
      if (motiContainer == null) {
        break missingId;
      }

      id = R.id.motiPlaceholder;
      View motiPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (motiPlaceholder == null) {
        break missingId;
      }
      MotiPlaceholderBinding binding_motiPlaceholder = MotiPlaceholderBinding.bind(motiPlaceholder);

      id = R.id.nativeAdBallina;
      FrameLayout nativeAdBallina = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBallina == null) {
        break missingId;
      }

      id = R.id.nativeAdTitle;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_view_below_daily_video;
      LinearLayout nativeAdViewBelowDailyVideo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewBelowDailyVideo == null) {
        break missingId;
      }

      id = R.id.radioContainer;
      FrameLayout radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.radioPlaceholder;
      View radioPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (radioPlaceholder == null) {
        break missingId;
      }
      SmallContentPlaceholderBinding binding_radioPlaceholder = SmallContentPlaceholderBinding.bind(radioPlaceholder);

      id = R.id.sliderContainer;
      FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderPlaceholder;
      View sliderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sliderPlaceholder == null) {
        break missingId;
      }
      ContentPlaceholderBinding binding_sliderPlaceholder = ContentPlaceholderBinding.bind(sliderPlaceholder);

      id = R.id.swipeLayout;
      CustomSwipeToRefresh swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_channels_recycler_view;
      RecyclerView tvChannelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvContainer;
      FrameLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      View tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }
      SmallContentPlaceholderBinding binding_tvPlaceholder = SmallContentPlaceholderBinding.bind(tvPlaceholder);

      id = R.id.video_channels_recycler_view;
      RecyclerView videoChannelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoPlaceholder;
      View videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }
      SmallContentPlaceholderBinding binding_videoPlaceholder = SmallContentPlaceholderBinding.bind(videoPlaceholder);

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // RelativeLayout, and the arguments must follow the constructor's parameter order one for
      // one.
      return new FragmentBallinaBinding((RelativeLayout) rootView, ballinaBannerContainer,
          ballinaContainer, ballinaLajmeSectionTitle, ballinaLidhjeRecyclerview,
          ballinaLidhjeSectionTitle, ballinaMotiCityTab1, ballinaMotiCityTab2, ballinaMotiCityTab3,
          ballinaMotiContainer, ballinaMotiDotLeft, ballinaMotiDotRight, ballinaMotiPager,
          ballinaMotiPagerIndicatorContainer, ballinaMotiSelector, binding_ballinaMotiTablet,
          ballinaNewsPageImageLeft, ballinaNewsPageImageRight, ballinaNewsPager,
          ballinaRadioRowHorizontalListview, ballinaRadiosSectionTitle, ballinaTvSectionTitle,
          ballinaVideoItemsRecyclerView, ballinaVideoItemsSectionTitle, ballinaVideosSectionTitle,
          dailyContainer, binding_dailyPlaceholder, invalidMessage, lidhjeContainer,
          binding_lidhjePlaceholder, binding_localToolbar, motiContainer, binding_motiPlaceholder,
          nativeAdBallina, nativeAdTitle, nativeAdViewBelowDailyVideo, radioContainer,
          binding_radioPlaceholder, sliderContainer, binding_sliderPlaceholder, swipeLayout,
          tvChannelsRecyclerView, tvContainer, binding_tvPlaceholder, videoChannelsRecyclerView,
          videoContainer, binding_videoPlaceholder);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing ballina_moti_pager would be reported by a name ending
    // in id/ballina_moti_pager rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block; nothing is
    // returned on this path, and no partly filled binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
