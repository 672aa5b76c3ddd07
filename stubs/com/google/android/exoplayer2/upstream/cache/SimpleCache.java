// Stand-in for ExoPlayer 2.11's SimpleCache (not served here): a cache folder holding one file per cached key ("<encoded key>.exo").
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import java.io.File;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class SimpleCache implements Cache {

    private static final String SUFFIX = ".exo";
    private static final HashSet<File> lockedCacheDirs = new HashSet<>();

    private final File cacheDir;
    private final CacheEvictor evictor;

    /** Only one SimpleCache may use a folder at a time. */
    public SimpleCache(File cacheDir, CacheEvictor evictor, byte[] secretKey, boolean encrypt) {
        synchronized (SimpleCache.class) {
            if (!lockedCacheDirs.add(cacheDir.getAbsoluteFile())) {
                throw new IllegalStateException("Another SimpleCache instance uses the folder: " + cacheDir);
            }
        }
        // The secret key and encrypt flag are ignored in this stub, while ExoPlayer uses them to
        // encrypt its cache index.
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    @Override
    public synchronized NavigableSet<CacheSpan> getCachedSpans(String key) {
        TreeSet<CacheSpan> spans = new TreeSet<>();
        File file = new File(cacheDir, Uri.encode(key) + SUFFIX);
        if (file.isFile()) {
            spans.add(new CacheSpan(key, 0, file.length(), file.lastModified(), file));
        }
        return spans;
    }
}
