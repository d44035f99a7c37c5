/*
 * Stand-in for the TikTok Business SDK's startup step (renamed into unnamed by the app's build).
 */
package unnamed;

import android.util.Log;

public class SdkStartup {
    public static void init() {
        Log.i("TikTokBusinessSdk", "startup");
    }
}
