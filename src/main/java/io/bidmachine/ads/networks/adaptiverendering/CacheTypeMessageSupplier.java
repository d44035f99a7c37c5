/*
 * Supplies the text logged for a cache type that cannot be handled, and builds it only when get is
 * called.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class CacheTypeMessageSupplier implements io.bidmachine.utils.lazy.LazySupplier {

    public final int mode;

    public final Rendering.CacheType cacheType;

    public CacheTypeMessageSupplier(Rendering.CacheType cacheType, int mode) {
        this.mode = mode;
        this.cacheType = cacheType;
    }

    @Override
    public final Object get() {
        // Both branches yield the same text, so mode does not change the result. A null cacheType
        // makes name() throw NullPointerException.
        switch (mode) {
            case 0:
                return "Unsupported CacheType - " + cacheType.name();
            default:
                return "Unsupported CacheType - " + cacheType.name();
        }
    }
}
