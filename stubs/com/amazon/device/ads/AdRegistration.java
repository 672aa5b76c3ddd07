// Stand-in for Amazon APS (not served here): the SDK's registration with the app key.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Context is ignored and no SDK setup runs, unlike APS.
     */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }
}
