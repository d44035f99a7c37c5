package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks the card pages beside the current one: full size at the centre, 80% one page away.
 */
public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
