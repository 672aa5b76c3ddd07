// Stand-in for ExoPlayer 2.11's DefaultDataSource (not served here): opens file URIs from disk and every other URI through its base source.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class DefaultDataSource implements DataSource {

    private final Context context;
    private final DataSource baseDataSource;
    private DataSource openedDataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context.getApplicationContext();
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        if (TextUtils.isEmpty(scheme) || "file".equals(scheme)) {
            openedDataSource = new FileDataSource();
        } else {
            // Every scheme but file goes to the base source in this stub, unlike ExoPlayer, which
            // opens asset, content and raw resource URIs itself.
            openedDataSource = baseDataSource;
        }
        return openedDataSource.open(dataSpec);
    }

    @Override
    public void close() throws IOException {
        if (openedDataSource != null) {
            try {
                openedDataSource.close();
            } finally {
                openedDataSource = null;
            }
        }
    }
}
