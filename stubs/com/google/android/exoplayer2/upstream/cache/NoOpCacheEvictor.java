// Stand-in for ExoPlayer 2.11's NoOpCacheEvictor (not served here): never removes cached spans.
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {

    public NoOpCacheEvictor() {
    }
}
