/*
 * Stand-in for the TikTok Business SDK's session helpers (renamed into unnamed by the app's
 * build): the app info and the metadata of a monitor event.
 */
package unnamed;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionUtils {
    public static JSONObject collectAppInfo(Application application) {
        JSONObject info = new JSONObject();
        try {
            info.put("package", application == null ? "" : application.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static JSONObject buildMeta(Long timestamp) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("ts", timestamp == null ? System.currentTimeMillis() : timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meta;
    }
}
