/*
 * Keeps the target view's content below the top system bar inset. Top padding becomes inset +
 * paddingTop, and the height becomes inset + heightOffset when heightOffset is not negative. The
 * insets are returned unchanged, so they are not consumed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int heightOffset;
    public final View target;
    public final int paddingTop;

    public WindowInsetsPaddingListener(int heightOffset, View target, int paddingTop) {
        this.heightOffset = heightOffset;
        this.target = target;
        this.paddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int statusInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;

        View v = this.target;
        int offset = this.heightOffset;

        // A negative heightOffset leaves the height alone; e.g. an inset of 63 and an offset of 56
        // give a height of 119.
        if(offset >= 0) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = statusInset + offset;

            // Setting the edited params again makes the view request a new layout with the new
            // height.
            v.setLayoutParams(v.getLayoutParams());
        }

        v.setPadding(v.getPaddingLeft(), statusInset + this.paddingTop, v.getPaddingRight(), v.getPaddingBottom());

        return insets;
    }

}
