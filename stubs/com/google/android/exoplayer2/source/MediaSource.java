// Stand-in for ExoPlayer 2.11's MediaSource (not served here): media a player is given to play.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /**
     * Stand-in: opens the media through its data source to check that it answers, closes it again
     * and returns its length in bytes, or C.LENGTH_UNSET for a stream of unknown length.
     */
    long open() throws IOException;
}
