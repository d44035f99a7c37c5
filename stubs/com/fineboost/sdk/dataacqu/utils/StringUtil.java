/*
 * Stand-in for the YF data agent's StringUtil, which no registry serves.
 */
package com.fineboost.sdk.dataacqu.utils;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
