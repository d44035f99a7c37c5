/*
 * Holds a picker row view and three lazily evaluated column holders. Each holder is built from the
 * row view with its own selector value: 1 for hour, 2 for minute and 0 for period.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PickerViewHolder extends RecyclerView.ViewHolder
{
    public final LazyValue hourColumn;
    public final LazyValue minuteColumn;
    public final LazyValue periodColumn;
    
    public PickerViewHolder(final View view) {
        super(view);
        this.hourColumn = new LazyValue(new ViewIndexHolder(view, 1));
        this.minuteColumn = new LazyValue(new ViewIndexHolder(view, 2));
        this.periodColumn = new LazyValue(new ViewIndexHolder(view, 0));
    }
}
