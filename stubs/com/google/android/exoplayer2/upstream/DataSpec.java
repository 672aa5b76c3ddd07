// Stand-in for ExoPlayer 2.11's DataSpec (not served here): which data a DataSource opens.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;
    /** Key of the data in a cache, or null to use the URI. */
    public final String key;

    public DataSpec(Uri uri) {
        this(uri, null);
    }

    public DataSpec(Uri uri, String key) {
        this.uri = uri;
        this.key = key;
    }
}
