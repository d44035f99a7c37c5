/*
 * Forwards an SDK error callback to one of two static handlers chosen by mode. Mode 0 goes to the
 * first and any other value goes to the second; each handler receives the stored target and the
 * error.
 */
package unnamed;

import com.ironsource.Nb;
import com.ironsource.Tb;

public final class SdkCallbackDispatcher implements com.ironsource.sdk.controller.l.b {
    public final int mode;
    public final Object target;

    /**
     * The target must match the class its mode casts to, or dispatch throws ClassCastException.
     */
    public SdkCallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.ironsource.sdk.controller.l.b
    public final void a(Nb sdkError) {
        switch (this.mode) {
            case 0:
                Tb.d((Tb) this.target, sdkError);
                return;
            default:
                com.ironsource.sdk.controller.e.b((com.ironsource.sdk.controller.e) this.target, sdkError);
                return;
        }
    }
}
