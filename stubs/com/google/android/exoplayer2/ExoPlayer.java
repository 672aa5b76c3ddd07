// Stand-in for ExoPlayer 2.11's ExoPlayer (not served here): a Player that is given its media as a MediaSource.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    /** Opens the media of the source; the player buffers, then reports ready or an error. */
    void prepare(MediaSource mediaSource);
}
