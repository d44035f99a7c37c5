/*
 * A Runnable that, when run, hands a bid token and its collection listener to one of two static
 * methods chosen by kind. This lets that call be posted to another thread or executor as a single
 * object.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenCallback2 implements Runnable {

    /**
     * 0 selects the first method; every other value, including negatives, selects the second.
     */
    public final int kind;

    public final AppLovinBidTokenCollectionListener listener;

    public final String token;

    public BidTokenCallback2(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String str, int i) {
        this.kind = i;
        this.listener = appLovinBidTokenCollectionListener;
        this.token = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.token;
        AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener = this.listener;
        switch (i) {
            case 0:
                com.applovin.impl.t2.x(appLovinBidTokenCollectionListener, str);
                return;
            default:
                com.applovin.impl.t2.y(appLovinBidTokenCollectionListener, str);
                return;
        }
    }
}
