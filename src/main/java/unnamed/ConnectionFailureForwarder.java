/*
 * Receives Google API client connection failures and passes each ConnectionResult unchanged to a
 * static method of another class.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailureForwarder implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.mb.a(connectionResult);
    }
}
