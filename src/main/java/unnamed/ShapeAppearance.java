/*
 * Describes a shape by four corners, four edge sizes and four corner-size objects, and builds such
 * descriptions from Android theme attributes. createFromAttributes reads two style references and
 * passes them to createFromStyle. createFromStyle layers them as themes, reads family and size
 * attributes with per-corner fallbacks through readEdge, and fills a builder. isRoundRect tests
 * whether the parts form a plain rounded rectangle, and toBuilder hands the current parts back to
 * a builder for editing.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance {
    public NetworkHelper bottomLeftCorner;
    public NetworkHelper bottomRightCorner;
    public SizedCacheFactory bottomLeftCornerSize;
    public SizedCacheFactory bottomRightCornerSize;
    public CornerRadius bottomLeftEdge;
    public CornerRadius bottomRightEdge;
    public SizedCacheFactory topLeftCornerSize;
    public SizedCacheFactory topRightCornerSize;
    public CornerRadius topLeftEdge;
    public CornerRadius topRightEdge;
    public NetworkHelper topLeftCorner;
    public NetworkHelper topRightCorner;

    /**
     * Defaults are rounded corners, a zero-size CornerRadius in every edge field, and corner-size
     * objects built with 0.
     */
    public ShapeAppearance() {
        this.topLeftCorner = new RoundedCorner();
        this.topRightCorner = new RoundedCorner();
        this.bottomRightCorner = new RoundedCorner();
        this.bottomLeftCorner = new RoundedCorner();

        this.topLeftEdge = new FixedCornerRadius(0.0f);
        this.topRightEdge = new FixedCornerRadius(0.0f);
        this.bottomRightEdge = new FixedCornerRadius(0.0f);
        this.bottomLeftEdge = new FixedCornerRadius(0.0f);

        this.topLeftCornerSize = new SizedCacheFactory(0);
        this.topRightCornerSize = new SizedCacheFactory(0);
        this.bottomRightCornerSize = new SizedCacheFactory(0);
        this.bottomLeftCornerSize = new SizedCacheFactory(0);
    }

    public static ShapeAppearanceBuilder createFromStyle(Context context, int materialStyle, int materialStyleLarge, FixedCornerRadius defaultCornerSize) {
        FixedCornerRadius defaultEdgeSize = defaultCornerSize;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, materialStyle);
        Context context2;
        // A nonzero second style is applied over the first, so its attributes win where both
        // define one. A value of 0 means no overlay.
        if (materialStyleLarge != 0) {
            context2 = new ContextThemeWrapper(contextThemeWrapper, materialStyleLarge);
        } else {
            context2 = contextThemeWrapper;
        }
        TypedArray a = context2.obtainStyledAttributes(Styleables.shapeAppearance);
        try {
            int familyInt = a.getInt(0, 0);
            // Each corner's family falls back to index 0, which itself defaults to 0. One
            // attribute can therefore set all four corners, and any corner can override it.
            int topLeftFamilyInt = a.getInt(3, familyInt);
            int topRightFamilyInt = a.getInt(4, familyInt);
            int bottomRightFamilyInt = a.getInt(2, familyInt);
            int bottomLeftFamilyInt = a.getInt(1, familyInt);

            // Sizes fall back in steps: a corner's own attribute, then index 5, then the caller's
            // default. With index 5 at 8dp and index 8 unset, the top-left edge gets 8dp in
            // pixels.
            CornerRadius edgeSize = readEdge(a, 5, defaultEdgeSize);
            CornerRadius topLeftEdge = readEdge(a, 8, edgeSize);
            CornerRadius topRightEdge = readEdge(a, 9, edgeSize);
            CornerRadius bottomRightEdge = readEdge(a, 7, edgeSize);
            CornerRadius bottomLeftEdge = readEdge(a, 6, edgeSize);

            // Only corners and edge sizes are set on the builder. Its corner-size fields stay as
            // the builder creates them.
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerFactory.create(topLeftFamilyInt);
            builder.topLeftEdge = topLeftEdge;
            builder.topRightCorner = CornerFactory.create(topRightFamilyInt);
            builder.topRightEdge = topRightEdge;
            builder.bottomRightCorner = CornerFactory.create(bottomRightFamilyInt);
            builder.bottomRightEdge = bottomRightEdge;
            builder.bottomLeftCorner = CornerFactory.create(bottomLeftFamilyInt);
            builder.bottomLeftEdge = bottomLeftEdge;
            return builder;
        } finally {
            // Recycled in finally, so the typed array is released even when an attribute read
            // throws.
            a.recycle();
        }
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // A zero size is the last fallback when neither style sets a size.
        FixedCornerRadius cornerSize = new FixedCornerRadius(0.0f);
        TypedArray a = context.obtainStyledAttributes(set, Styleables.shapeAppearanceRefs, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // Recycled before the call, so only one styled array is held at a time. A missing
        // reference arrives at createFromStyle as 0.
        a.recycle();
        return createFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, cornerSize);
    }

    public static CornerRadius readEdge(TypedArray a, int index, CornerRadius defaultValue) {
        // Only a dimension or a fraction becomes a size. Any other value type, or no value at all,
        // returns defaultValue.
        TypedValue value = a.peekValue(index);
        if (value != null) {
            int i = value.type;
            // TYPE_DIMENSION
            if (i == 5) {
                // Converted to whole pixels using the display metrics of the array's resources.
                return new FixedCornerRadius(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            }
            // TYPE_FRACTION
            if (i == 6) {
                // A base and parent of 1 make getFraction return the raw fraction, so 50% becomes
                // 0.5.
                return new FractionEdgeTreatment(value.getFraction(1.0f, 1.0f));
            }
        }
        return defaultValue;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Uses exact class equality, so any subclass of SizedCacheFactory makes this false.
        boolean cornersHaveFactoryInstances = this.bottomLeftCornerSize.getClass().equals(SizedCacheFactory.class)
                && this.topRightCornerSize.getClass().equals(SizedCacheFactory.class)
                && this.topLeftCornerSize.getClass().equals(SizedCacheFactory.class)
                && this.bottomRightCornerSize.getClass().equals(SizedCacheFactory.class);
        // Every edge is compared with the top-left size for these bounds. Radii of 8, 8, 8 and 4
        // fail the test.
        float cornerSize = this.topLeftEdge.getSize(bounds);
        boolean edgesMatchCornerSize = this.topRightEdge.getSize(bounds) == cornerSize
                && this.bottomLeftEdge.getSize(bounds) == cornerSize
                && this.bottomRightEdge.getSize(bounds) == cornerSize;
        // Unlike the class test above, instanceof also accepts subclasses of RoundedCorner.
        boolean cornersAreCornerTreatments = this.topRightCorner instanceof RoundedCorner && this.topLeftCorner instanceof RoundedCorner && this.bottomRightCorner instanceof RoundedCorner && this.bottomLeftCorner instanceof RoundedCorner;
        return cornersHaveFactoryInstances && edgesMatchCornerSize && cornersAreCornerTreatments;
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // The builder receives the same part objects, not copies, so a shape built from it shares
        // them with this one.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftEdge = this.topLeftEdge;
        builder.topRightEdge = this.topRightEdge;
        builder.bottomRightEdge = this.bottomRightEdge;
        builder.bottomLeftEdge = this.bottomLeftEdge;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        return builder;
    }

    // Leaves every part unset.
    public ShapeAppearance(int marker) {}
}
