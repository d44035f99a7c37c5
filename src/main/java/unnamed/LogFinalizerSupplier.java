/*
 * Defers a call on a captured target until invoke runs. Kind 0 calls the one-argument helper; any
 * other kind also passes the fixed tag "IncompleteLogFinalizer".
 */
package unnamed;

public final class LogFinalizerSupplier implements ValueSupplier {
    public final int kind;
    public final com.inmobi.media.ca target;

    public LogFinalizerSupplier(com.inmobi.media.ca target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.inmobi.media.ca.a(this.target);
            default:
                return com.inmobi.media.ca.a(this.target, "IncompleteLogFinalizer");
        }
    }
}
