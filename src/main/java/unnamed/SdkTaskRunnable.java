/*
 * Deferred call on an SDK object: run invokes the static d with the stored instance when action is
 * 0, and the static c for every other value.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.sdk.d sdk;

    public SdkTaskRunnable(com.applovin.impl.sdk.d sdk, int action) {
        this.action = action;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.applovin.impl.sdk.d.d(sdk);
                return;
            default:
                com.applovin.impl.sdk.d.c(sdk);
        }
    }
}
