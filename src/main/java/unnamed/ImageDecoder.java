/*
 * Decoder that turns an in-memory source into a decode result, choosing by kind among a bitmap, a
 * byte buffer and a drawable. Each result is tagged with the memory data source. Bitmaps are
 * wrapped as drawables, and byte buffers are copied into an okio Buffer for later decoding. Vector
 * drawables are rasterized using the request's config, scale, precision and RGB565 setting, while
 * other drawables pass through unchanged. Any throwable is rethrown as is.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.ByteBuffer;

import okio.Buffer;

public final class ImageDecoder implements Decoder2 {
    public final int kind;
    public final Object source;
    public final ImageRequestConfig options;

    public ImageDecoder(Object obj, ImageRequestConfig imageRequestConfig, int i) {
        this.kind = i;
        this.source = obj;
        this.options = imageRequestConfig;
    }

    @Override // unnamed.Decoder2
    public final Object decode(Continuation2 continuation2) {
        try {
            int i = this.kind;
            DataSource2 dataSource2 = DataSource2.MEMORY;
            Object obj = this.source;
            ImageRequestConfig imageRequestConfig = this.options;
            switch (i) {
                case 0:
                    Bitmap bitmap = (Bitmap) obj;
                    Context context = imageRequestConfig.context;
                    return new CachedDrawable(new BitmapDrawable(context.getResources(), bitmap), false, dataSource2);
                case 1:
                    ByteBuffer byteBuffer = (ByteBuffer) obj;
                    Buffer buffer = new Buffer();
                    try {
                        // Writing consumes the buffer's remaining bytes. The finally block resets
                        // the position to 0 even if the copy fails, so the source can be read
                        // again.
                        buffer.write(byteBuffer);
                    } finally {
                        ((java.nio.Buffer) byteBuffer).position(0);
                    }
                    return new SourceFetchResult(new BufferImageSource(buffer, new SessionInitTask(imageRequestConfig.context, 3), null), null, dataSource2);
                default:
                    Drawable drawable = (Drawable) obj;
                    Bitmap.Config defaultConfig = BitmapDefaults.defaultConfig;
                    // Both platform and compat vector drawables count as vectors and are
                    // rasterized.
                    boolean isVector = drawable instanceof VectorDrawable;
                    if (!isVector) {
                        isVector = drawable instanceof VectorDrawableCompat;
                    }
                    if (isVector) {
                        Bitmap rasterized = MathUtils2.toBitmap(drawable, imageRequestConfig.config, imageRequestConfig.scale, imageRequestConfig.precision, imageRequestConfig.allowRgb565);
                        Context context2 = imageRequestConfig.context;
                        Resources resources = context2.getResources();
                        drawable = new BitmapDrawable(resources, rasterized);
                    }
                    // The flag is true only when the drawable was rasterized here, for example for
                    // a VectorDrawable but not for a BitmapDrawable.
                    return new CachedDrawable(drawable, isVector, dataSource2);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
