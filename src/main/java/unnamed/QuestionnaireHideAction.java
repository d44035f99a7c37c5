/*
 * Zero-argument action over a questionnaire activity and its page listener, and every phase
 * returns ql2.a. A non-zero phase schedules a delayed fade of the title view. It then sets an
 * ActionAnimatorListener on that animation, built around a new phase-0 action for the same
 * activity and panel. Phase 0 hides the title and clears the panel's pending flag.
 */
package unnamed;

import android.view.ViewPropertyAnimator;

import com.ixtafen.questionnaire.ActivityPageListener;
import com.ixtafen.questionnaire.QuestionnaireActivity;

// Phase 0 hides the title view; any other phase fades it out first, then runs phase 0.
public final class QuestionnaireHideAction extends LambdaBase implements Action {
    public final int phase;
    public final QuestionnaireActivity activity;
    public final ActivityPageListener panel;

    public QuestionnaireHideAction(final QuestionnaireActivity activity, final ActivityPageListener panel, final int phase) {
        super(0);
        this.phase = phase;
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        final int phase = this.phase;
        final ql2 unit = ql2.a;
        final QuestionnaireActivity activity = this.activity;
        final ActivityPageListener panel = this.panel;
        switch (phase) {
            default: {
                final int defaultValue = QuestionnaireActivity.DEFAULT_VALUE;
                final ViewPropertyAnimator animate = activity.getTitleView().animate();
                // The animation waits 2200 ms and then fades alpha to 0 over 120 ms, so the fade
                // ends about 2.32 s after invoke.
                final ViewPropertyAnimator startDelay = animate.setStartDelay(2200L);
                final ViewPropertyAnimator alpha = startDelay.alpha(0.0f);
                final ViewPropertyAnimator duration = alpha.setDuration(120L);
                duration.setListener(new ActionAnimatorListener(new QuestionnaireHideAction(activity, panel, 0), 0));
                return unit;
            }
            case 0: {
                final int defaultValue2 = QuestionnaireActivity.DEFAULT_VALUE;
                // Visibility 8 is View.GONE, so the title also stops taking layout space. pending
                // is cleared only after the title is hidden.
                activity.getTitleView().setVisibility(8);
                panel.pending = false;
                return unit;
            }
        }
    }
}
