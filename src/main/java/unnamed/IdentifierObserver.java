/*
 * A content observer that, on each change notification, passes its stored identifier id to
 * DefaultScope.onIdentifierChanged. It logs an error instead when no client is assigned.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    public DefaultScope identifierClient;
    public int identifierId;

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        // The client is only null-checked, because the call below is static and does not use the
        // instance. The selfChange flag is ignored.
        if (this.identifierClient == null) {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        } else {
            DefaultScope.onIdentifierChanged(this.identifierId);
        }
    }

    public IdentifierObserver(Handler handler) {
        super(handler);
    }
}
