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
        PolicyDialog dialog2 = dialog;
        view.setSelected(!view.isSelected());
        dialog2.checkBoxChecked = view.isSelected();
        if (dialog2.checkBoxChecked) {
            if (dialog2.handler != null) {
                dialog2.handler.removeMessages(0);
            }
            if (dialog2.blinkAnimator != null && dialog2.blinkAnimator.isRunning()) {
                if (dialog2.blinkAnimator != null) {
                    dialog2.blinkAnimator.cancel();
                }
            }
        }
    }
}
