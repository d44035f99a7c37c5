/*
 * Stand-in for the TikTok Business SDK's session state (renamed into unnamed by the app's build):
 * the session id and the info it sets up, logged.
 */
package unnamed;

import android.util.Log;

public class SdkState {
    public static String sessionId;

    public static void setUpAppInfo() {
        Log.i("TikTokBusinessSdk", "app info");
    }

    public static void setUpDeviceInfo() {
        Log.i("TikTokBusinessSdk", "device info");
    }

    public static void setUpUserInfo() {
        Log.i("TikTokBusinessSdk", "user info");
    }
}
