// Stand-in for ExoPlayer 2.11's BandwidthMeter (not served here): estimates the network's bitrate.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    /** Bits per second, or 0 when nothing has been measured yet. */
    long getBitrateEstimate();
}
