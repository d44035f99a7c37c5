/*
 * Forwards a web view event and its string data to the Cocos2d-x helper when run. Type 0 calls
 * _onJsCallback, type 1 calls _didFinishLoading, and any other value calls _didFailLoading. Each
 * call passes, as its first argument, the value that Cocos2dxWebView.b returns for the holder's
 * web view.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxWebView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public final class WebViewCallbackRunnable implements Runnable
{
    public final int callbackType;
    public final WebViewHolder holder;
    public final String data;
    
    public WebViewCallbackRunnable(final WebViewHolder holder, final String data, final int callbackType) {
        this.callbackType = callbackType;
        this.holder = holder;
        this.data = data;
    }
    
    @Override
    public final void run() {
        final int callbackType = this.callbackType;
        final String data = this.data;
        final WebViewHolder webViewHolder = this.holder;
        switch (callbackType) {
            case 0: {
                Cocos2dxWebViewHelper._onJsCallback(Cocos2dxWebView.b((Cocos2dxWebView)webViewHolder.webView), data);
                break;
            }
            case 1: {
                Cocos2dxWebViewHelper._didFinishLoading(Cocos2dxWebView.b((Cocos2dxWebView)webViewHolder.webView), data);
                break;
            }
            default: {
                Cocos2dxWebViewHelper._didFailLoading(Cocos2dxWebView.b((Cocos2dxWebView)webViewHolder.webView), data);
                break;
            }
        }
    }
}
