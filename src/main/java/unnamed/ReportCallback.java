/*
 * Callback that forwards its result, together with the start value, end value and id captured at
 * construction, to one of two static methods of c: mode 0 uses a, and any other mode uses b.
 */
package unnamed;

public final class ReportCallback implements com.adsurge.adn.d.p.a {
    public final long endValue;
    public final long id;
    public final com.adsurge.adn.l.b.a owner;
    public final int startValue;
    public final int mode;

    public ReportCallback(com.adsurge.adn.l.b.a owner2, int startVal, long endVal, long id2, int mode2) {
        mode = mode2;
        owner = owner2;
        startValue = startVal;
        endValue = endVal;
        id = id2;
    }

    @Override
    public final void a(Object obj) {
        switch (mode) {
            case 0:
                com.adsurge.adn.l.c.a(owner, startValue, endValue, id, (com.adsurge.adn.l.b) obj);
                return;
            default:
                com.adsurge.adn.l.c.b(owner, startValue, endValue, id, (com.adsurge.adn.l.b) obj);
        }
    }
}
