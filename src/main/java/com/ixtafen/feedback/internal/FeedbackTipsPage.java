/*
 * Feedback tips page: after inflation it checks that its four reason radio buttons, input field,
 * submit button and animation view exist. It shows the animation's loading state until
 * FeedbackGlobals.store holds tips reasons. Showing the page does nothing further.
 */
package com.ixtafen.feedback.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;

import unnamed.FeedbackGlobals;
import unnamed.FeedbackPage;
import unnamed.Preconditions3;

public class FeedbackTipsPage extends RelativeLayout implements FeedbackPage {
    public FeedbackAnimView animView;

    public FeedbackTipsPage(Context context) {
        super(context);
    }

    public FeedbackTipsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes a message to Preconditions3.fail when the id has no view inside this page.
     */
    public final View findRequiredView(int id) {
        View view = findViewById(id);
        if (view == null) {
            Preconditions3.fail("ID does not reference a View inside this View");
        }
        return view;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_page_tips;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Layout preview skips all lookups, leaving animView null.
        if (isInEditMode()) {
            return;
        }
        // Each id goes through findRequiredView, so a layout missing any of them is reported
        // through Preconditions3.fail.
        AppCompatRadioButton reason1 = (AppCompatRadioButton) findRequiredView(R.id.feedback_reason_1);
        AppCompatRadioButton reason2 = (AppCompatRadioButton) findRequiredView(R.id.feedback_reason_2);
        AppCompatRadioButton reason3 = (AppCompatRadioButton) findRequiredView(R.id.feedback_reason_3);
        AppCompatRadioButton reason4 = (AppCompatRadioButton) findRequiredView(R.id.feedback_reason_4);
        animView = (FeedbackAnimView) findRequiredView(R.id.feedback_tips_anim);
        EditText userInput = (EditText) findRequiredView(R.id.feedback_tips_user_input);
        Button submitButton = (Button) findRequiredView(R.id.feedback_submit);

        // Decided only at inflation; because onShown is empty, the loading state is not revisited
        // when the page is shown later.
        if (FeedbackGlobals.store.tipsReasons.isEmpty()) {
            animView.showLoading();
        } else {
            animView.hide();
        }
    }
}
