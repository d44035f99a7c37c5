/*
 * Forwards touch events on a view to one of four static handlers on the ad activity. The handler
 * is chosen by the kind fixed at construction, so one listener class can serve several views.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Kinds 0, 1 and 2 pick handlers a, b and c, and any other value, negatives included,
        // falls to d. The handler's boolean decides whether the touch is consumed.
        switch (this.kind) {
            case 0:
                InMobiAdActivity inMobiAdActivity = this.activity;
                return InMobiAdActivity.a(inMobiAdActivity, v, event);
            case 1:
                InMobiAdActivity inMobiAdActivity2 = this.activity;
                return InMobiAdActivity.b(inMobiAdActivity2, v, event);
            case 2:
                InMobiAdActivity inMobiAdActivity3 = this.activity;
                return InMobiAdActivity.c(inMobiAdActivity3, v, event);
            default:
                InMobiAdActivity inMobiAdActivity4 = this.activity;
                return InMobiAdActivity.d(inMobiAdActivity4, v, event);
        }
    }
}
