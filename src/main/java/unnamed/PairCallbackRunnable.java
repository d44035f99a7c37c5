/*
 * Bundles a Pair, a sink and an owner so that a handler method can run later as a Runnable. When
 * run, selector 0 calls handler.b with the three stored values, and every other selector calls
 * handler.a with the same arguments. All fields are final and set in the constructor.
 */
package unnamed;

import android.util.Pair;

public final class PairCallbackRunnable implements Runnable {
    public final int selector;
    public final com.adsurge.adn.k.z.a handler;
    public final Pair pair;
    public final com.adsurge.adn.q.p sink;
    public final com.adsurge.adn.q.s owner;

    public PairCallbackRunnable(com.adsurge.adn.k.z.a handler, Pair pair, com.adsurge.adn.q.p sink, com.adsurge.adn.q.s owner, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.pair = pair;
        this.sink = sink;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        com.adsurge.adn.q.s owner = this.owner;
        com.adsurge.adn.q.p sink = this.sink;
        Pair pair = this.pair;
        com.adsurge.adn.k.z.a handler = this.handler;
        switch (selector) {
            case 0:
                handler.b(pair, sink, owner);
                return;
            default:
                handler.a(pair, sink, owner);
        }
    }
}
