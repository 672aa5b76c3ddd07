/*
 * Fetches the news feed over HTTP, keeps a short list of items for a widget, and loads the first
 * image of each item that has one before finishing a broadcast's pending result. loadNews stores
 * the pending result and listener, arms a timeout on a shared scheduler, then enqueues the
 * request. The response is parsed, filtered by getShownNews and handed to loadImagesForFeedsItems,
 * which counts finished image loads. updateListener is the single exit: whichever comes first of
 * timeout, network failure, empty list or last image finishes the pending result and notifies the
 * listener. Callers then read getNews and getWidgetImages.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.config.ImageLoaderConfig;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.models.NewsList;

public class WidgetDataLoadingManager {

    /**
     * Timeout in milliseconds (9.5 seconds) after which the scheduled task calls updateListener,
     * so the pending result is finished even if loading stalls.
     */
    public static final int BROADCAST_LOADING_TIME = 9500;

    /**
     * Upper bound on how many items getShownNews keeps.
     */
    private static final int MAX_SIZE_NEWS = 4;

    /**
     * Static, so every instance shares one scheduler thread for its timeout tasks.
     */
    private static final ScheduledExecutorService worker =
            Executors.newSingleThreadScheduledExecutor();

    private Context context;
    private BroadcastReceiver.PendingResult pendingResult;
    private ScheduledFuture scheduledFuture;

    private OnNewsLoadingListener onNewsLoadingListener;

    private NewsList newsList;
    private List<News> news = new ArrayList<>();

    private ImageSize imageSize;

    /**
     * Bitmaps keyed by the image URL part (first entry of getImageURLs), not the full URL; items
     * with no URL or a failed load have no entry.
     */
    private HashMap<String, Bitmap> widgetImages = new HashMap<>();
    /**
     * Items finished in the current image pass, whether loaded, failed or without an image; reset
     * to 0 at the start of each pass.
     */
    private int countLoadedImages = 0;

    public WidgetDataLoadingManager(Context context) {
        this.context = context;
        // Target decode size for widget images, read from dimension resources in pixels.
        int widgetImageHeight = context.getResources().getDimensionPixelSize(R.dimen.widget_image_height);
        int widgetImageWidth = context.getResources().getDimensionPixelSize(R.dimen.widget_image_width);
        imageSize = new ImageSize(widgetImageWidth, widgetImageHeight);
    }

    public List<News> getNews() {
        return news;
    }

    public HashMap<String, Bitmap> getWidgetImages() {
        return widgetImages;
    }

    /**
     * Synchronized so increments from different callbacks are not lost; when the count reaches
     * itemSize, for example the third of 3 items, the pass is complete and updateListener runs.
     */
    private synchronized void countLoadedImages(int itemSize) {
        countLoadedImages++;
        if (countLoadedImages == itemSize) {
            updateListener();
        }
    }

    public void loadNews(BroadcastReceiver.PendingResult pendingResult,
                         final OnNewsLoadingListener onNewsLoadingListener) {
        this.pendingResult = pendingResult;
        this.onNewsLoadingListener = onNewsLoadingListener;

        // The timeout is armed before the request is enqueued, so even a request that never
        // answers still ends the pending result.
        setupCancelTask();

        // With no client cache and a noCache request header, each load asks the server for current
        // data.
        OkHttpClient certClient = new OkHttpClient.Builder().cache(null).build();
        Call call = certClient.newCall(new Request.Builder()
                .tag("default").url(CommonUtils.NEWS_URL)
                .cacheControl(new CacheControl.Builder().noCache().build())
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Finishes at once, leaving whatever news an earlier load put in the list.
                updateListener();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                newsList = Toolbox.getNews(response.body().byteStream());
                // If parsing gives null or an empty array, the previous news list is kept and its
                // images are loaded again.
                if (newsList != null && newsList.getNewsArray() != null
                        && newsList.getNewsArray().size() > 0) {
                    news.clear();
                    news.addAll(getShownNews(newsList.getNewsArray()));
                }

                loadImagesForFeedsItems();
            }
        });
    }

    public void setupCancelTask() {
        if (this.scheduledFuture != null) {
            // Cancels the timeout from an earlier loadNews, so only the latest one can fire.
            scheduledFuture.cancel(true);
        }
        // Finishes the pending broadcast if loading takes too long
        Runnable cancelTask = new Runnable() {
            @Override
            public void run() {
                updateListener();
            }
        };
        this.scheduledFuture = worker.schedule(cancelTask, BROADCAST_LOADING_TIME, TimeUnit.MILLISECONDS);
    }

    /**
     * The first item is always kept, and later items only if isIosWidget, up to MAX_SIZE_NEWS.
     */
    private List<News> getShownNews(List<News> news) {
        List<News> shownNews = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            if (shownNews.size() < MAX_SIZE_NEWS) {
                // Example: with isIosWidget flags [false, true, false, true, true, true], the
                // result holds indexes 0, 1, 3 and 4; index 5 is skipped because four are already
                // kept.
                if (i == 0) {
                    shownNews.add(news.get(i));
                } else if (news.get(i) != null && news.get(i).isIosWidget()) {
                    shownNews.add(news.get(i));
                }
            }
        }

        return shownNews;
    }

    private void loadImagesForFeedsItems() {
        // An empty list has no images to wait for, so the load finishes immediately.
        if (news == null || news.isEmpty()) {
            updateListener();
            return;
        }

        // Every item must count exactly once, with or without an image, before the total reaches
        // itemSize.
        final int itemSize = news.size();
        countLoadedImages = 0;
        widgetImages.clear();

        for (int i = 0; i < itemSize; i++) {
            if (news.get(i).getImageURLs() == null || news.get(i).getImageURLs().isEmpty()) {
                // Items without images count straight away so the total can still reach itemSize.
                countLoadedImages(itemSize);
            } else {
                final String imageUrlPart = news.get(i).getImageURLs().get(0);
                // NonViewAware lets the image loader decode at imageSize with CROP scaling without
                // a real View.
                NonViewAware viewAware = new NonViewAware(imageSize, ViewScaleType.CROP);
                ImageLoader.getInstance().displayImage(CommonUtils.NEWS_IMAGE_BASE_URL + imageUrlPart,
                        viewAware, ImageLoaderConfig.getOptionsWithPlaceHolder(false, ImageScaleType.EXACTLY),
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                widgetImages.put(imageUrlPart, loadedImage);
                                countLoadedImages(itemSize);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // Failures also count, so one bad image does not hold the widget
                                // back until the timeout.
                                super.onLoadingFailed(imageUri, view, failReason);
                                countLoadedImages(itemSize);
                            }
                        });
            }
        }
    }

    /**
     * Synchronized and guarded by the pendingResult check, so the timeout, failure and completion
     * paths finish the broadcast and notify the listener at most once per load.
     */
    private synchronized void updateListener() {
        if (pendingResult != null) {
            pendingResult.finish();
            pendingResult = null;
            if (onNewsLoadingListener != null) {
                onNewsLoadingListener.onLoadingFinished();
            }
            // Cancelling the timeout stops it from firing after a normal finish; when the timeout
            // task is the caller, this cancels its own running future.
            scheduledFuture.cancel(true);
        }
    }


    /**
     * Callback fired once a load finishes, fails or times out.
     */
    public interface OnNewsLoadingListener {
        void onLoadingFinished();
    }
}
