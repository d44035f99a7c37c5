/*
 * Final page of the feedback flow: it inflates from its own layout id, returns itself as its page
 * view, and after inflation holds a finish button and an animation view for callers to fetch.
 */
package com.ixtafen.feedback.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;

import java.util.Objects;

import unnamed.FeedbackPage;

public class FeedbackFinishPage extends RelativeLayout implements FeedbackPage {
    public static final int NONE = 0;
    public FeedbackAnimView animView;
    public Button finishButton;

    public FeedbackFinishPage(Context context) {
        super(context);
    }

    public FeedbackFinishPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws NullPointerException with this message if called before onFinishInflate has stored
     * the view; getFinishButton behaves the same way.
     */
    @NonNull
    public FeedbackAnimView getAnimView() {
        return Objects.requireNonNull(animView, "Call must be after onFinishInflate.");
    }

    @NonNull
    public Button getFinishButton() {
        return Objects.requireNonNull(finishButton, "Call must be after onFinishInflate.");
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_page_finish;
    }

    @Override
    public final void onShown() {

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // A layout lacking either id fails here with NullPointerException instead of leaving a
        // null field.
        finishButton = Objects.requireNonNull(findViewById(R.id.feedback_finish_button), "View is null");
        animView = Objects.requireNonNull(findViewById(R.id.feedback_finish_anim), "View is null");
    }
}
