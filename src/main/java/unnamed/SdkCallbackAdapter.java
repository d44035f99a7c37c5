/*
 * Passes each received value, cast to com.adsurge.adn.l.b, together with the stored listener,
 * adapter and session to a static handler on com.adsurge.adn.l.c. Code 0 selects c.a, and any
 * other code selects c.b.
 */
package unnamed;

public final class SdkCallbackAdapter implements com.adsurge.adn.d.p.a {
    public final int action;
    public final com.adsurge.adn.l.b.a listener;
    public final com.adsurge.adn.q.p adapter;
    public final com.adsurge.adn.q.s session;

    public SdkCallbackAdapter(com.adsurge.adn.l.b.a aVar, com.adsurge.adn.q.p pVar, com.adsurge.adn.q.s sVar, int action) {
        this.action = action;
        this.listener = aVar;
        this.adapter = pVar;
        this.session = sVar;
    }

    @Override
    public final void a_5(Object t) {
        switch (this.action) {
            case 0:
                com.adsurge.adn.l.c.a(this.listener, this.adapter, this.session, (com.adsurge.adn.l.b) t);
                return;
            default:
                com.adsurge.adn.l.c.b(this.listener, this.adapter, this.session, (com.adsurge.adn.l.b) t);
                return;
        }
    }
}
