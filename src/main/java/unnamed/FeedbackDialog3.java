/*
 * Feedback dialog that cannot be cancelled by touching outside it. It builds a
 * FeedbackDialogController in onCreate, sizes its window by screen class and orientation, and
 * saves the controller's state when dismissed. The host and spec are fixed at construction, but
 * the controller only exists once onCreate has run.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.bakerystory.soulbox.gp.R;

public final class FeedbackDialog3 extends Dialog implements DialogInterface.OnDismissListener {
    public final FeedbackPageHost config;
    public FeedbackDialogController presenter;
    public final FeedbackPageSpec options;

    public FeedbackDialog3(Context contextc, FeedbackPageHost hostconfig, FeedbackPageSpec specoptions) {
        super(contextc, R.style.FeedbackDefaultStyle);
        // Throws NullPointerException at once if the spec is null.
        specoptions.getClass();
        this.config = hostconfig;
        this.options = specoptions;
        setCanceledOnTouchOutside(false);
        // The dialog listens to its own dismissal, so every way of closing it reaches onDismiss.
        setOnDismissListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_in_app_dialog);
        // Created after setContentView, so the dialog's layout is already in place when the
        // controller is built.
        presenter = new FeedbackDialogController(this, config);
        Window window = getWindow();
        // Without a window there is nothing to size, so all the layout adjustments below are
        // skipped.
        if (window == null) {
            return;
        }
        // True when the device's smallest width is at least 600dp.
        boolean r = getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // 布局配置只被读取，未被使用
        if (!r) {
            Object phoneLayout = options.phoneLayout;
        } else {
            Object tabletLayout = options.tabletLayout;
        }
        ViewGroup root = findViewById(R.id.feedback_root_layout);
        int rootPadding = 0;
        root.setPadding(FlowUtils.dpToPx(getContext(), (float) rootPadding), FlowUtils.dpToPx(getContext(), (float) rootPadding), FlowUtils.dpToPx(getContext(), (float) rootPadding), FlowUtils.dpToPx(getContext(), (float) rootPadding));
        ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        // -2 is WRAP_CONTENT, so the root is only as tall as its content.
        rootParams.height = -2;
        root.setLayoutParams(rootParams);
        // Resolves to 350dp on wide screens and 290dp otherwise. In landscape the next line
        // replaces either value with 400dp.
        int maxDialogWidth = r ? Math.min(380, 350) : Math.min(320, 290);
        if (getContext().getResources().getConfiguration().orientation == 2) {
            maxDialogWidth = Math.min(420, 400);
        }
        window.setLayout(FlowUtils.dpToPx(getContext(), (float) maxDialogWidth), -2);
        // Clearing the window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(null);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Saves the controller's continued value through its store on every dismissal. presenter
        // is assigned only in onCreate.
        presenter.store.save(presenter.continued);
    }
}
