/*
 * Stand-in for Amazon Publisher Services' com.amazon.device.ads.AdError: a message.
 */
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
