// Stand-in for Amazon APS (not served here): something that asks APS for a bid.
package com.amazon.device.ads;

public interface DTBAdLoader {
    void loadAd(DTBAdCallback callback);
}
