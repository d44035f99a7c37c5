/*
 * Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdResponse: the bid for a slot.
 */
package com.amazon.device.ads;

public class DTBAdResponse {
}
