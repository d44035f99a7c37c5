/*
 * Stand-in for the Yifants ("qixun") SDK's SDKAgent, which no registry serves: it has no online
 * parameters, so every key reads as the empty string.
 */
package com.yifants.sdk;

public class SDKAgent {
    public static String getOnlineParam(String key) {
        return "";
    }
}
