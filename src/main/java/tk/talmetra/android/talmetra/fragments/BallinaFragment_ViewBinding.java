/*
 * Binds each of a BallinaFragment's forty-four view fields to a view found under the fragment's
 * root, and releases them all in unbind. The constructor goes through the layout's sections in
 * turn and casts each view to its field's declared type: pagers, recycler lists, a horizontal
 * radio list, toolbar, refresh layout, section titles, tabs and dots, three LinearLayout holders,
 * and container/placeholder pairs. The only state is target, which unbind nulls before clearing
 * every field, so calling unbind again throws. Every id is required, so the layout must contain
 * all forty-four views or construction fails partway.
 */
package tk.talmetra.android.talmetra.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CustomAutoScrollViewPager;
import tk.talmetra.android.talmetra.custom.CustomSwipeToRefresh;

import twowayview.TwoWayView;

public class BallinaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written here; it becomes null after unbind, which lets a
   * repeated unbind be detected.
   */
  private BallinaFragment target;

  /**
   * source is the root that findRequiredView searches, through its descendants, for each id.
   */
  public BallinaFragment_ViewBinding(BallinaFragment target, View source) {
    this.target = target;

    // newsPager must be a CustomAutoScrollViewPager or a subclass, while motiPager on the next
    // line only needs to be a plain ViewPager, so the layout tags for these two ids are not
    // interchangeable.
    target.newsPager = Utils.castView(Utils.findRequiredView(source, R.id.ballina_news_pager, "field 'newsPager'"), R.id.ballina_news_pager, "field 'newsPager'", CustomAutoScrollViewPager.class);
    target.motiPager = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_pager, "field 'motiPager'"), R.id.ballina_moti_pager, "field 'motiPager'", ViewPager.class);
    target.ballinaLidhjeRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ballina_lidhje_recyclerview, "field 'ballinaLidhjeRecyclerView'"), R.id.ballina_lidhje_recyclerview, "field 'ballinaLidhjeRecyclerView'", RecyclerView.class);
    target.ballinaVideoItemsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ballina_video_items_recycler_view, "field 'ballinaVideoItemsRecyclerView'"), R.id.ballina_video_items_recycler_view, "field 'ballinaVideoItemsRecyclerView'", RecyclerView.class);
    // These two ids are resolved under source like all the others, so they must exist in this
    // fragment's layout even though their names lack the ballina_ prefix.
    target.ballinaVideoRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.video_channels_recycler_view, "field 'ballinaVideoRecyclerView'"), R.id.video_channels_recycler_view, "field 'ballinaVideoRecyclerView'", RecyclerView.class);
    target.ballinaTvRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.tv_channels_recycler_view, "field 'ballinaTvRecyclerView'"), R.id.tv_channels_recycler_view, "field 'ballinaTvRecyclerView'", RecyclerView.class);
    // The radio row is bound as a TwoWayView rather than a RecyclerView, so the layout must
    // declare that class for this id.
    target.radiosHorizontalView = Utils.castView(Utils.findRequiredView(source, R.id.ballina_radio_row_horizontal_listview, "field 'radiosHorizontalView'"), R.id.ballina_radio_row_horizontal_listview, "field 'radiosHorizontalView'", TwoWayView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // KryesoreFragment binds the same swipeLayout id as a SwipeRefreshLayout, but each lookup is
    // scoped to its own source, so each layout's view under this id only has to match the class
    // its own binding casts to.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'"), R.id.swipeLayout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.newsSlideLeft = Utils.castView(Utils.findRequiredView(source, R.id.ballina_news_page_image_left, "field 'newsSlideLeft'"), R.id.ballina_news_page_image_left, "field 'newsSlideLeft'", ImageView.class);
    target.newsSlideRight = Utils.castView(Utils.findRequiredView(source, R.id.ballina_news_page_image_right, "field 'newsSlideRight'"), R.id.ballina_news_page_image_right, "field 'newsSlideRight'", ImageView.class);
    target.lajmeSectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_lajme_section_title, "field 'lajmeSectionTitle'"), R.id.ballina_lajme_section_title, "field 'lajmeSectionTitle'", TextView.class);
    target.radiosSectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_radios_section_title, "field 'radiosSectionTitle'"), R.id.ballina_radios_section_title, "field 'radiosSectionTitle'", TextView.class);
    target.videoSectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_videos_section_title, "field 'videoSectionTitle'"), R.id.ballina_videos_section_title, "field 'videoSectionTitle'", TextView.class);
    target.tvSectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_tv_section_title, "field 'tvSectionTitle'"), R.id.ballina_tv_section_title, "field 'tvSectionTitle'", TextView.class);
    // The three city tabs are separate TextViews with numbered ids, so adding a fourth means a new
    // id, a new field, a new line here and a matching null in unbind.
    target.motiCityTab1 = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_city_tab_1, "field 'motiCityTab1'"), R.id.ballina_moti_city_tab_1, "field 'motiCityTab1'", TextView.class);
    target.motiCityTab2 = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_city_tab_2, "field 'motiCityTab2'"), R.id.ballina_moti_city_tab_2, "field 'motiCityTab2'", TextView.class);
    target.motiCityTab3 = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_city_tab_3, "field 'motiCityTab3'"), R.id.ballina_moti_city_tab_3, "field 'motiCityTab3'", TextView.class);
    target.motiDotLeft = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_dot_left, "field 'motiDotLeft'"), R.id.ballina_moti_dot_left, "field 'motiDotLeft'", ImageView.class);
    target.motiDotRight = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_dot_right, "field 'motiDotRight'"), R.id.ballina_moti_dot_right, "field 'motiDotRight'", ImageView.class);
    target.motiIndicatorContainer = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_pager_indicator_container, "field 'motiIndicatorContainer'"), R.id.ballina_moti_pager_indicator_container, "field 'motiIndicatorContainer'", RelativeLayout.class);
    target.dailyVideosTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_video_items_section_title, "field 'dailyVideosTitle'"), R.id.ballina_video_items_section_title, "field 'dailyVideosTitle'", TextView.class);
    target.ballinaContainer = Utils.castView(Utils.findRequiredView(source, R.id.ballina_container, "field 'ballinaContainer'"), R.id.ballina_container, "field 'ballinaContainer'", RelativeLayout.class);
    // These three holders are cast to LinearLayout, so the view under each id must be a
    // LinearLayout or a subclass.
    target.nativeMoPubAdViewBelowRadio = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_view_below_radio, "field 'nativeMoPubAdViewBelowRadio'"), R.id.native_ad_view_below_radio, "field 'nativeMoPubAdViewBelowRadio'", LinearLayout.class);
    target.nativeMoPubAdViewBelowTv = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_view_below_tv, "field 'nativeMoPubAdViewBelowTv'"), R.id.native_ad_view_below_tv, "field 'nativeMoPubAdViewBelowTv'", LinearLayout.class);
    target.nativeMoPubAdViewBelowDailyVideo = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_view_below_daily_video, "field 'nativeMoPubAdViewBelowDailyVideo'"), R.id.native_ad_view_below_daily_video, "field 'nativeMoPubAdViewBelowDailyVideo'", LinearLayout.class);
    target.moPubViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.moPubViewContainer, "field 'moPubViewContainer'"), R.id.moPubViewContainer, "field 'moPubViewContainer'", FrameLayout.class);
    target.sliderContainer = Utils.castView(Utils.findRequiredView(source, R.id.sliderContainer, "field 'sliderContainer'"), R.id.sliderContainer, "field 'sliderContainer'", FrameLayout.class);
    // Placeholder fields take the found View directly, without castView, so any view class is
    // accepted for them; the container paired with each one must still be a FrameLayout.
    target.sliderPlaceholder = Utils.findRequiredView(source, R.id.sliderPlaceholder, "field 'sliderPlaceholder'");
    target.dailyContainer = Utils.castView(Utils.findRequiredView(source, R.id.dailyContainer, "field 'dailyContainer'"), R.id.dailyContainer, "field 'dailyContainer'", FrameLayout.class);
    target.dailyPlaceholder = Utils.findRequiredView(source, R.id.dailyPlaceholder, "field 'dailyPlaceholder'");
    target.radioContainer = Utils.castView(Utils.findRequiredView(source, R.id.radioContainer, "field 'radioContainer'"), R.id.radioContainer, "field 'radioContainer'", FrameLayout.class);
    target.radioPlaceholder = Utils.findRequiredView(source, R.id.radioPlaceholder, "field 'radioPlaceholder'");
    target.videoContainer = Utils.castView(Utils.findRequiredView(source, R.id.videoContainer, "field 'videoContainer'"), R.id.videoContainer, "field 'videoContainer'", FrameLayout.class);
    target.videoPlaceholder = Utils.findRequiredView(source, R.id.videoPlaceholder, "field 'videoPlaceholder'");
    target.motiContainer = Utils.castView(Utils.findRequiredView(source, R.id.motiContainer, "field 'motiContainer'"), R.id.motiContainer, "field 'motiContainer'", FrameLayout.class);
    target.motiPlaceholder = Utils.findRequiredView(source, R.id.motiPlaceholder, "field 'motiPlaceholder'");
    target.tvContainer = Utils.castView(Utils.findRequiredView(source, R.id.tvContainer, "field 'tvContainer'"), R.id.tvContainer, "field 'tvContainer'", FrameLayout.class);
    target.tvPlaceholder = Utils.findRequiredView(source, R.id.tvPlaceholder, "field 'tvPlaceholder'");
    // Unlike the other section containers, lidhjeContainer is also assigned uncast, so its field
    // takes the plain View that the lookup returns.
    target.lidhjeContainer = Utils.findRequiredView(source, R.id.lidhjeContainer, "field 'lidhjeContainer'");
    target.lidhjePlaceholder = Utils.findRequiredView(source, R.id.lidhjePlaceholder, "field 'lidhjePlaceholder'");
    target.lidhjeTitle = Utils.castView(Utils.findRequiredView(source, R.id.ballina_lidhje_section_title, "field 'lidhjeTitle'"), R.id.ballina_lidhje_section_title, "field 'lidhjeTitle'", TextView.class);
    target.motiTabs = Utils.castView(Utils.findRequiredView(source, R.id.ballina_moti_selector, "field 'motiTabs'"), R.id.ballina_moti_selector, "field 'motiTabs'", RelativeLayout.class);
    // This is the last lookup, and if any earlier id is missing, construction throws before it
    // gets here.
    target.invalidMessage = Utils.castView(Utils.findRequiredView(source, R.id.invalidMessage, "field 'invalidMessage'"), R.id.invalidMessage, "field 'invalidMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target once into a local, so the guard and all the clearing below work on one
    // reference after the field is nulled.
    BallinaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, and any field added to the constructor needs
    // a matching line here, or the fragment keeps referencing that view after unbind.
    target.newsPager = null;
    target.motiPager = null;
    target.ballinaLidhjeRecyclerView = null;
    target.ballinaVideoItemsRecyclerView = null;
    target.ballinaVideoRecyclerView = null;
    target.ballinaTvRecyclerView = null;
    target.radiosHorizontalView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.newsSlideLeft = null;
    target.newsSlideRight = null;
    target.lajmeSectionTitle = null;
    target.radiosSectionTitle = null;
    target.videoSectionTitle = null;
    target.tvSectionTitle = null;
    target.motiCityTab1 = null;
    target.motiCityTab2 = null;
    target.motiCityTab3 = null;
    target.motiDotLeft = null;
    target.motiDotRight = null;
    target.motiIndicatorContainer = null;
    target.dailyVideosTitle = null;
    target.ballinaContainer = null;
    target.nativeMoPubAdViewBelowRadio = null;
    target.nativeMoPubAdViewBelowTv = null;
    target.nativeMoPubAdViewBelowDailyVideo = null;
    target.moPubViewContainer = null;
    target.sliderContainer = null;
    target.sliderPlaceholder = null;
    target.dailyContainer = null;
    target.dailyPlaceholder = null;
    target.radioContainer = null;
    target.radioPlaceholder = null;
    target.videoContainer = null;
    target.videoPlaceholder = null;
    target.motiContainer = null;
    target.motiPlaceholder = null;
    target.tvContainer = null;
    target.tvPlaceholder = null;
    target.lidhjeContainer = null;
    target.lidhjePlaceholder = null;
    target.lidhjeTitle = null;
    target.motiTabs = null;
    target.invalidMessage = null;
  }
}
