/*
 * Runs one of two teardown steps for a RemoteServiceClient, chosen by mode. Mode 0 reaches the
 * client through a ServiceDeathRecipient, unlinks its death recipient and marks it unbound. Any
 * other mode releases one active call under the client's lock.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskCompletionRunnable {
    public final int mode;
    public final Object owner;

    public ServiceUnbindTask(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        int i = this.mode;
        if (i == 0) {
            RemoteServiceClient client = (RemoteServiceClient) ((ServiceDeathRecipient) this.owner).target;
            client.logger.log("unlinkToDeath");
            // service must be non-null here, since it is used before being cleared.
            client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
            client.service = null;
            client.bound = false;
        } else {
            Object lock = ((RemoteServiceClient) this.owner).lock;
            synchronized (lock) {
                RemoteServiceClient client = (RemoteServiceClient) this.owner;
                // With activeCalls at 2, it drops to 1 and the connection stays open; at 1, it
                // drops to 0 and the client unbinds; at 0 or less, the client unbinds without a
                // decrement. onUnbound runs even when no service was bound.
                if (client.activeCalls.get() <= 0 || client.activeCalls.decrementAndGet() <= 0) {
                    if (client.service != null) {
                        client.logger.log("Unbind from service.");
                        client.context.unbindService(client.connection);
                        client.bound = false;
                        client.service = null;
                        client.connection = null;
                    }
                    client.onUnbound();
                } else {
                    client.logger.log("Leaving the connection open for other ongoing calls.");
                }
            }
        }
    }
}
