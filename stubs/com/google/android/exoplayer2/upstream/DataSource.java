// Stand-in for ExoPlayer 2.11's DataSource (not served here): opens the data of a media URI.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /**
     * Opens the data; returns its length in bytes, or C.LENGTH_UNSET when it is not known (a
     * stream). Throws when the data cannot be opened.
     */
    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;
}
