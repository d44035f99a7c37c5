/*
 * Defers one of two static SDK calls, each taking the SDK core object and an initialization
 * listener, as a Runnable; value 0 selects the first call and any other value selects the second.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitTask implements Runnable {
    public final int value;
    public final com.applovin.impl.sdk.k sdkCore;
    public final AppLovinSdk.SdkInitializationListener listener;

    /**
     * The trailing int only chooses which call run makes; the two objects are passed through
     * unchanged.
     */
    public SdkInitTask(com.applovin.impl.sdk.k kVar, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int i) {
        this.value = i;
        this.sdkCore = kVar;
        this.listener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        int i = this.value;
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = this.listener;
        com.applovin.impl.sdk.k kVar = this.sdkCore;
        switch (i) {
            case 0:
                com.applovin.impl.sdk.k.a(kVar, sdkInitializationListener);
                return;
            default:
                com.applovin.impl.sdk.k.m(kVar, sdkInitializationListener);
                return;
        }
    }
}
