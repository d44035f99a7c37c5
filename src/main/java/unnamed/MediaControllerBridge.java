/*
 * Gives superclass a a public subclass with the same Context and session-token constructor and no
 * added behavior.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class MediaControllerBridge extends android.support.v4.media.session.a {
    public MediaControllerBridge(Context context,
                                 MediaSessionCompat$Token token) {
        super(context, token);
    }
}
