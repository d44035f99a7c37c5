/*
 * Stand-in for the TikTok Business SDK's com.tiktok.util.JSON, which no registry serves: its
 * JSONObject helpers that the app calls.
 */
package com.tiktok.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSON {
    public static JSONObject build() {
        return new JSONObject();
    }

    public static void putObject(JSONObject json, String key, Object value) throws JSONException {
        json.put(key, value);
    }

    public static void putLong(JSONObject json, String key, long value) throws JSONException {
        json.put(key, value);
    }
}
