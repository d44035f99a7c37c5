/*
 * Holds the title and day-grid views found in one inflated month layout, so binding code can reach
 * them without repeated lookups. The showTitle flag decides once, at creation, whether the title
 * takes up space.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.google.android.material.datepicker.MaterialCalendarGridView;

/**
 * 单个月份页的 ViewHolder，持有月份标题与
 * {@link MaterialCalendarGridView} 日期网格两个子视图的引用。
 */
public final class CalendarMonthViewHolder extends RecyclerView.ViewHolder {
    public final TextView monthTitle;
    public final MaterialCalendarGridView monthGrid;

    public CalendarMonthViewHolder(LinearLayout monthView, boolean showTitle) {
        super(monthView);
        monthTitle = (TextView) monthView.findViewById(R.id.month_title);
        // Marks the title as an accessibility heading, so screen readers treat each month title as
        // a section heading.
        ViewCompat.setAccessibilityHeading(monthTitle, true);
        monthGrid = monthView.findViewById(R.id.month_grid);
        if (!showTitle) {
            // Uses GONE rather than INVISIBLE, so a hidden title leaves no gap above the grid.
            monthTitle.setVisibility(View.GONE);
        }
    }
}
