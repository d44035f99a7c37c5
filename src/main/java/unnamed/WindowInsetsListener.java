/*
 * Routes window-insets callbacks to one of three static handlers chosen by kind. It passes the
 * stored target plus the view and the insets, and returns whatever insets the handler produces.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import net.pubnative.lite.sdk.utils.ViewUtils;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public WindowInsetsListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Kind 0 expects a View target, kind 1 a com.applovin.impl.sdk.k target, and any other
        // value an inmobi to target. A mismatched target fails with ClassCastException only when
        // insets are dispatched.
        switch (this.kind) {
            case 0:
                return ViewUtils.a((View) this.target, view, windowInsets);
            case 1:
                return com.applovin.impl.e8.b((com.applovin.impl.sdk.k) this.target, view, windowInsets);
            default:
                return com.inmobi.media.to.a((com.inmobi.media.to) this.target, view, windowInsets);
        }
    }
}
