/*
 * initImageLoader builds the global ImageLoader configuration once and uses
 * getOptionsWithPlaceHolder without a placeholder as the default options. Callers that want the
 * placeholder ask for their own options on each request.
 */
package tk.talmetra.android.talmetra.config;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import tk.talmetra.android.talmetra.R;

/**
 * Universal Image Loader, used by the news widget: one set-up at start and the display options.
 */
public class ImageLoaderConfig {

    /**
     * 50 MB: 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    public static void initImageLoader(Context context) {
        // NORM_PRIORITY - 2 is 3, so loader threads run below normal priority.
        // denyCacheImageMultipleSizesInMemory keeps one decoded size of each image in memory.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(DISK_CACHE_SIZE)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getOptionsWithPlaceHolder(false, ImageScaleType.IN_SAMPLE_POWER_OF_2))
                .build();
        // ImageLoader must be initialised before any display call, so this runs once at startup.
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Cached in memory and on disk, decoded to the scale type; with a placeholder, the 16:9
     * placeholder stands while loading and for a missing or failed image.
     */
    public static DisplayImageOptions getOptionsWithPlaceHolder(boolean withPlaceHolder, ImageScaleType imageScaleType) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(imageScaleType)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (withPlaceHolder) {
            builder.showImageOnLoading(R.drawable.placeholder_16_9)
                    .showImageForEmptyUri(R.drawable.placeholder_16_9)
                    .showImageOnFail(R.drawable.placeholder_16_9);
        }
        return builder.build();
    }
}
