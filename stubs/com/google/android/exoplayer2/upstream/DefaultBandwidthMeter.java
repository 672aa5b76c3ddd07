// Stand-in for ExoPlayer 2.11's DefaultBandwidthMeter (not served here): the transfer listener of the data sources; they only open media, so no bytes pass to measure.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    private static DefaultBandwidthMeter singletonInstance;

    public DefaultBandwidthMeter() {
    }

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singletonInstance == null) {
            singletonInstance = new DefaultBandwidthMeter();
        }
        return singletonInstance;
    }

    @Override
    public long getBitrateEstimate() {
        // No payload is read here, so there is no bitrate to estimate.
        return 0;
    }

    /**
     * Records nothing, unlike ExoPlayer's meter, which starts timing a transfer here to build its
     * bitrate estimate.
     */
    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
