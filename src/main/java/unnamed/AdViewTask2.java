/*
 * Defers a call until the Runnable is run: the action code fixed at construction picks which of
 * six static methods of class a receives the stored object.
 */
package unnamed;

public final class AdViewTask2 implements Runnable {
    public final int action;
    public final com.applovin.impl.adview.a adView;

    public AdViewTask2(com.applovin.impl.adview.a adView2, int i) {
        this.action = i;
        this.adView = adView2;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 each map to their own method; every other value, negative ones included,
        // falls to the default call to m.
        switch (this.action) {
            case 0:
                com.applovin.impl.adview.a.l(this.adView);
                return;
            case 1:
                com.applovin.impl.adview.a.q(this.adView);
                return;
            case 2:
                com.applovin.impl.adview.a.n(this.adView);
                return;
            case 3:
                com.applovin.impl.adview.a.u(this.adView);
                return;
            case 4:
                com.applovin.impl.adview.a.k(this.adView);
                return;
            default:
                com.applovin.impl.adview.a.m(this.adView);
                return;
        }
    }
}
