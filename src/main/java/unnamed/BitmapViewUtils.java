/*
 * Static wrappers for two Android calls: creating a bitmap with an explicit config, alpha flag and
 * color space, and marking a view as important for autofill.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public abstract class BitmapViewUtils {
    public static Bitmap createBitmapCompat(int n, int n2, Bitmap.Config config, boolean bl, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, n, n2, config, bl, colorSpace);
    }

    public static void setImportantForAutofill(View object) {
        object.setImportantForAutofill(1);
    }
}
