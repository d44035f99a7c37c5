/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.AdjustThirdPartySharing (v5): granular sharing
 * options, which the Adjust stand-in logs.
 */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustThirdPartySharing {
    private final Boolean enabled;
    private final Map<String, String> options = new LinkedHashMap<>();

    public AdjustThirdPartySharing(Boolean enabled) {
        this.enabled = enabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        options.put(partnerName + "." + key, value);
    }

    @Override
    public String toString() {
        return "enabled " + enabled + " " + options;
    }
}
