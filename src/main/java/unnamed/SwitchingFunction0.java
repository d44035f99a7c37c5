/*
 * Supplies U.c(source) when kind is 0 and U.b(source) for any other kind, including negative
 * values.
 */
package unnamed;

import com.inmobi.media.U;

public final class SwitchingFunction0 implements ValueSupplier {
    public final int kind;
    public final U source;

    public SwitchingFunction0(U u, int i) {
        this.kind = i;
        this.source = u;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return U.c(this.source);
            default:
                return U.b(this.source);
        }
    }
}
