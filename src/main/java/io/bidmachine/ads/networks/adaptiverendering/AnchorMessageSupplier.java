/*
 * Builds the text for an unsupported layout anchor only when get is called. Mode 0 reports a
 * source anchor, and any other mode reports an anchor for a side type.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AnchorMessageSupplier implements io.bidmachine.utils.lazy.LazySupplier {

    public final int mode;

    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    public AnchorMessageSupplier(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int mode) {
        this.mode = mode;
        this.anchor = anchor;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                // Concatenation goes through toString, so a null anchor prints as null here
                // instead of failing.
                return "Unsupported SourceAnchor - " + anchor;
            default:
                // name() throws NullPointerException on a null anchor.
                return "Unsupported Anchor for SideType - " + anchor.name();
        }
    }
}
