/*
 * Runnable that hands a Uri and an ImageView to one of three ImageViewUtils methods chosen by
 * type. This defers that call to whichever thread or handler runs the task.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    public final int type;
    public final Uri uri;
    public final ImageView imageView;

    /**
     * This constructor always selects type 1.
     */
    public ImageLoadTask(Uri uri, ImageView imageView) {
        this.type = 1;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        int type = this.type;
        Uri uri = this.uri;
        ImageView imageView = this.imageView;
        // Type 0 and type 1 each pick a specific method, and every other value falls to the
        // default branch.
        switch (type) {
            case 0:
                ImageViewUtils.c(uri, imageView);
                return;
            case 1:
                ImageViewUtils.e(uri, imageView);
                return;
            default:
                ImageViewUtils.b(uri, imageView);
                return;
        }
    }

    /**
     * The argument order differs from the two-argument constructor, which takes the Uri first.
     */
    public ImageLoadTask(ImageView imageView, Uri uri, int type) {
        this.type = type;
        this.imageView = imageView;
        this.uri = uri;
    }
}
