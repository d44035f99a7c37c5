/*
 * A gesture listener whose behaviour depends on which constructor built it. The TimePickerView
 * constructor sets mode 0, which reads TimePickerView.s on double tap and returns false, and
 * leaves scrolling to the default. The no-argument constructor sets mode 1, which consumes every
 * scroll by returning true, and leaves double taps to the default.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class ModeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;

    public ModeGestureListener(TimePickerView timePickerView) {
        // The view argument only selects this mode and is not stored.
        this.mode = 0;
    }

    public ModeGestureListener() {
        this.mode = 1;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // The static value is read, but the result stays false whatever it holds.
                int staticValue = TimePickerView.s;
                return false;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }
}
