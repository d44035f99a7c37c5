package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.ixtafen.lib.log.IxtafenLog;

/**
 * Follows the card pager's selected page; each page that differs from the previous one is
 * logged once.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public int previousPosition;

    @Override
    public void onPageSelected(int position) {
        if (position != previousPosition) {
            previousPosition = position;
            IxtafenLog.logLibInfo("IxtafenAdCard", "card page " + position);
        }
    }
}
