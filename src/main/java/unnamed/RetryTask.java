/*
 * Runnable that defers a call on a retry object of class c. Type 0 invokes the object's instance
 * method c, and any other type passes the object to the static method c.
 */
package unnamed;

public final class RetryTask implements Runnable {
    public final int type;
    public final com.mbridge.msdk.config.component.common.network.retry.c retry;

    public RetryTask(com.mbridge.msdk.config.component.common.network.retry.c retry, int type) {
        this.type = type;
        this.retry = retry;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.retry.c();
                break;
            default:
                com.mbridge.msdk.config.component.common.network.retry.c current = this.retry;
                com.mbridge.msdk.config.component.common.network.retry.c.c(current);
                break;
        }
    }
}
