/*
 * Reports whether the device has a usable network, choosing the connectivity query by the running
 * Android API level.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkStatus {
    public final ConnectivityManager connectivityManager;

    public NetworkStatus(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // With no ConnectivityManager the result is false.
        if (connectivityManager != null) {
            // Below API 23 the older NetworkInfo check is used, since getActiveNetwork exists only
            // from API 23.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            } else {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // With no active network, activeNetwork is null and the capabilities lookup
                // returns null, which leads to false.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // 12 is NET_CAPABILITY_INTERNET and 16 is NET_CAPABILITY_VALIDATED, so the network
                // must both offer internet and have passed the system's connectivity check.
                if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
                    return true;
                }
            }
        }
        return false;
    }
}
