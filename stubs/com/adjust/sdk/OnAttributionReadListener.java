/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.OnAttributionReadListener (v5), which no registry
 * serves.
 */
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
