/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.OnAdidReadListener (v5).
 */
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
