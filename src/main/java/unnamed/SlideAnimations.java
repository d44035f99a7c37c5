/*
 * Horizontal slide animations that also settle a view's final visibility. Type 1 slides the view
 * in and ends VISIBLE. Type 2 slides it out with acceleration and ends INVISIBLE, and type 3
 * slides it out with deceleration and ends GONE. Any other type reports an error through
 * Preconditions3.fail and animates nothing. The two methods move in opposite directions, and
 * applying the end visibility is left to the attached listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public abstract class SlideAnimations {
    public static void slideInNestedScrollView(NestedScrollView view, short i) {
        final NestedScrollView nestedScrollView = view;
        short s = i;
        Animation animation = null;
        int endVisibility = -1;
        if (s != 1) {
            if (s != 2) {
                if (s != 3) {
                    Preconditions3.fail("Type error.");
                    return;
                }
                // Type 2 is RELATIVE_TO_PARENT, so the X values are fractions of the parent's
                // width. Going from 0 to 1.0 moves the view one full parent width to the right,
                // for example 1080px in a parent 1080px wide. Y stays at 0.
                animation = new TranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f);
                animation.setInterpolator(new DecelerateInterpolator());
                endVisibility = 8;
            } else {
                animation = new TranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                endVisibility = 4;
            }
        } else {
            // Starts one parent width to the left and ends in place. The view is made VISIBLE
            // first so it is drawn while it slides in.
            animation = new TranslateAnimation(2, -1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            endVisibility = 0;
            nestedScrollView.setVisibility(0);
        }
        // Every type lasts 200 ms.
        animation.setDuration(200);
        // The type and the end visibility (0 VISIBLE, 4 INVISIBLE, 8 GONE) are passed to the
        // listener.
        animation.setAnimationListener(new VisibilityAnimationListener2(s, nestedScrollView, endVisibility));
        nestedScrollView.startAnimation(animation);
    }

    public static void slideInView(View view, short i, EndAction showEndAction) {
        final View view2 = view;
        short s = i;
        Animation animation = null;
        int endVisibility = -1;
        if (s != 1) {
            if (s != 2) {
                if (s != 3) {
                    Preconditions3.fail("传入类型有误");
                    return;
                }
                // Exits to the left, the reverse of the scroll view version.
                animation = new TranslateAnimation(2, 0.0f, 2, -1.0f, 2, 0.0f, 2, 0.0f);
                animation.setInterpolator(new DecelerateInterpolator());
                endVisibility = 8;
            } else {
                animation = new TranslateAnimation(2, 0.0f, 2, -1.0f, 2, 0.0f, 2, 0.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                endVisibility = 4;
            }
        } else {
            // Enters from one parent width to the right.
            animation = new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
            animation.setInterpolator(new DecelerateInterpolator());
            endVisibility = 0;
            view2.setVisibility(0);
        }
        animation.setDuration(200);
        // showEndAction is also given to the listener, together with the type and the end
        // visibility.
        animation.setAnimationListener(new VisibilityAnimationListener(s, view2, endVisibility, showEndAction));
        view2.startAnimation(animation);
    }
}
