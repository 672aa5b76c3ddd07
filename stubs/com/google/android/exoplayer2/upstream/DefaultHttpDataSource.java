// Stand-in for ExoPlayer 2.11's DefaultHttpDataSource (not served here): opens an HTTP(S) URL with HttpURLConnection and checks that it answers.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DefaultHttpDataSource implements HttpDataSource {

    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8 * 1000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8 * 1000;

    private final String userAgent;
    private final TransferListener listener;
    private HttpURLConnection connection;
    private DataSpec openedDataSpec;

    public DefaultHttpDataSource(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        HttpURLConnection connection;
        int responseCode;
        try {
            // The DataSpec's position and length are ignored in this stub, unlike ExoPlayer, which
            // asks for that range with a Range header.
            URLConnection urlConnection = new URL(dataSpec.uri.toString()).openConnection();
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Not an HTTP URL: " + dataSpec.uri);
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri, e, dataSpec);
        }
        if (responseCode < 200 || responseCode > 299) {
            connection.disconnect();
            throw new InvalidResponseCodeException(responseCode, dataSpec);
        }
        this.connection = connection;
        openedDataSpec = dataSpec;
        if (listener != null) {
            // Only the start is reported in this stub, while ExoPlayer also reports initializing
            // before it connects and each chunk it transfers.
            listener.onTransferStart(this, dataSpec, true);
        }
        long contentLength = connection.getContentLengthLong();
        return contentLength >= 0 ? contentLength : C.LENGTH_UNSET;
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            if (listener != null) {
                listener.onTransferEnd(this, openedDataSpec, true);
            }
            openedDataSpec = null;
        }
    }
}
