// Stand-in for ExoPlayer 2.11's Cache (not served here): media data kept on disk by key.
package com.google.android.exoplayer2.upstream.cache;

import java.util.NavigableSet;

public interface Cache {

    /** The cached spans of the key, empty when nothing of it is cached. */
    NavigableSet<CacheSpan> getCachedSpans(String key);
}
