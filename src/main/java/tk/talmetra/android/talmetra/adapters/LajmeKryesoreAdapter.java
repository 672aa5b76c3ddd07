/*
 * Binds each main news story into a card with the source logo and name, the title, a swipeable
 * circular image pager with credits, optional web, photo and video links, and a bookmark toggle.
 * Each tap is reported to the KryesoreListener as a link and a label, most of them after an
 * analytics call. The adapter keeps a copy of the list given to setNewItems, so update can restore
 * that order in DEFAULT mode or sort the shown list newest first in TIME mode. Card sizes depend
 * on the screen, and the context must be an Activity because both the constructor and bind cast
 * it.
 */
package tk.talmetra.android.talmetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter;
import tk.talmetra.android.talmetra.adapters.base.BaseViewHolder;
import tk.talmetra.android.talmetra.custom.BookmarksManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.circularpager.CircularViewPagerHandler;
import tk.talmetra.android.talmetra.databinding.KryesoreItemBinding;
import tk.talmetra.android.talmetra.listeners.KryesoreListener;
import tk.talmetra.android.talmetra.misc.ads.ListType;
import tk.talmetra.android.talmetra.models.News;

/**
 * Main lajme page adapter used in both phone and tablet view
 */
public class LajmeKryesoreAdapter extends BaseMaxAdAdapter<News> {

    private final Context context;
    private final KryesoreListener listener;
    private SORT_MODE sortMode;
    /**
     * Snapshot of the order from the last setNewItems call; update copies it back in DEFAULT mode
     * and never changes it.
     */
    private List<News> initialNews;

    public LajmeKryesoreAdapter(Context context, List<News> newsItemList, KryesoreListener listener) {
        // The cast requires an Activity; any other Context fails here with ClassCastException.
        super((Activity) context, ListType.LAJME, newsItemList);
        this.context = context;
        this.listener = listener;
        // Stores the items through the base class a second time and also takes the order snapshot.
        setNewItems(newsItemList);

        setSortMode(SORT_MODE.DEFAULT);
    }

    @Override
    public void bindVH(RecyclerView.ViewHolder holder, int position) {
        News news = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.bind(news, position);

    }

    @Override
    public RecyclerView.ViewHolder createVH(ViewGroup parent, int viewType) {
        KryesoreItemBinding binding = KryesoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, listener);
    }

    public class ViewHolder extends BaseViewHolder {

        News newsItem;
        /**
         * Extra bottom space for phone cards, 20dp converted to pixels once per holder; bind adds
         * 10dp to it, giving a 30dp bottom margin.
         */
        private int kryesoreItemBottomSpace = 0;
        private final KryesoreItemBinding binding;
        private final KryesoreListener listener;
        /**
         * The page listener added by the previous bind, kept so the next bind can remove it before
         * adding a new one.
         */
        private CircularViewPagerHandler pageHandler;

        public ViewHolder(KryesoreItemBinding itemBinding, KryesoreListener listener) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            this.listener = listener;
            setClickListeners();
            kryesoreItemBottomSpace = CompatibilityUtils.dpToPx(20, context);
        }

        void handlePreviousPageClick(View view) {
            // Steps back one page with animation and stays put on page 0.
            if (binding.kryesoreViewPager.getCurrentItem() != 0) {
                binding.kryesoreViewPager.setCurrentItem(binding.kryesoreViewPager.getCurrentItem() - 1, true);
            }
        }

        void handleNextPageClick(View view) {
            // Steps forward one page unless the pager has no adapter yet or is already on its last
            // page.
            if (binding.kryesoreViewPager.getAdapter() != null
                    && binding.kryesoreViewPager.getCurrentItem() != binding.kryesoreViewPager.getAdapter().getCount() - 1) {
                binding.kryesoreViewPager.setCurrentItem(binding.kryesoreViewPager.getCurrentItem() + 1, true);
            }
        }

        /**
         * Uses newsItem from the last bind, so the link opened is the story this holder last
         * showed; the analytics labels come from the visible text views.
         */
        void handleTitleClick(View view) {
            analyticsTrackerManager.trackKryesoreNewsTitleImageClick(binding.kryesoreSourceTitle.getText().toString(), binding.kryesoreNewsTitle.getText().toString());
            listener.onUrlItemClick(newsItem.getArticleURI(), newsItem.getTitle());
        }

        void handlePhotoClick(View view) {
            analyticsTrackerManager.trackKryesoreNewsPhotoToolClick(binding.kryesoreSourceTitle.getText().toString(), binding.kryesoreNewsTitle.getText().toString());
            // The label sent is the photo tooltip text shown in the card, not the story title.
            listener.onUrlItemClick(newsItem.getPhotoURI(), binding.kryesorePhotoTitle.getText().toString());
        }

        void handleVideoClick(View view) {
            analyticsTrackerManager.trackKryesoreNewsVideoToolClick(binding.kryesoreSourceTitle.getText().toString(), binding.kryesoreNewsTitle.getText().toString());
            listener.onUrlItemClick(newsItem.getVideoURI(), binding.kryesoreVideoTitle.getText().toString());
        }

        void handleWebClick(View view) {
            analyticsTrackerManager.trackKryesoreNewsWebToolClick(binding.kryesoreSourceTitle.getText().toString(), binding.kryesoreNewsTitle.getText().toString());
            listener.onUrlItemClick(newsItem.getWebURI(), binding.kryesoreWebUriTitle.getText().toString());
        }

        void handleViewPagerClick(View view) {
            listener.onUrlItemClick(newsItem.getArticleURI(), newsItem.getTitle());
        }

        void handleBookmarkClick(View view) {
            // The position is read at tap time and passed along with the item from the last bind.
            listener.onBookmarkClick(newsItem, getAdapterPosition());
        }

        private void setClickListeners() {
            binding.kryesoreNewsTitle.setOnClickListener(view -> handleTitleClick(view));
            binding.kryesorePhotoContainer.setOnClickListener(view -> handlePhotoClick(view));
            binding.kryesoreVideoContainer.setOnClickListener(view -> handleVideoClick(view));
            binding.kryesoreWebUriContainer.setOnClickListener(view -> handleWebClick(view));
            binding.kryesoreViewPager.setOnClickListener(view -> handleViewPagerClick(view));
            binding.kryesoreBookmark.setOnClickListener(view -> handleBookmarkClick(view));
        }

        public void bind(News newsItem, int position) {
            this.newsItem = newsItem;

            RelativeLayout.LayoutParams vpContainerParams = (RelativeLayout.LayoutParams) binding.kryesoreVpContainer.getLayoutParams();

            // Large screens of 10 inches or more give the pager container half the image height
            // computed for the screen width minus 40dp. Smaller screens give the card root new
            // params with a 30dp bottom margin, and the pager the full image height for the width
            // minus 20dp.
            if (!CompatibilityUtils.isLessThan10inch((Activity) context)) {
                int height = ImageUtils.getNewsImageHeight(CompatibilityUtils.screenWidth(context) - CompatibilityUtils.dpToPx(40, context)) / 2;

                vpContainerParams.height = height;
            } else {
                ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
                // This copy constructor takes a ViewGroup.LayoutParams, so only width and height
                // carry over; the other margins start at zero.
                LinearLayout.LayoutParams kryesoreItemParams = new LinearLayout.LayoutParams(lp);
                kryesoreItemParams.bottomMargin = kryesoreItemBottomSpace + CompatibilityUtils.dpToPx(10, context);
                binding.getRoot().setLayoutParams(kryesoreItemParams);

                int height = ImageUtils.getNewsImageHeight(CompatibilityUtils.screenWidth(context) - CompatibilityUtils.dpToPx(20, context));
                vpContainerParams.height = height;
            }
            binding.kryesoreNewsTitle.setText(newsItem.getTitle());
            // The source logo path from the item is appended to CommonUtils.BASE_URL.
            Glide.with(context).load(CommonUtils.BASE_URL + newsItem.getSourceImageURI()).into(binding.kryesoreSourceImage);
            binding.kryesoreSourceTitle.setText(newsItem.getSourceName());

            // A new handler is made on each bind, because each bind also gives the pager a new
            // adapter for this story's images.
            CircularViewPagerHandler helper = new CircularViewPagerHandler(binding.kryesoreViewPager);

            helper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (binding.kryesoreViewPager.getAdapter() != null) {
                        // The cast holds because bind always installs a
                        // LajmeKryesoreCircularPagerAdapter just below. The credit views tracked
                        // by that adapter and the newly selected page are passed to LajmeUtils.
                        LajmeUtils.disableKryesoreCreditText(((LajmeKryesoreCircularPagerAdapter) binding.kryesoreViewPager.getAdapter()).getCreditMap(), position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Image taps use the position captured at bind time and look the story up again in
            // items. If the list has shrunk since then, for example position 5 with 3 items left,
            // the tap is still tracked but opens nothing.
            binding.kryesoreViewPager.setAdapter(new LajmeKryesoreCircularPagerAdapter(context, newsItem.getImageURLs(), newsItem.getImageCredits(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analyticsTrackerManager.trackKryesoreNewsTitleImageClick(binding.kryesoreSourceTitle.getText().toString(), binding.kryesoreNewsTitle.getText().toString());
                    if (position < items.size()) {
                        News newsItem = items.get(position);
                        listener.onUrlItemClick(newsItem.getArticleURI(), newsItem.getTitle());
                    }
                }
            }));

            // Removing the previous bind's listener keeps a single page listener on the pager,
            // since this holder's pager is reused across rows.
            if (pageHandler != null) {
                binding.kryesoreViewPager.removeOnPageChangeListener(pageHandler);
            }
            binding.kryesoreViewPager.addOnPageChangeListener(helper);
            pageHandler = helper;
            // Starts on the first image with no animation; with a circular adapter, page 0 is
            // a wrap-around copy of the last image unless the list is shown unpadded.
            binding.kryesoreViewPager.setCurrentItem(helper.getFirstItemPage(), false);

            //show left/right images for pager
            if (newsItem.getImageURLs().size() > 1) {
                // The arrows appear only for two or more images; with one image or none they are
                // hidden and cannot be tapped.
                binding.kryesoreNewsPageImageLeft.setVisibility(View.VISIBLE);
                binding.kryesoreNewsPageImageRight.setVisibility(View.VISIBLE);
                binding.kryesoreNewsPageImageLeft.setOnClickListener(view -> handlePreviousPageClick(view));
                binding.kryesoreNewsPageImageRight.setOnClickListener(view -> handleNextPageClick(view));
            } else {
                binding.kryesoreNewsPageImageLeft.setVisibility(View.GONE);
                binding.kryesoreNewsPageImageRight.setVisibility(View.GONE);
            }

            // Each of the three link rows shows only when its tooltip is non-null and non-empty,
            // and that text becomes the row's label and the name sent on tap.
            if (newsItem.getWebTooltip() != null && newsItem.getWebTooltip().length() > 0) {

                binding.kryesoreWebUriContainer.setVisibility(View.VISIBLE);
                binding.kryesoreWebUriTitle.setText(newsItem.getWebTooltip());
            } else {
                binding.kryesoreWebUriContainer.setVisibility(View.GONE);
            }

            if (newsItem.getPhotoTooltip() != null && newsItem.getPhotoTooltip().length() > 0) {
                binding.kryesorePhotoContainer.setVisibility(View.VISIBLE);
                binding.kryesorePhotoTitle.setText(newsItem.getPhotoTooltip());

            } else {
                binding.kryesorePhotoContainer.setVisibility(View.GONE);
            }

            if (newsItem.getVideoTooltip() != null && newsItem.getVideoTooltip().length() > 0) {
                binding.kryesoreVideoContainer.setVisibility(View.VISIBLE);
                binding.kryesoreVideoTitle.setText(newsItem.getVideoTooltip());
            } else {
                binding.kryesoreVideoContainer.setVisibility(View.GONE);
            }

            if (!CompatibilityUtils.isTablet(context)) {
                LinearLayout.LayoutParams divider = (LinearLayout.LayoutParams) binding.kryesoreBottomDivider.getLayoutParams();
                // && binds tighter than ||, so this is true when any one of the three tooltips has
                // text; the divider then sits flush, otherwise it gets a 10dp top margin.
                if (newsItem.getWebTooltip() != null && newsItem.getWebTooltip().length() > 0 || newsItem.getPhotoTooltip() != null && newsItem.getPhotoTooltip().length() > 0 || newsItem.getVideoTooltip() != null && newsItem.getVideoTooltip().length() > 0) {
                    divider.topMargin = CompatibilityUtils.dpToPx(0, context);
                } else
                    divider.topMargin = CompatibilityUtils.dpToPx(10, context);
            } else {
                // On tablets the same test sets the title's bottom margin instead of the divider's
                // top margin.
                RelativeLayout.LayoutParams divider = (RelativeLayout.LayoutParams) binding.kryesoreNewsTitle.getLayoutParams();
                if (newsItem.getWebTooltip() != null && newsItem.getWebTooltip().length() > 0 || newsItem.getPhotoTooltip() != null && newsItem.getPhotoTooltip().length() > 0 || newsItem.getVideoTooltip() != null && newsItem.getVideoTooltip().length() > 0) {
                    divider.bottomMargin = CompatibilityUtils.dpToPx(0, context);
                } else
                    divider.bottomMargin = CompatibilityUtils.dpToPx(10, context);
            }

            // Holders are recycled, so both icon states are set explicitly from BookmarksManager
            // on every bind.
            if (BookmarksManager.isInBookmarks(newsItem, context))
                binding.kryesoreBookmark.setImageResource(R.drawable.ic_bookmark);
            else
                binding.kryesoreBookmark.setImageResource(R.drawable.ic_bookmark_empty);

            LajmeUtils.setAddInfoContainerParams(context, binding.kryesoreAddInfoContainer);

            // Clears any selected state left on the bookmark view from an earlier row.
            binding.kryesoreBookmark.setSelected(false);
        }

    }

    /**
     * DEFAULT restores the order given to setNewItems; TIME sorts by updated time, newest first.
     */
    public enum SORT_MODE {
        DEFAULT,
        TIME
    }

    public void setNewItems(List<News> newsItems) {
        super.setItems(newsItems);
        initialNews = new ArrayList<>(newsItems);
    }

    /**
     * Also empties the order snapshot, so a later update in DEFAULT mode has nothing to copy back.
     */
    public void clear() {
        setNewItems(new ArrayList<>());
    }

    /**
     * Only stores the mode; the list changes on the next update call.
     */
    public void setSortMode(SORT_MODE mode) {
        sortMode = mode;
    }

    /**
     * Works on the list from getListWithoutAd and hands the result back through super.setItems,
     * which leaves initialNews untouched so DEFAULT can be restored after TIME. Collections.copy
     * overwrites items from index 0 with the snapshot and throws IndexOutOfBoundsException if
     * items is shorter; entries past the snapshot's length stay as they are. An empty list goes to
     * the sort branch even in DEFAULT mode.
     */
    public void update() {
        List<News> items = getListWithoutAd();
        if (!items.isEmpty() && sortMode == SORT_MODE.DEFAULT) {
            Collections.copy(items, initialNews);
        } else {
            Collections.sort(items, (item, item2) -> compareUpdatedTime(item, item2));
        }
        super.setItems(items);
    }

    /**
     * Sorts newest first. Equal times compare as equal.
     */
    static int compareUpdatedTime(final News item, final News item2) {
        // The arguments are swapped to sort in descending order: for times 5 and 9,
        // Double.compare(9, 5) returns 1, so the item with 5 sorts after the item with 9.
        return Double.compare(item2.getUpdatedTime(), item.getUpdatedTime());
    }

    @Override
    public int getItemVT(int position) {
        // Leaves the view-type choice to the base adapter's getItemViewType.
        return super.getItemViewType(position);
    }

}
