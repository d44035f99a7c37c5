package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps SdkCore.initialized (whether a network is up) in step with the connectivity.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        SdkCore.initialized = true;
    }

    @Override
    public void onLost(Network network) {
        SdkCore.initialized = false;
    }
}
