/*
 * Returns the result of Sn's static a or b on the stored source, chosen by selector: 0 picks a,
 * and any other value picks b.
 */
package unnamed;

import com.inmobi.media.Sn;

public final class SnSupplier implements ValueSupplier {
    public final Sn source;
    public final int selector;

    public SnSupplier(Sn source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Sn.a(source);
            default:
                return Sn.b(source);
        }
    }
}
