/*
 * Service connection callback whose behaviour depends on mode. Mode 0 puts the binder into a
 * one-slot queue. Modes 1 and 3, and any other value, log the event and post connect or disconnect
 * tasks to their client's handler. Mode 2 turns the binder into an interface object, stores it on
 * the provider and wakes a thread waiting on the provider's matchedViews monitor. Each branch
 * casts the target, so its type must match the mode.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.ArrayBlockingQueue;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final int mode;
    public final Object target;

    /**
     * The target must be the client or provider type that the chosen mode casts to.
     */
    public ServiceConnectionImpl(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }
    /**
     * Mode 0 connection whose target is a queue holding at most one binder.
     */
    public ServiceConnectionImpl() {
        this.mode = 0;
        this.target = new ArrayBlockingQueue(1);
    }

    private final void onServiceUnbound(ComponentName componentName) {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0:
                // put blocks while the slot is full, so a second connection waits until the first
                // binder is taken; any throwable, including interruption, is swallowed.
                try {
                    ((ArrayBlockingQueue) this.target).put(iBinder);
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 1:
                ServiceClient serviceClient = (ServiceClient) this.target;
                serviceClient.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The binder goes to a task on the client's handler, so the connection work runs
                // there and not in this callback.
                ConnectedTask connectedTask = new ConnectedTask(this, iBinder);
                serviceClient.getHandler().post(connectedTask);
                return;
            case 2:
                ServiceProvider2 serviceProvider2 = (ServiceProvider2) this.target;
                int flags = AbstractBinderStub.NO_FLAGS;
                OpenIdInterface openId = null;
                // A null binder leaves the interface null. Otherwise a same-process local
                // interface is used directly, and any other binder is wrapped in a holder.
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof OpenIdInterface)) {
                        openId = (OpenIdInterface) queryLocalInterface;
                    } else {
                        BinderHolder binderHolder = new BinderHolder();
                        binderHolder.binder = iBinder;
                        openId = binderHolder;
                    }
                }
                // The handler is stored before notify, so a thread woken on matchedViews finds it
                // set; notify wakes only one waiter.
                serviceProvider2.handler = openId;
                synchronized (((ServiceProvider2) this.target).matchedViews) {
                    ((ServiceProvider2) this.target).matchedViews.notify();
                }
                return;
            case 3:
                BoundServiceClient boundClient = (BoundServiceClient) this.target;
                boundClient.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ServiceTask serviceTask = new ServiceTask(this, iBinder);
                boundClient.getHandler().post(serviceTask);
                return;
            default:
                RemoteServiceClient remoteClient = (RemoteServiceClient) this.target;
                remoteClient.logger.verbose("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                RemoteConnectedTask remoteConnectedTask = new RemoteConnectedTask(this, iBinder);
                remoteClient.getHandler().post(remoteConnectedTask);
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores disconnection, and a binder already queued stays there.
                return;
            case 1:
                // Modes 1, 3 and the default differ only in client type, log level (info, debug,
                // verbose) and the task class they post.
                ServiceClient serviceClient = (ServiceClient) this.target;
                serviceClient.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ServiceUnbindTask serviceUnbindTask = new ServiceUnbindTask(this, 0);
                serviceClient.getHandler().post(serviceUnbindTask);
                return;
            case 2:
                ((ServiceProvider2) this.target).handler = null;
                return;
            case 3:
                BoundServiceClient boundClient = (BoundServiceClient) this.target;
                boundClient.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                DisconnectedTask disconnectedTask = new DisconnectedTask(this, 1);
                boundClient.getHandler().post(disconnectedTask);
                return;
            default:
                RemoteServiceClient remoteClient = (RemoteServiceClient) this.target;
                remoteClient.logger.verbose("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                RemoteDisconnectedTask remoteDisconnectedTask = new RemoteDisconnectedTask(this, 1);
                remoteClient.getHandler().post(remoteDisconnectedTask);
                return;
        }
    }
}
