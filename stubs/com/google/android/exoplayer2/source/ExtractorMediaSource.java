// Stand-in for ExoPlayer 2.11's ExtractorMediaSource (not served here): a media file or stream at a URI, read through a DataSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Unlike ExoPlayer's, this source extracts nothing; close runs in finally, so the data source
     * is closed even when open throws.
     */
    @Override
    public long open() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            return dataSource.open(new DataSpec(uri));
        } finally {
            dataSource.close();
        }
    }
}
