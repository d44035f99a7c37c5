/*
 * Stores a bound service's binder and releases a one-shot latch when binding resolves, so a thread
 * can wait for it. A null binding also releases the latch but leaves binder null, and a disconnect
 * changes nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceBinderConnection implements ServiceConnection {
    public IBinder binder;
    public final CountDownLatch connectedLatch = new CountDownLatch(1);

    @Override
    public final void onNullBinding(ComponentName name) {
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
