/*
 * Stand-in for the TikTok Business SDK's auto-track settings (renamed into unnamed by the app's
 * build): the config it gets is logged.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class AutoTrackManager {
    public static void handleConfig(JSONObject config) {
        Log.i("TikTokBusinessSdk", "auto track config " + config);
    }
}
