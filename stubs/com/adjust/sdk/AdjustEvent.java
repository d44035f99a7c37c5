/*
 * Stand-in for the Adjust SDK's com.adjust.sdk.AdjustEvent (v5), which no registry serves: an
 * event token with its revenue and order id, as Adjust.trackEvent logs it.
 */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return eventToken + " revenue=" + revenue + " " + currency + " orderId=" + orderId;
    }
}
