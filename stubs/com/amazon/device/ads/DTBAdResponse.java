// Stand-in for Amazon APS (not served here): a bid, as the key-values an ad server request carries.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private final DTBAdLoader adLoader;
    private final List<DTBAdSize> ads;
    private final Map<String, List<String>> displayParams;
    private final Map<String, String> videoParams;

    public DTBAdResponse(DTBAdLoader adLoader, List<DTBAdSize> ads, Map<String, List<String>> displayParams,
            Map<String, String> videoParams) {
        this.adLoader = adLoader;
        this.ads = ads;
        this.displayParams = displayParams;
        this.videoParams = videoParams;
    }

    public DTBAdLoader getAdLoader() {
        return adLoader;
    }

    public List<DTBAdSize> getDTBAds() {
        return ads;
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return displayParams;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoParams;
    }
}
