/*
 * Stand-in for the Yifants purchase SDK's GIAPConfig, which no registry serves: the settings the
 * in-house purchase verification reads, at their plain values (no auto consume, no Adjust id
 * check, verification given up after a minute).
 */
package com.yifants.sdk.purchase;

public class GIAPConfig {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    public static String getVersion() {
        return "stand-in";
    }

    public static boolean canAutoConsume() {
        return false;
    }

    public static boolean isCheckAdjustId() {
        return false;
    }

    public static long getMaxVerifyTime() {
        return 60000L;
    }
}
