/*
 * A Runnable that holds a context and a fixed action code, and on run makes the one context-taking
 * startup call selected by that code. The calls go to several ad, attribution, profile-installer
 * and AppCompat libraries. Codes 5 and 9 build a helper task and run it on the current thread.
 * Code 11 loads the advertising id only when none is cached yet.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.adjust.sdk.AdjustInstance;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.chartboost.sdk.Chartboost;

import net.pubnative.lite.sdk.utils.SoundUtils;
import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

public final class SdkInitTask2 implements Runnable {
    public final Context context;
    /**
     * Set once by the constructor, so every run of one instance takes the same branch.
     */
    public final int action;

    public SdkInitTask2(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        int action = this.action;
        Context context = this.context;
        // Codes outside 0 through 11, such as -1 or 12, fall through to the default branch.
        switch(action) {
            case 0:
                AdjustInstance.c(context);
                break;
            case 1:
                AppCompatDelegate.a(context);
                break;
            case 2:
                AppCompatDelegate.b(context);
                break;
            case 3:
                Chartboost.a(context);
                break;
            case 4:
                DtbOmSdkSessionManager.f(context);
                break;
            case 5:
                // Copies the bundled ad files, then fetches the cloud config: ServiceInitTask.
                new ServiceInitTask(context).run();
                break;
            case 6:
                FileUtils.a(context);
                break;
            case 7:
                ProfileInstallerInitializer.c(context);
                break;
            case 8:
                ProfileInstallerInitializer.b(context);
                break;
            case 9:
                // Writes the SDK versions for the debug console: SdkVersionTask.
                new SdkVersionTask(context).run();
                break;
            case 10:
                SoundUtils.a(context);
                break;
            case 11:
                // A null from get means no id is held yet, so load runs. A non-null id skips the
                // reload, which keeps repeated runs from refetching.
                if (AdIdHelper.get(context) == null) {
                    AdIdHelper.load(context);
                }
                break;
            default:
                com.applovin.impl.h1.c(context);
        }
    }
}
