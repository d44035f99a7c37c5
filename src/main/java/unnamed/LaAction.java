/*
 * Defers one of three static operations on a given ad object to whatever runs this Runnable, with
 * the operation fixed by the selector.
 */
package unnamed;

public final class LaAction implements Runnable {

    public final com.inmobi.media.la ad;
    public final int selector;

    public LaAction(com.inmobi.media.la ad, int i) {
        this.selector = i;
        this.ad = ad;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        com.inmobi.media.la ad = this.ad;
        // Selector 0 runs b and 1 runs c. Any other value, including negatives, runs a.
        switch (i) {
            case 0:
                com.inmobi.media.la.b(ad);
                return;
            case 1:
                com.inmobi.media.la.c(ad);
                return;
            default:
                com.inmobi.media.la.a(ad);
                return;
        }
    }
}
