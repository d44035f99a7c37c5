/*
 * Runs one of six static calls on the stored k instance, chosen by code, so one Runnable class can
 * serve several posted tasks. Codes 0 to 3 call methods of k itself. Code 4 goes to k2, and any
 * other code, negative included, goes to n8.
 */
package unnamed;

public final class SwitchRunnable2 implements Runnable {
    public final int code;

    public final com.applovin.impl.sdk.k kernel;

    public SwitchRunnable2(int code, com.applovin.impl.sdk.k kernel) {
        this.code = code;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        switch (this.code) {
            case 0: {
                com.applovin.impl.sdk.k.j(kernel);
                return;
            }
            case 1: {
                com.applovin.impl.sdk.k.i(kernel);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.k.k(kernel);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.k.l(kernel);
                return;
            }
            case 4: {
                com.applovin.impl.k2.c(kernel);
                return;
            }
            default: {
                com.applovin.impl.n8.e(kernel);
            }
        }
    }
}
