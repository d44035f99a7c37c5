/*
 * Runnable that passes a WebView and a script string to one of two static helpers, chosen by type.
 * Type 0 selects one of them, and every other value selects the other.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewScriptTask implements Runnable {
    public final int type;
    public final WebView webView;
    public final String script;

    /**
     * The script comes first here, while the fields are assigned in the order type, webView,
     * script.
     */
    public WebViewScriptTask(String script, int type, WebView webView) {
        this.type = type;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        int type = this.type;
        String script = this.script;
        WebView webView = this.webView;
        switch (type) {
            case 0:
                com.applovin.impl.o8.e(webView, script);
                return;
            default:
                com.applovin.impl.o8.d(webView, script);
                return;
        }
    }
}
