/*
 * Stand-in for the TikTok Business SDK's module setup (renamed into unnamed by the app's build).
 */
package unnamed;

import android.util.Log;

public class SdkModules {
    public static void init() {
        Log.i("TikTokBusinessSdk", "modules");
    }
}
