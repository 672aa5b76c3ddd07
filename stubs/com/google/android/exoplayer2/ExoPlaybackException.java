// Stand-in for ExoPlayer 2.11's ExoPlaybackException (not served here): an error of the player, here from opening its media.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

    /** The media could not be opened or read. */
    public static final int TYPE_SOURCE = 0;
    /** Anything else went wrong while opening the media. */
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause);
    }

    /**
     * Casts the cause without checking the type, so on a TYPE_UNEXPECTED error it throws
     * ClassCastException, where ExoPlayer fails a state check with IllegalStateException.
     */
    public IOException getSourceException() {
        return (IOException) getCause();
    }
}
