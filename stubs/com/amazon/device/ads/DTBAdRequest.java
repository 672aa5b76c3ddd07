// Stand-in for Amazon APS (not served here): no APS bidder is reachable, so every request ends in no fill, answered on a worker thread.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DTBAdRequest implements DTBAdLoader {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    @Override
    public void loadAd(DTBAdCallback callback) {
        // Always answers NO_FILL on a worker thread; APS sends a real bid request instead.
        worker.execute(() -> callback.onFailure(
                new AdError(AdError.ErrorCode.NO_FILL, "No bid for " + sizes.size() + " size(s)", this)));
    }
}
