/*
 * Defers a call on the listener until run time and chooses which of its two methods to call by
 * kind.
 */
package unnamed;

public final class ActionRunner implements Runnable {

    public final int kind;
    public final com.adsurge.adn.b0.b listener;

    public ActionRunner(com.adsurge.adn.b0.b listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 calls b(); every other value, not only 1, calls c().
        switch (this.kind) {
            case 0:
                this.listener.b();
                return;
            default:
                this.listener.c();
        }
    }
}
