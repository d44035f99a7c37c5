/*
 * Runs one of two static actions on a ViewControllerVast so they can be posted as a Runnable: kind
 * 0 calls a, and any other kind calls d.
 */
package unnamed;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class VastViewTask implements Runnable {

    public final int kind;
    public final ViewControllerVast controller;

    public VastViewTask(ViewControllerVast viewControllerVast, int i) {
        this.kind = i;
        this.controller = viewControllerVast;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewControllerVast.a(this.controller);
                return;
            default:
                ViewControllerVast.d(this.controller);
                return;
        }
    }
}
