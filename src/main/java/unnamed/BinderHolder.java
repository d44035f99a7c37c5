/*
 * Mutable holder whose asBinder returns whatever IBinder was last stored, or null until one is
 * set.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderProvider {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
