/*
 * Stand-in for the TikTok Business SDK's global config API (renamed into unnamed by the app's
 * build), which no registry serves. There is no TikTok server on this machine: each fetch answers
 * null, as the SDK's API does when the request fails. It keeps the SDK's network timeouts.
 */
package unnamed;

import org.json.JSONObject;

public class RemoteConfigApi {
    public static volatile int configTimeoutMs = 2000;
    public static volatile int defaultTimeoutMs = 10000;

    public static JSONObject fetchConfig() {
        return null;
    }
}
