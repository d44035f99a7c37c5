/*
 * Runnable that passes its AppActivity to one static method picked by the kind code. Kinds 0 to 2
 * call AppActivity methods, kinds 3 to 5 call SoulSdk methods.
 */
package unnamed;

import com.cynevel.SoulSdk;

import org.cocos2dx.javascript.AppActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final AppActivity target;

    public DelayedActionRunnable(AppActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppActivity.y(this.target);
                return;

            case 1:
                AppActivity.z(this.target);
                return;

            case 2:
                AppActivity.x(this.target);
                return;

            case 3:
                SoulSdk.v(target);
                return;

            case 4:
                SoulSdk.q(target);
                return;

            case 5:
                SoulSdk.C(target);
                return;

            // Any kind outside 0 to 5 lands here, so an unexpected code still calls SoulSdk.l
            // instead of failing.
            default:
                SoulSdk.l(target);
        }
    }
}
