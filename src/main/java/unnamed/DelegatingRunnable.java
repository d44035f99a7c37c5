/*
 * Runnable that calls one of two methods on the stored callback, chosen by kind: 0 calls a() and
 * any other value calls b().
 */
package unnamed;

public final class DelegatingRunnable implements Runnable
{
    public final int kind;
    public final com.adsurge.adn.k.b callback;

    public DelegatingRunnable(final com.adsurge.adn.k.b callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            // The default branch covers every kind except 0.
            default: {
                this.callback.b();
                return;
            }
            case 0: {
                this.callback.a();
                return;
            }
        }
    }
}
