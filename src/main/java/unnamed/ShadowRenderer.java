/*
 * Sets up paints, a path and three variants of the color -16777216 with alpha 68, 20 and 0. The
 * gradient color and stop arrays are static, so every instance shares them.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    /**
     * Zero-filled until written; their lengths match cornerStops and edgeStops.
     */
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerStops = {0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[4];
    public static final float[] edgeStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Path path = new Path();
    public final int startColor = ColorUtils.setAlphaComponent(-16777216, 68);
    public final int midColor = ColorUtils.setAlphaComponent(-16777216, 20);
    public final int endColor = ColorUtils.setAlphaComponent(-16777216, 0);

    public ShadowRenderer() {
        this.shadowPaint.setColor(this.startColor);
        this.clearPaint.setColor(0);
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Copies the corner paint's fill style at this point; later changes to either paint do not
        // reach the other.
        this.edgePaint = new Paint(this.cornerPaint);
    }
}
