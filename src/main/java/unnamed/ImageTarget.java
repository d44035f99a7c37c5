/*
 * Callback that receives the bitmap loaded for a request, plus a separate completion signal.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageTarget {
    void onFinished();

    void onImageLoaded(ImageRequest2 request, Bitmap bitmap);
}
