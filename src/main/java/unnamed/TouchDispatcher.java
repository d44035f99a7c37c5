package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The rate dialog's rating bar touch listener (kind 7, the one kind the tree names): it leaves
 * the touch to the bar.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
