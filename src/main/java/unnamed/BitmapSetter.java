/*
 * Runnable that puts one bitmap into one ImageView, taking the route chosen by a mode fixed at
 * construction. The work runs on the calling thread when run is invoked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

/**
 * 把解码好的 Bitmap 设置到目标 ImageView 的任务。
 * 根据 {@code mode} 选择设置方式：直接 setImageBitmap，或交给 AppLovin / mbridge 的图片工具。
 */
public final class BitmapSetter implements Runnable {
    /**
     * Set once in the constructor. Values 0 to 5 each have their own branch, and any other value
     * falls to the default branch.
     */
    public final int mode;
    public final ImageView imageView;
    public final Bitmap bitmap;

    public BitmapSetter(Bitmap bitmap, ImageView imageView) {
        // The two-argument form always picks mode 2, the ImageViewUtils route.
        this.mode = 2;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public BitmapSetter(Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        int i = this.mode;
        ImageView imageView2 = this.imageView;
        Bitmap originBitmap = this.bitmap;
        switch (i) {
            case 0:
                // A null or recycled bitmap is skipped silently, which leaves the view's current
                // image and scale type untouched. Otherwise FIT_XY stretches the bitmap to fill
                // both dimensions of the view.
                if (originBitmap != null && !originBitmap.isRecycled()) {
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView2.setImageBitmap(originBitmap);
                    return;
                }
                return;
            case 1:
                // Builds a fresh CardBitmapSetter and runs it at once on the same thread, rather
                // than posting it.
                new CardBitmapSetter(originBitmap, imageView2).run();
                return;
            case 2:
                ImageViewUtils.a(originBitmap, imageView2);
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.utils.image.b.j(originBitmap, imageView2);
                return;
            case 4:
                com.mbridge.msdk.config.dynamic.utils.image.b.h(originBitmap, imageView2);
                return;
            case 5:
                com.mbridge.msdk.config.dynamic.utils.image.b.e(originBitmap, imageView2);
                return;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.f(originBitmap, imageView2);
                return;
        }
    }
}
