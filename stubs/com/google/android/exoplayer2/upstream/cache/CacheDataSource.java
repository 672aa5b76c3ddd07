// Stand-in for ExoPlayer 2.11's CacheDataSource (not served here): reads a key from the cache when it is cached there, else from upstream.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.NavigableSet;

public final class CacheDataSource implements DataSource {

    private final Cache cache;
    private final DataSource upstreamDataSource;
    private final DataSource cacheReadDataSource;
    private DataSource currentDataSource;

    public CacheDataSource(Cache cache, DataSource upstreamDataSource, DataSource cacheReadDataSource) {
        this.cache = cache;
        this.upstreamDataSource = upstreamDataSource;
        this.cacheReadDataSource = cacheReadDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String key = dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        NavigableSet<CacheSpan> spans = cache.getCachedSpans(key);
        // Only the first span counts in this stub, whatever the read position, while ExoPlayer
        // looks up the span at the DataSpec's position.
        if (!spans.isEmpty() && spans.first().isCached) {
            currentDataSource = cacheReadDataSource;
            return currentDataSource.open(new DataSpec(Uri.fromFile(spans.first().file), key));
        }
        currentDataSource = upstreamDataSource;
        return currentDataSource.open(dataSpec);
    }

    @Override
    public void close() throws IOException {
        if (currentDataSource != null) {
            try {
                currentDataSource.close();
            } finally {
                currentDataSource = null;
            }
        }
    }
}
