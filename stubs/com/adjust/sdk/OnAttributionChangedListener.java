/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.OnAttributionChangedListener (v5).
 */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
