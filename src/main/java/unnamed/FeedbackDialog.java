/*
 * Shows a dialog in one of two modes, fixed by the constructor used. Mode 1 inflates the recovery
 * layout and sizes it by screen width. It wires the recreate and import buttons to onClick. On a
 * click it closes itself and then forwards the view to the caller's listener; the recreate button
 * also clears the recovery manager's stored value first. Mode 0 does only the base setup. On a
 * click it runs an optional handler, then closes through an optional fragment handle or else
 * through dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bakerystory.soulbox.gp.R;

import kotlin.Unit;

/**
 * Mode 0 is a plain dialog whose clicks go to optional handlers; mode 1 is the recovery dialog
 * built from a FeedbackPageSpec.
 */
public final class FeedbackDialog extends Dialog implements View.OnClickListener {
    public final int mode;
    public Object source;
    public Object callback;

    /**
     * Mode 1 constructor: source holds the spec read in onCreate, and callback receives every
     * button click. Touches outside the window do not close the dialog, so the user has to choose
     * a button.
     */
    public FeedbackDialog(Context context, FeedbackPageSpec recoverySpec, View.OnClickListener callback) {
        super(context, R.style.FeedbackDefaultStyle);
        this.mode = 1;
        this.source = recoverySpec;
        this.callback = callback;
        setCanceledOnTouchOutside(false);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 treats source as an optional click handler and callback as an optional
                // fragment handle. The mode 0 constructor sets neither, so both stay null unless
                // assigned from outside.
                View.OnClickListener clickHandler = (View.OnClickListener) this.source;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                }
                ComposeDialogFragment dialogHandle = (ComposeDialogFragment) this.callback;
                Unit result = null;
                if (dialogHandle != null) {
                    dialogHandle.dismissSafely();
                    result = Unit.INSTANCE;
                }
                // result stays null only when there was no fragment handle, and in that case the
                // dialog closes itself.
                if (result == null) {
                    dismiss();
                    return;
                }
                return;
            default:
                int viewId = view.getId();
                // Any mode other than 0 lands here; a recreate click clears the recovery manager's
                // value before the dialog closes.
                if (viewId == R.id.feedback_recreate) {
                    RecoveryManager.INSTANCE.value = null;
                }
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed; callback must be non-null here or the call below throws.
                super.dismiss();
                View.OnClickListener listener = (View.OnClickListener) this.callback;
                listener.onClick(view);
                return;
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 1:
                super.onCreate(bundle);
                setContentView(R.layout.feedback_recovery_dialog);
                // A smallest screen width of 600dp or more counts as wide, and that choice sets
                // the window width below.
                boolean wideScreen = getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
                FeedbackPageSpec recoverySpec = (FeedbackPageSpec) this.source;
                if (!wideScreen) {
                    Object compactConfig = recoverySpec.feedbackCompactStyle;
                } else {
                    Object wideConfig = recoverySpec.feedbackDefaultStyle;
                }
                int dpToPx = FlowUtils.dpToPx(getContext(), 0.0f);
                int dpToPx2 = FlowUtils.dpToPx(getContext(), 0.0f);
                int dpToPx3 = FlowUtils.dpToPx(getContext(), 0.0f);
                ((ViewGroup) findViewById(R.id.feedback_root_layout)).setPadding(dpToPx, dpToPx2, dpToPx3, FlowUtils.dpToPx(getContext(), 0.0f));
                // Both buttons route back to onClick, which tells them apart by view id.
                findViewById(R.id.feedback_recreate).setOnClickListener(this);
                findViewById(R.id.feedback_import).setOnClickListener(this);
                Window window = getWindow();
                if (window != null) {
                    // Width is 350dp on wide screens and 290dp otherwise; height wraps the content.
                    window.setLayout(FlowUtils.dpToPx(getContext(), wideScreen ? Math.min(380, 350) : Math.min(320, 290)), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With the window background cleared, only the inflated layout draws.
                    window.setBackgroundDrawable(null);
                    recoverySpec.getClass();
                    return;
                }
                return;
            default:
                // Mode 0 adds no layout or listeners of its own.
                super.onCreate(bundle);
                return;
        }
    }

    /**
     * Mode 0 constructor taking an explicit theme resource; source and callback are left null.
     */
    public FeedbackDialog(Context context, int i) {
        super(context, i);
        this.mode = 0;
    }
}
