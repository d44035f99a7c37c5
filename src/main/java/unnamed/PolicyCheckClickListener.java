package unnamed;

import android.view.View;

/**
 * The policy dialog's checkbox: ClickDispatcher's case 26, moved here.
 */
public final class PolicyCheckClickListener implements View.OnClickListener {
    public final PolicyDialog dialog;

    public PolicyCheckClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Toggles the view's selected state and copies it into the dialog. Only the switch to
        // selected removes pending message 0 and cancels a running animator; deselecting
        // leaves both alone.
        view.setSelected(!view.isSelected());
        dialog.checkBoxChecked = view.isSelected();
        if (dialog.checkBoxChecked) {
            if (dialog.handler != null) {
                dialog.handler.removeMessages(0);
            }
            if (dialog.blinkAnimator != null && dialog.blinkAnimator.isRunning()) {
                if (dialog.blinkAnimator != null) {
                    dialog.blinkAnimator.cancel();
                }
            }
        }
    }
}
