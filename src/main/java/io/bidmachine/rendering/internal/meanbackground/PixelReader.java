/*
 * Reads blocks of pixels from bitmaps. The two shared instances have no state and no equals
 * override, so they differ only by identity.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Objects;

public final class PixelReader {
    public static final PixelReader DEFAULT = new PixelReader();
    public static final PixelReader ALTERNATE = new PixelReader();

    public static int[] readPixels(Bitmap bitmap, Rect bounds) {
        Objects.requireNonNull(bitmap);
        // Rows are packed with a stride equal to the width: bounds 4 wide and 2 tall give an 8-int
        // array with row 0 in indices 0 to 3. Bounds must not be null; only the bitmap is checked.
        int[] pixels = new int[bounds.width() * bounds.height()];
        bitmap.getPixels(pixels, 0, bounds.width(), bounds.left, bounds.top, bounds.width(), bounds.height());
        return pixels;
    }
}
