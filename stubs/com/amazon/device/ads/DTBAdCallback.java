/*
 * Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdCallback.
 */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
