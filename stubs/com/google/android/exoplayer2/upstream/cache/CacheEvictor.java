// Stand-in for ExoPlayer 2.11's CacheEvictor (not served here): decides which cached spans to remove.
package com.google.android.exoplayer2.upstream.cache;

/**
 * Empty in this stub, while ExoPlayer's evictor is told of added and removed spans.
 */
public interface CacheEvictor {
}
