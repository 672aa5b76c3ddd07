/*
 * Builds the pages of a circular news carousel on the home screen, one page per News item. Each
 * page has a thumbnail and a title sized for the device. Large tablets show two half-width pages
 * at once, and other devices show one full-width page. Taps on a page's image or title reach the
 * NewsOnClickListener through static handlers, and the listener is told only that a news item was
 * clicked.
 */
package tk.talmetra.android.talmetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.circularpager.BaseCircularPagerAdapter;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.utils.DifferentConfigurationUtils;

public class BallinaNewsCircularPagerAdapter extends BaseCircularPagerAdapter<News> {
  private boolean isLargeTablet;
  private List<News> newsList;
  private Context context;
  private NewsOnClickListener listener;
  private LayoutInflater inflater;
  private boolean isTablet;
  public static final int FIRST_NEWS_COUNT = 5;

  /**
   * 0.5 lets two pages share the viewport on screens of 10 inches or more; otherwise each page
   * fills the width.
   */
  @Override public float getPageWidth(int position) {
    if(isLargeTablet) {
      return 0.5f;
    } else {
      return 1f;
    }
  }

  /**
   * Inflates a fresh page for each call. The context is cast to Activity here and in the
   * constructor, so the adapter must be created with an Activity context.
   */
  @Override public View getViewForItem(int position, ViewGroup parent) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.ballina_lajme_pager_item, parent, false);
    ImageView image = (ImageView)root.findViewById(R.id.ballina_news_image);
    TextView title = (TextView)root.findViewById(R.id.ballina_news_title);
    RelativeLayout container = (RelativeLayout)root.findViewById(R.id.ballina_news_container);
    RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)title.getLayoutParams();
    // Title and image heights come from per-configuration helpers, so every page has the same
    // height whatever its text or image.
    titleParams.height = DifferentConfigurationUtils.getBallinaTextTitleHeight((Activity) context);
    title.setLayoutParams(titleParams);
    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams)image.getLayoutParams();
    imgParams.height = DifferentConfigurationUtils.getBallinaImageHeight((Activity) context);
    image.setLayoutParams(imgParams);
    // Only the first image URL is used, joined to the news image base URL. With no image, nothing
    // is loaded and the image gets no click listener.
    if (!newsList.get(position).getImageURLs().isEmpty()) {
      Glide.with(context)
          .load(CommonUtils.NEWS_IMAGE_BASE_URL + newsList.get(position).getImageURLs().get(0))
          .into(image);
      image.setOnClickListener(new CircularPagerClickListener(this, 0));
    }
    // A null title leaves the TextView empty and not clickable.
    if(newsList.get(position).getTitle() != null) {
      title.setText(newsList.get(position).getTitle());
      title.setOnClickListener(new CircularPagerClickListener(this, 1));
    }
    // Large tablets get 10 dp padding on every side; smaller tablets instead fix the title at two
    // lines.
    if (isLargeTablet) {
      int padding = CompatibilityUtils.dpToPx(10, context);
      container.setPadding(padding, padding, padding, padding);
    } else if (isTablet) {
      title.setLines(2);
    }
    return root;
  }

  /**
   * Both handlers call the same callback without a position, so the listener cannot tell which
   * page or part was tapped.
   */
  public static void handleTitleClick(BallinaNewsCircularPagerAdapter adapter, View view) {
    adapter.listener.onNewsClick();
    
  }

  public static void handleImageClick(BallinaNewsCircularPagerAdapter adapter, View view) {
    adapter.listener.onNewsClick();
    
  }

  public BallinaNewsCircularPagerAdapter(Context context,
                                         List<News> newsList, NewsOnClickListener listener) {

    super(newsList, context);
    // A large tablet is any device that is not under 10 inches, as judged from the Activity.
    this.isLargeTablet = !CompatibilityUtils.isLessThan10inch((Activity) context);
    this.isTablet = CompatibilityUtils.isTablet(context);
    this.listener = listener;
    this.newsList = newsList;
    this.context = context;
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public interface NewsOnClickListener {
    void onNewsClick();
  }

}
