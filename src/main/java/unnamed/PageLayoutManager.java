package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the questions out one per page. The user cannot swipe between them: pages change only
 * through the page's next and previous calls, so a required question is answered before it is
 * left.
 */
public final class PageLayoutManager extends LinearLayoutManager {

    public PageLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
