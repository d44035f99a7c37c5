/*
 * Stand-in for the TikTok Business SDK's TikTokBusinessSdk (its classes renamed into unnamed by the
 * app's build), which no registry serves: the members the app calls. It logs each event it is
 * asked to track.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class BusinessSdk {
    public void track(String event, JSONObject properties, String eventId, boolean immediately) {
        Log.i("TikTokBusinessSdk", "track " + event + " " + properties);
    }
}
