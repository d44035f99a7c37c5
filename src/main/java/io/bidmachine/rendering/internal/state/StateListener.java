/*
 * Callback through which AdState delivers each integer event code to listeners.
 */
package io.bidmachine.rendering.internal.state;

public interface StateListener {
    void onStateChanged(final AdState state, final int event);
}
