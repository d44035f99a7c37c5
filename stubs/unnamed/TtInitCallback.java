/*
 * Stand-in for the TikTok Business SDK's init callback (renamed into unnamed by the app's build):
 * it logs the outcome.
 */
package unnamed;

import android.util.Log;

public class TtInitCallback {
    public void success() {
        Log.i("TikTokBusinessSdk", "init success");
    }

    public void fail(int code, String message) {
        Log.i("TikTokBusinessSdk", "init fail " + code + " " + message);
    }
}
