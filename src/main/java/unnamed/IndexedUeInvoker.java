/*
 * Stores a ue instance and a selector so that invoke can later call one of ue's static methods on
 * it and return that method's result. Selectors 0 to 6 each pick a different method. Any other
 * value, including negative ones, falls through to ue.d.
 */
package unnamed;

import com.inmobi.media.ue;

public final class IndexedUeInvoker implements Action {
    public final int selector;
    public final ue source;

    public IndexedUeInvoker(ue source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ue source = this.source;
        switch (selector) {
            case 0:
                return ue.g(source);
            case 1:
                return ue.c(source);
            case 2:
                return ue.e(source);
            case 3:
                return ue.h(source);
            case 4:
                return ue.b(source);
            case 5:
                return ue.a(source);
            case 6:
                return ue.f(source);
            default:
                return ue.d(source);
        }
    }
}
