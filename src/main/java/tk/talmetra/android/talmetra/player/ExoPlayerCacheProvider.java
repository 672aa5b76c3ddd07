/*
 * Supplies ExoPlayer with a data-source factory that consults a local cache before the network.
 * One process-wide instance holds a user agent built from the app's version and a lazily created
 * SimpleCache in a "downloads" folder under the app's files directory. The cache factory serves
 * cached content from files and otherwise delegates to the default factory, whose HTTP requests
 * carry that user agent.
 */
package tk.talmetra.android.talmetra.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class ExoPlayerCacheProvider {
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /**
     * Created by the first getInstance call; the Context given then is used for all later work,
     * and the contexts of later calls are ignored.
     */
    private static ExoPlayerCacheProvider instance;

    private String userAgent;
    private Context context;
    private File downloadDirectory;
    private Cache downloadCache;

    private ExoPlayerCacheProvider(Context context) {
        this.context = context;
        userAgent = buildUserAgent();
    }

    /**
     * Looks up this app's own package; if the lookup fails, the version part of the agent becomes
     * "?".
     */
    private String buildUserAgent() {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return "ExoPlayerDemo/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.11.0";
    }

    public static synchronized ExoPlayerCacheProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ExoPlayerCacheProvider(context);
        }
        return instance;
    }

    /**
     * The listener is attached to both the default and the HTTP factory, so it observes transfers
     * made through either.
     */
    public DataSource.Factory buildDataSourceFactory(TransferListener listener) {
        DefaultDataSourceFactory defaultDatasourceFactory = new DefaultDataSourceFactory(this.context, listener,
                buildHttpDataSourceFactory(listener));
        return buildReadOnlyCacheDataSource(defaultDatasourceFactory, getDownloadCache());
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener listener) {
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(DefaultDataSourceFactory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSource.Factory());
    }

    /**
     * Synchronized so that concurrent callers share one cache; NoOpCacheEvictor means cached data
     * is never removed to free space.
     */
    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), null, false);
        }
        return downloadCache;
    }

    /**
     * Prefers app-specific external storage and falls back to internal files when
     * getExternalFilesDir returns null.
     */
    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }
}
