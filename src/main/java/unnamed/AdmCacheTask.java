/*
 * Runnable that calls one of three static AdmCacheMonitor methods on a stored monitor, picked by
 * an index fixed at construction.
 */
package unnamed;

import com.renlarix.sdk.AdmCacheMonitor;

public final class AdmCacheTask implements Runnable {
    public final int index;
    public final AdmCacheMonitor monitor;

    public AdmCacheTask(AdmCacheMonitor monitor, int i) {
        this.index = i;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        int index = this.index;
        AdmCacheMonitor monitor = this.monitor;

        switch (index) {
            case 0:
                AdmCacheMonitor.c(monitor);
                break;
            case 1:
                AdmCacheMonitor.a(monitor);
                break;
            // Any index other than 0 or 1, negatives included, falls through to b.
            default:
                AdmCacheMonitor.b(monitor);
                break;
        }
    }
}
