/*
 * Global layout listener that, on every layout pass, hands its view to one static method chosen by
 * kind: AndroidComposeView.c for kind 0 and ApsAdViewBase.b for any other kind.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.amazon.aps.ads.util.adview.ApsAdViewBase;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final ViewGroup view;

    public ViewLayoutListener(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The view must match the kind, or the cast throws ClassCastException.
                AndroidComposeView.c((AndroidComposeView) view);
                return;
            default:
                ApsAdViewBase.b((ApsAdViewBase) view);
        }
    }
}
