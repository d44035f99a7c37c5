/*
 * Runnable that delivers two boolean flags to a callback object, picking the callback's type by
 * the kind code.
 */
package unnamed;

import com.adsurge.adn.k.O;
import com.adsurge.adn.k.P;

public final class CallbackDispatchTask implements Runnable {
    public final int kind;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final Object callback;

    public CallbackDispatchTask(Object obj, boolean firstFlag, boolean secondFlag, int action) {
        this.kind = action;
        this.callback = obj;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.secondFlag;
        boolean z2 = this.firstFlag;
        // Kind 0 treats callback as O and any other kind as P; both receive firstFlag then
        // secondFlag, the same order the constructor takes them. A callback of the wrong type
        // throws ClassCastException.
        switch (i) {
            case 0:
                ((O) this.callback).a(z2, z);
                return;
            default:
                ((P) this.callback).a(z2, z);
                return;
        }
    }
}
