/*
 * Modal confirmation dialog with an exit button and a go-back button; a click runs the matching
 * listener, if one is set, and then dismisses the dialog. The constructor inflates the layout,
 * sizes it to 300 dp wide and disables closing on an outside touch. It also picks the button text
 * size from the label lengths. onCreate then makes the window fullscreen and sets its background.
 * The listeners are public fields and are read at click time, so assigning one after construction
 * still takes effect.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.ExitAction;

public final class QuestionnaireExitDialog extends Dialog implements View.OnClickListener {
    public final FragmentActivity activity;
    public final Context context;

    /**
     * Null means Exit only dismisses the dialog.
     */
    public ExitAction exitListener;
    /**
     * Null means Go back only dismisses the dialog.
     */
    public GoBackCallback goBackListener;
    public QuestionnaireExitDialog(FragmentActivity activity, ContextThemeWrapper context) {
        super(context);
        this.activity = activity;
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.eq_questionnaire_exit_dialog, null, false);
        TextView tvExit = view.findViewById(R.id.exit);
        tvExit.setOnClickListener(this);
        TextView tvGoBack = view.findViewById(R.id.go_back);
        tvGoBack.setOnClickListener(this);
        // 300 dp is converted to pixels using the screen density; for example, density 2.0 gives a
        // width of 600 px.
        float dpToPx = 300;
        int density = (int) (dpToPx * activity.getResources().getDisplayMetrics().density);
        setContentView(view, new ViewGroup.LayoutParams(density, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DismissKeyListener(4));

        String leaveConfirm = context.getString(R.string.questionnaire_leave_confirm);
        String leaveBack = context.getString(R.string.questionnaire_leave_back);
        // longer labels get the smaller text size
        if (leaveConfirm.length() <= 8 && leaveBack.length() <= 8) {
            // Both buttons always get the same size. A single label longer than 8 characters
            // switches both to the second dimension.
            tvExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(2131165372));
            tvGoBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(2131165372));
        } else {
            tvExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(2131165377));
            tvGoBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(2131165377));
        }
    }

    @Override
    public void onClick(View view) {
        Integer viewId = null;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        }
        // The listener runs before dismiss. A null view, or an id other than the two buttons, does
        // nothing.
        if (viewId != null && viewId.intValue() == R.id.exit) {
            ExitAction exitListener = this.exitListener;
            if (exitListener != null) {
                exitListener.invoke();
            }
            dismiss();
        } else {
            if (viewId == null || viewId.intValue() != R.id.go_back) {
                return;
            }
            GoBackCallback goBackListener = this.goBackListener;
            if (goBackListener != null) {
                goBackListener.invoke();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Each getWindow result is null-checked separately before use.
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(this.activity.getDrawable(R.drawable.questionnaire_pager_dialog_bg));
        }
    }
}
