package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a picked screenshot on its card and offers the next card for another one (once
 * MultiTaskRunnable case 1).
 */
public final class ScreenshotShownTask implements Runnable {
    public final FeedbackDialogController controller;
    public final ResultCallback2 card;
    public final Bitmap screenshot;
    public final String key;
    public final ResultCallback2 nextCard;

    public ScreenshotShownTask(FeedbackDialogController controller, ResultCallback2 card, Bitmap screenshot, String key, ResultCallback2 nextCard) {
        this.controller = controller;
        this.card = card;
        this.screenshot = screenshot;
        this.key = key;
        this.nextCard = nextCard;
    }

    @Override
    public void run() {
        card.showScreenshot(screenshot, new ShotRemoveCallback(controller, key, 1));
        // The next card is optional; the last card has none.
        if (nextCard != null) {
            nextCard.showPlaceholder();
        }
    }
}
