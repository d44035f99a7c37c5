/*
 * Stand-in for the TikTok Business SDK's session store (renamed into unnamed by the app's build):
 * the app info of the current session.
 */
package unnamed;

import org.json.JSONObject;

public class SessionStore {
    public static final SessionStore current = new SessionStore();

    public JSONObject appInfo;
}
