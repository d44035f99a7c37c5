/*
 * Adapts the single callback method a_5 to one of ten static handlers chosen by code. The received
 * object is cast to the tracking info type and passed, with the stored target, to the handler for
 * that code. Codes 0 to 8 each select their own handler, and any other code, negative included,
 * goes to the last one. An object of another type fails the cast with ClassCastException before
 * any handler runs.
 */
package unnamed;

import com.adsurge.adn.k.A;

public final class ListenerDispatcher implements com.adsurge.adn.d.p.a {
    public final int code;
    public final A target;

    public ListenerDispatcher(A target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void a_5(Object object) {
        com.adsurge.adn.a.y.c trackingInfo;

        trackingInfo = (com.adsurge.adn.a.y.c) object;

        switch (this.code) {
            case 0: {
                com.adsurge.adn.k.n.a(target, trackingInfo);
                return;
            }
            case 1: {
                com.adsurge.adn.k.n.b(target, trackingInfo);
                return;
            }
            case 2: {
                com.adsurge.adn.k.n.c(target, trackingInfo);
                return;
            }
            case 3: {
                com.adsurge.adn.k.n.d(target, trackingInfo);
                return;
            }
            case 4: {
                com.adsurge.adn.k.n.e(target, trackingInfo);
                return;
            }
            case 5: {
                com.adsurge.adn.k.n.f(target, trackingInfo);
                return;
            }
            case 6: {
                com.adsurge.adn.k.n.g(target, trackingInfo);
                return;
            }
            case 7: {
                com.adsurge.adn.k.n.h(target, trackingInfo);
                return;
            }
            case 8: {
                com.adsurge.adn.k.n.i(target, trackingInfo);
                return;
            }
            default: {
                com.adsurge.adn.k.n.j(target, trackingInfo);
            }
        }
    }
}
