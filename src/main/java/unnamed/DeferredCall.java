/*
 * Runnable that dispatches to the stored handler. Kind 0 calls b(), and every other kind value
 * calls c(); nothing else happens.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final com.adsurge.adn.v.c.a handler;

    public DeferredCall(com.adsurge.adn.v.c.a aVar, int i) {
        this.kind = i;
        this.handler = aVar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.adsurge.adn.v.c.a aVar = this.handler;
        switch (i) {
            case 0:
                aVar.b();
                return;
            default:
                aVar.c();
                return;
        }
    }
}
