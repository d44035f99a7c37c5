/*
 * Adapts the callback interface so a loaded object, cast to the payload type, is passed with the
 * stored target and ad id to one of two static handlers. The kind fixed at construction picks the
 * handler.
 */
package unnamed;

public final class AdLoadCallback implements com.adsurge.adn.d.p.a {
    public final com.adsurge.adn.l.b.a target;
    public final String adId;
    public final int kind;

    public AdLoadCallback(com.adsurge.adn.l.b.a target, String adId, int kind) {
        this.kind = kind;
        this.target = target;
        this.adId = adId;
    }

    @Override
    public final void a_5(Object obj) {
        // Only kind 0 takes the first handler; every other value, negatives included, takes the
        // default branch. A non-payload obj makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                String adId = this.adId;
                com.adsurge.adn.l.b payload = (com.adsurge.adn.l.b) obj;
                com.adsurge.adn.l.c.b(target, adId, payload);
                break;
            default:
                String adId2 = this.adId;
                com.adsurge.adn.l.b payload2 = (com.adsurge.adn.l.b) obj;
                com.adsurge.adn.l.c.a(target, adId2, payload2);
                break;
        }
    }
}
