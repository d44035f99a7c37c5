/*
 * Shared constant state for a shape drawable. It holds colors, tint, alpha, scale, elevation,
 * padding, stroke and paint style, and newDrawable builds ShapePathState drawables from it. One
 * constructor starts from a shape with defaults, and the other copies another state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {
    public int alpha;

    public float scale;

    public float ratio;

    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;

    public float elevation;

    public float offsetZ;

    public int compatMode;
    public Rect padding;

    public Paint.Style paintStyle;
    public w62 shape;
    public DrawableOverlay shapeModel;
    public float strokeWidth;

    public int radius;

    public ShapeConstantState(ShapeConstantState source) {
        // Defaults are set first and then overwritten from source, so padding stays null when
        // source has none.
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scale = 1.0f;
        this.ratio = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.offsetZ = 0.0f;
        this.compatMode = 0;
        this.radius = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = source.shape;
        this.shapeModel = source.shapeModel;
        this.strokeWidth = source.strokeWidth;
        // Color lists, shape and shape model are shared by reference with source, not duplicated.
        this.fillColor = source.fillColor;
        this.strokeColor = source.strokeColor;
        this.tintMode = source.tintMode;
        this.tintList = source.tintList;
        this.alpha = source.alpha;
        this.scale = source.scale;
        this.radius = source.radius;
        this.ratio = source.ratio;
        this.elevation = source.elevation;
        this.offsetZ = source.offsetZ;
        this.compatMode = source.compatMode;
        this.paintStyle = source.paintStyle;
        // Padding is the only field duplicated, so changing this state's padding rect leaves
        // source's untouched.
        if (source.padding != null) {
            this.padding = new Rect(source.padding);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        // Each call returns a new drawable over this state, created with its dirty flag set.
        ShapePathState shapePathState = new ShapePathState(this);
        shapePathState.dirty = true;
        return shapePathState;
    }

    /**
     * Alpha 255 is fully opaque. Tint mode SRC_IN, FILL_AND_STROKE style, and a scale and ratio of
     * 1 complete the defaults, and there is no shape model.
     */
    public ShapeConstantState(w62 shape) {
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scale = 1.0f;
        this.ratio = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.offsetZ = 0.0f;
        this.compatMode = 0;
        this.radius = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shapeModel = null;
    }
}
