package unnamed;

import android.content.SharedPreferences;

import com.adjust.sdk.OnAdidReadListener;

/**
 * The Adjust adid becomes the app's unique id (SdkCore.appId), stored as sdkx_uniqueId; a null adid
 * stores nothing.
 */
public final class AdidCallback implements OnAdidReadListener {
    public final SharedPreferences preferences;

    public AdidCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onAdidRead(String adid) {
        if (adid == null || adid.length() == 0) {
            return;
        }
        SdkCore.appId = adid;
        preferences.edit().putString("sdkx_uniqueId", adid).apply();
        SdkCore.logInfo("adid:" + adid);
    }
}
