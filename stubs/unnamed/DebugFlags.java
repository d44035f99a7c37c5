/*
 * Stand-in for the TikTok Business SDK's enhanced data postback switches (renamed into unnamed by
 * the app's build): the config it gets is logged.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class DebugFlags {
    public static void apply(JSONObject config) {
        Log.i("TikTokBusinessSdk", "postback config " + config);
    }
}
