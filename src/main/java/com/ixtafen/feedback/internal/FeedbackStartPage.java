/*
 * Opening feedback page with four reason buttons. After inflation it shows a loading animation if
 * FeedbackGlobals.store has no reasons yet. On inflation and on each show it binds the first four
 * stored reasons to the buttons. Each button gets a FeedbackReasonClickListener with its reason
 * and the host held weakly in the store.
 */
package com.ixtafen.feedback.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.feedback.view.FeedbackAnimView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.FeedbackGlobals;
import unnamed.FeedbackPage;
import unnamed.FeedbackPageHost;
import unnamed.FeedbackReason;
import unnamed.FeedbackReasonClickListener;
import unnamed.FeedbackStore;
import unnamed.FlowUtils;
import unnamed.Preconditions3;

public final class FeedbackStartPage extends RelativeLayout implements FeedbackPage {
    public static final int NONE = 0;
    public Button[] reasonButtons;
    public FeedbackAnimView animView;

    public FeedbackStartPage(Context context) {
        super(context);
    }

    public FeedbackStartPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up a child by id and passes a message to Preconditions3.fail when none exists.
     */
    public final View findRequiredView(int id) {
        View view = findViewById(id);
        if (view == null) {
            Preconditions3.fail("ID does not reference a View inside this View");
        }
        return view;
    }

    /**
     * Binding needs a live host; if the weak reference is absent or its host was collected,
     * nothing changes and any loading state stays.
     */
    public final void bindReasons() {
        FeedbackStore store = FeedbackGlobals.store;
        Reference hostReference = (WeakReference) store.hostReference;
        FeedbackPageHost host;
        if (hostReference == null) {
            host = null;
        } else {
            host = (FeedbackPageHost) hostReference.get();
        }
        ArrayList reasons = (ArrayList) store.reasons;
        if (host != null) {
            int index = 0;
            for (Object item : reasons) {
                FeedbackReason reason = (FeedbackReason) item;
                // index stays below 4, the length of reasonButtons. With six reasons, buttons 0 to
                // 3 are bound and the loop breaks once index reaches 4. Buttons past the reason
                // count keep the visibility set by the layout.
                Button button = reasonButtons[index];
                button.setVisibility(VISIBLE);
                // The label comes from FlowUtils.firstNonNullValue over the reason's descriptions,
                // given the host context.
                button.setText(FlowUtils.firstNonNullValue(host.context, reason.descriptions));
                button.setOnClickListener(new FeedbackReasonClickListener(reason, host));
                index++;
                if (index >= 4) {
                    break;
                }
            }
            // This only hides the animation; whether loading is shown is decided in
            // onFinishInflate.
            if (!reasons.isEmpty()) {
                animView.hide();
            }
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_page_start;
    }

    @Override
    public final void onShown() {
        // Rebinding on show picks up reasons that reached the store after inflation.
        bindReasons();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        reasonButtons = new Button[] {
            (Button) findRequiredView(R.id.feedback_reason_1),
            (Button) findRequiredView(R.id.feedback_reason_2),
            (Button) findRequiredView(R.id.feedback_reason_3),
            (Button) findRequiredView(R.id.feedback_reason_4),
        };
        animView = (FeedbackAnimView) findRequiredView(R.id.feedback_start_anim);
        // Loading shows only while the store holds no reasons; bindReasons below hides it again
        // once a host is present and reasons exist.
        if (((ArrayList) FeedbackGlobals.store.reasons).isEmpty()) {
            animView.showLoading();
        } else {
            animView.hide();
        }
        bindReasons();
    }
}
