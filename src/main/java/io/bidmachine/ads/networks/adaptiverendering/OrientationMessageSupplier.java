/*
 * Supplies the text logged for an unsupported screen orientation, and assembles it only when get
 * is called.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class OrientationMessageSupplier implements io.bidmachine.utils.lazy.LazySupplier {

    public final int mode;

    public final Rendering.Orientation orientation;

    public OrientationMessageSupplier(Rendering.Orientation orientation, int mode) {
        this.mode = mode;
        this.orientation = orientation;
    }

    @Override
    public final Object get() {
        // Every mode returns the same string, for example "Unsupported Orientation -
        // ORIENTATION_SYSTEM". A null orientation makes name() throw NullPointerException.
        switch (mode) {
            case 0:
                return "Unsupported Orientation - " + orientation.name();
            default:
                return "Unsupported Orientation - " + orientation.name();
        }
    }
}
