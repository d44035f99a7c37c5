/*
 * Service connection that hands the bound service's binder to a waiting consumer through a queue
 * that holds only one item; disconnection is ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderQueue implements ServiceConnection {
    public boolean consumed = false;
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // put blocks while an earlier binder is still unconsumed; if the wait is interrupted,
            // this binder is dropped.
            this.binderQueue.put(binder);
        } catch (InterruptedException e) {
            return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
