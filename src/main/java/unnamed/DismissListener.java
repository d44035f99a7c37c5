/*
 * Routes a dialog's dismiss event, with the stored target and the dialog, to one of three static
 * handlers chosen by type. Type 0 goes to NativeAdPresenter, 1 to a second class, and any other
 * value to the default branch. The target must match the chosen branch's class, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                NativeAdPresenter.b((NativeAdPresenter) target, dialogInterface);
                return;
            case 1:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) target, dialogInterface);
                return;
            default:
                com.applovin.impl.l.d((com.applovin.impl.l) target, dialogInterface);
                return;
        }
    }
}
