/*
 * Lazily created singleton that clears Glide's disk cache on its own single worker thread, since
 * Glide refuses to clear the disk cache on the main thread.
 */
package tk.talmetra.android.talmetra.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlideUtils {
    private static GlideUtils instance;
    private final ExecutorService executor;

    private GlideUtils() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void clearCache(final Context context) {
        // Requests queue on one thread, so repeated clears run one after another and never block
        // the caller.
        executor.execute(() -> clearDiskCache(context));
    }

    private static void clearDiskCache(Context context){
        Glide glide = Glide.get(context);
        // Clearing the disk cache is only allowed off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
    }
}
