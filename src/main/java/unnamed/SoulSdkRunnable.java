/*
 * Runnable that calls one of two SoulSdk methods with a string and an activity. The constructor's
 * argument order picks which one: (value, activity) sets mode 0 and runs SoulSdk.f, while
 * (activity, value) sets mode 1 and runs SoulSdk.d.
 */
package unnamed;

import com.cynevel.SoulSdk;

import org.cocos2dx.javascript.AppActivity;

public final class SoulSdkRunnable implements Runnable {

    public final int mode;

    public final String value;
    public final AppActivity activity;

    public SoulSdkRunnable(String value, AppActivity activity) {
        this.mode = 0;
        this.value = value;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.value;
                SoulSdk.f(str, this.activity);
                break;
            default:
                String str2 = this.value;
                SoulSdk.d(str2, this.activity);
                break;
        }
    }

    public SoulSdkRunnable(AppActivity activity, String value) {
        this.mode = 1;
        this.activity = activity;
        this.value = value;
    }
}
