/*
 * Chooses the browser implementation once, in the constructor: API 26 and above get
 * MediaBrowserImplApi26, and older releases get MediaBrowserImpl.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class MediaBrowserWrapper {
    /**
     * Level 3 is Log.DEBUG. The flag is evaluated once when the class loads.
     */
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final MediaBrowserImpl impl;

    public MediaBrowserWrapper(Context context, ComponentName serviceComponent, MediaBrowserCallback callback) {
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new MediaBrowserImplApi26(context, serviceComponent, callback);
        } else {
            this.impl = new MediaBrowserImpl(context, serviceComponent, callback);
        }

    }
}
