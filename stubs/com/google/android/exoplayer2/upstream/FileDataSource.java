// Stand-in for ExoPlayer 2.11's FileDataSource (not served here): opens a local file.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {

    public static final class Factory implements DataSource.Factory {

        public Factory() {
        }

        @Override
        public FileDataSource createDataSource() {
            return new FileDataSource();
        }
    }

    private RandomAccessFile file;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
        // The position is ignored in this stub, while ExoPlayer seeks to it and returns the bytes
        // left from there.
        return file.length();
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
