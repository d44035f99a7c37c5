package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a card's loaded bitmap on its view (once BitmapSetter mode 1); runs on the main thread.
 */
public final class CardBitmapSetter implements Runnable {
    public final ImageView imageView;
    public final Bitmap bitmap;

    public CardBitmapSetter(Bitmap bitmap, ImageView imageView) {
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Mode 1 has no null check, so the bitmap must be non-null. It also does nothing
        // while BitmapDisplayState.disabled is set.
        if (!BitmapDisplayState.disabled && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
