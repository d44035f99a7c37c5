/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.AdjustAttribution (v5), which no registry serves:
 * the fields the app reads. An organic install has neither a campaign nor a Facebook install
 * referrer, so both stay null; its tracker name too.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    public String campaign;
    public String fbInstallReferrer;
    public String trackerName;
}
