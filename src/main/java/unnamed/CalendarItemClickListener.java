/*
 * Handles taps on a MaterialCalendarGridView cell. Positions outside the bounds given by the grid
 * adapter's a() and c() are ignored. When calendar.e.d.f accepts the tapped day, the day is passed
 * to calendar.d.o, every SelectionListener in calendar.b gets calendar.d.n(), and the adapters of
 * k and of j (if present) are refreshed so the change redraws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public final class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    public final com.google.android.material.datepicker.q calendarPresenter;
    public final MaterialCalendarGridView gridView;

    public CalendarItemClickListener(final com.google.android.material.datepicker.q calendarPresenter,
                                     final MaterialCalendarGridView gridView) {
        this.calendarPresenter = calendarPresenter;
        this.gridView = gridView;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, long id) {
        final MaterialCalendarGridView gridView = this.gridView;
        final com.google.android.material.datepicker.p monthAdapter = gridView.a();
        // Both bounds are inclusive: a tap exactly at a() or c() is handled.
        if (position < monthAdapter.a() || position > monthAdapter.c()) {
            return;
        }
        final com.google.android.material.datepicker.i dayListener = this.calendarPresenter.m;
        final long day = gridView.a().getItem(position);
        final com.google.android.material.datepicker.m calendar = dayListener.a;
        // If f rejects the day, nothing is stored, no listener is told and no view is refreshed.
        if (calendar.e.d.f(day)) {
            calendar.d.o(day);
            final Iterator iterator = calendar.b.iterator();
            while (iterator.hasNext()) {
                ((SelectionListener) iterator.next()).onSelectionChanged(calendar.d.n());
            }
            calendar.k.getAdapter().notifyDataSetChanged();
            final RecyclerView recyclerView = calendar.j;
            // j may be null, so its adapter is refreshed only when it exists.
            if (recyclerView != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
