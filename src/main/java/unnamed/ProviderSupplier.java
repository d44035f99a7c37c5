/*
 * Action that, when invoked, returns the result of one of two static methods of ci applied to the
 * stored owner: kind 0 picks c, and any other kind picks b.
 */
package unnamed;

public final class ProviderSupplier implements Action {
    public final int kind;
    public final com.inmobi.media.ci owner;

    public ProviderSupplier(int i, com.inmobi.media.ci source) {
        this.kind = i;
        this.owner = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.inmobi.media.ci.c(owner);
            default:
                return com.inmobi.media.ci.b(owner);
        }
    }
}
