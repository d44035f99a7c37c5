package unnamed;

import android.content.Context;

import com.fineboost.utils.DLog;
import com.fineboost.utils.http.HttpCallBack;

import java.lang.reflect.Method;

/**
 * Kind 0 (instance) reads the Google advertising id through Play services' AdvertisingIdClient,
 * reached by reflection: "" where it is absent or fails. Kind 3 is the answer handler of the
 * purchase SDK's version upload for the app bid: it only logs.
 */
public final class AdIdListener implements HttpCallBack {
    public static final AdIdListener instance = new AdIdListener(null, 0);

    public final String bid;
    public final int kind;

    public AdIdListener(String bid, int kind) {
        this.bid = bid;
        this.kind = kind;
    }

    public String getGoogleAdId(Context context) {
        try {
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            Method getId = info.getClass().getMethod("getId");
            Object id = getId.invoke(info);
            return id == null ? "" : (String) id;
        } catch (Throwable e) {
            Logger2.log("PlayServicesHelper", "no advertising id: " + e);
            return "";
        }
    }

    @Override
    public void onSuccess(int code, String body) {
        DLog.d("[googleiap 版本上报] bid:" + bid + " code:" + code + " answer:" + body);
    }

    @Override
    public void onFailure(int code, String message) {
        DLog.d("[googleiap 版本上报] bid:" + bid + " failed code:" + code + " " + message);
    }
}
