/*
 * RecyclerView layout manager for a date picker calendar that asks RecyclerView to lay out extra
 * items beyond the visible area on both sides. The size of that extra space is read from
 * calendar.k on every layout pass, along the axis chosen by the stored orientation.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends BaseLayoutManager {
    public final int orientation;
    public final com.google.android.material.datepicker.m calendar;
    public CalendarLayoutManager(com.google.android.material.datepicker.m calendar, Context context, int spanCount, int orientation) {
        super(context, spanCount, false);
        this.calendar = calendar;
        this.orientation = orientation;
    }
    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        com.google.android.material.datepicker.m calendar = this.calendar;
        int widthPx;
        // Orientation 0 uses the width and any other value uses the height. The start slot [0] and
        // end slot [1] get the same size, so if k is 300 px wide, 300 px is added before and after
        // the visible area.
        if (this.orientation == 0) {
            widthPx = calendar.k.getWidth();
            extraLayoutSpace[0] = widthPx;
            extraLayoutSpace[1] = calendar.k.getWidth();
        } else {
            widthPx = calendar.k.getHeight();
            extraLayoutSpace[0] = widthPx;
            extraLayoutSpace[1] = calendar.k.getHeight();
        }
    }
}
