package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * BitmapLoader's memory cache of decoded bitmaps, its size counted in bytes.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
