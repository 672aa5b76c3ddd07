// Stand-in for ExoPlayer 2.11's TransferListener (not served here): told when a DataSource starts and ends a transfer.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {

    /**
     * ExoPlayer's listener also has initializing and bytes-transferred calls.
     */
    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
