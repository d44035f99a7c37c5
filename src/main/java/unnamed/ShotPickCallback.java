package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Takes the image picked for card index: saves it under a new key and shows it on the card.
 */
public final class ShotPickCallback implements ActivityResultCallback<Uri> {
    public final FeedbackDialogController controller;
    public final Context context;
    public final ResultCallback2 card;
    public final int index;
    public final int kind;

    public ShotPickCallback(FeedbackDialogController controller, Context context, ResultCallback2 card, int index, int kind) {
        this.controller = controller;
        this.context = context;
        this.card = card;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // No image picked.
        if (uri == null) {
            return;
        }
        String key = System.currentTimeMillis() + ".png";
        java.io.File file = FlowUtils.getFeedbackImageFile(context, key, true);
        Bitmap screenshot = FlowUtils.saveScaledBitmap(context, uri, file);
        if (screenshot != null) {
            controller.attachScreenshot(card, screenshot, key, index, file);
        }
    }
}
