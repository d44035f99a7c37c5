/*
 * Stand-in for the YF data agent's init callback.
 */
package com.fineboost.sdk.dataacqu.listener;

public interface AcquInitCallBack {
    void onInitSuccess();

    void onInitFailed(String reason);
}
