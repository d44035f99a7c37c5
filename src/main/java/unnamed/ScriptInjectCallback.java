/*
 * WebView string callback that dispatches on kind: 0 and 1 forward the received value to two
 * static handlers, while any other kind ignores the value and calls p.a with the tag
 * "ScriptInjector" and a fixed constant.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class ScriptInjectCallback implements ValueCallback<String> {

    public final int kind;

    public ScriptInjectCallback(int kind){
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        switch (kind) {
            case 0:
                MRAIDView.n(value);
                break;
            case 1:
                WeiCpt.h(value);
                break;
            default:
                io.bidmachine.iab.mraid.p.a("ScriptInjector", io.bidmachine.iab.script.a.k);
        }
    }
}
