package unnamed;

import android.view.View;

/**
 * The remove button of a screenshot card.
 */
public final class ShotRemoveCallback implements View.OnClickListener {
    public final FeedbackDialogController controller;
    public final String key;
    public final int kind;

    public ShotRemoveCallback(FeedbackDialogController controller, String key, int kind) {
        this.controller = controller;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        controller.removeScreenshot(key);
    }
}
