/*
 * Client side of a media browser connection that wraps the platform MediaBrowser. The connect
 * extras identify this client's version and process id. The service messenger, callbacks and
 * session token fields start out null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.collection.ArrayMap;

public class MediaBrowserImpl implements MediaBrowserDelegate {
    public final Context context;
    public final MediaBrowser mediaBrowser;
    public final Bundle extras;
    public final CallbackHandler handler = new CallbackHandler(this);
    public final ArrayMap subscriptions = new ArrayMap();
    public Messenger serviceMessenger;
    public FeedbackPageSpec serviceCallbacks;
    public MediaSessionCompat$Token sessionToken;

    public MediaBrowserImpl(Context context, ComponentName serviceComponent, ConnectionCallback callback) {
        this.context = context;
        this.extras = new Bundle();
        // Client version 1 and the calling pid go in the root hints bundle that MediaBrowser sends
        // to the service on connect.
        this.extras.putInt("extra_client_version", 1);
        this.extras.putInt("extra_calling_pid", android.os.Process.myPid());
        // The callback is linked to this object before the MediaBrowser is built with
        // callback.mConnectionCallbackFwk.
        callback.setInternalConnectionCallback(this);
        this.mediaBrowser = new MediaBrowser(context, serviceComponent, callback.mConnectionCallbackFwk, this.extras);
    }
}
