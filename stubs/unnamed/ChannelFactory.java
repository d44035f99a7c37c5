/*
 * Stand-in for the TikTok Business SDK's event channel (renamed into unnamed by the app's build):
 * whether sending is blocked, and its refresh, logged.
 */
package unnamed;

import android.util.Log;

public class ChannelFactory {
    public static volatile boolean blocked;

    public static void refresh() {
        Log.i("TikTokBusinessSdk", "channel refresh");
    }
}
