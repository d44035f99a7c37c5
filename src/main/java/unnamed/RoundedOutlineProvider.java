/*
 * Supplies a view's outline from its owner's shape model, creating the shape drawable lazily and
 * caching it on the owner for later calls.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final ShapeClipHelper owner;
    public final Rect tempRect;

    public RoundedOutlineProvider(final ShapeClipHelper owner) {
        super();
        this.tempRect = new Rect();
        this.owner = owner;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        // With no shape model the outline is left untouched.
        if (this.owner.shapeModel == null) {
            return;
        }
        if (this.owner.shapeDrawable == null) {
            this.owner.shapeDrawable = new ShapeOutlineDrawable(this.owner.shapeModel);
        }
        final RectF bounds = this.owner.bounds;
        // tempRect is reused across calls; the owner's float bounds are rounded to whole pixels
        // before being set on the drawable.
        bounds.round(this.tempRect);
        this.owner.shapeDrawable.setBounds(this.tempRect);
        this.owner.shapeDrawable.getOutline(outline);
    }
}
