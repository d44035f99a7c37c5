/*
 * Scales a bitmap so it covers the requested size and crops the overflow, drawing into a bitmap
 * taken from the pool. The transform has no parameters, so its cache key is a fixed identifier and
 * all instances compare equal with one constant hash.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCrop extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(DataSource3.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest md) {
        md.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(ImageRequest2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // Same-size input is returned as is, with no copy.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        } else {
            Matrix matrix = new Matrix();
            float scale;
            float dx = 0.0f;
            float dy;
            // Cross-multiplying compares aspect ratios without division: for a 200x100 source and
            // a 100x100 target, 20000 > 10000, so height sets the scale (1.0) and the extra width
            // is shifted off horizontally.
            if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
                scale = (float) outHeight / toTransform.getHeight();
                dx = ScaleMath.offset(toTransform.getWidth(), scale, outWidth, 0.5f);
                dy = 0.0f;
            } else {
                scale = (float) outWidth / toTransform.getWidth();
                dy = ScaleMath.offset(toTransform.getHeight(), scale, outHeight, 0.5f);
            }

            matrix.setScale(scale, scale);
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            Bitmap.Config config = toTransform.getConfig();
            // getConfig can return null, and ARGB_8888 is then used for the pooled bitmap.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            Bitmap recycled = pool.get(outWidth, outHeight, config);
            recycled.setHasAlpha(toTransform.hasAlpha());
            BitmapTransforms.applyMatrix(toTransform, recycled, matrix);
            return recycled;
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CenterCrop;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
