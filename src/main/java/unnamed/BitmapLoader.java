/*
 * Loads bitmaps into ImageViews through a process-wide memory cache sized from the maximum heap,
 * decoding from a file path on a cache miss. The shared instance owns a main-looper Handler so the
 * bitmap is set on the UI thread, and only while the view's tag still matches the requested tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ixtafen.service.core.FileDownloader;

public final class BitmapLoader {
    public static final int cacheSize;
    public static BitmapCache memoryCache;
    public static boolean initialized;
    public static final BitmapLoader INSTANCE;
    public static final FileDownloader downloader;
    public final Handler mainHandler;

    public BitmapLoader() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (BitmapLoader.memoryCache == null) {
            BitmapLoader.memoryCache = new BitmapCache(BitmapLoader.cacheSize);
        }
    }

    /**
     * The url is both the cache key and, through Uri.parse(url).getPath(), the file path to
     * decode; a recycled cached bitmap counts as a miss and is replaced only if decoding succeeds.
     */
    public final void loadBitmap(ImageView image, String url, String tag) {
        Bitmap bitmap = (Bitmap) BitmapLoader.memoryCache.get(url);
        if (bitmap == null || bitmap.isRecycled()) {
            Bitmap decoded = BitmapFactory.decodeFile(Uri.parse(url).getPath());
            if (decoded != null && !decoded.isRecycled()) {
                BitmapLoader.memoryCache.put(url, decoded);
                bitmap = decoded;
            }
        }
        if (bitmap != null && !bitmap.isRecycled() && tag.equals(image.getTag())) {
            // Clearing the tag before posting means a second load with the same tag skips this
            // view.
            image.setTag(null);
            this.mainHandler.post((Runnable) new CardBitmapSetter(bitmap, image));
        }
    }
    static {
        final int maxMemory = (int)Runtime.getRuntime().maxMemory();
        // Example: a maximum heap of 536870912 bytes gives a cache size of 536870912 / 9 =
        // 59652323.
        cacheSize = maxMemory / 9;
        INSTANCE = new BitmapLoader();
        downloader = new FileDownloader();
        initialized = false;
    }
}
