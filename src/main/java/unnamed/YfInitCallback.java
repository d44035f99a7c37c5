package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.ixtafen.sdkx.EventEndPoint;
import com.ixtafen.utils.SignHashUtil;

/**
 * The YF data agent's start callback (MultiTaskHolder's type 20). Once the agent is up it gets the
 * Adjust tracker name, the channel (first_channel only the first time) and the app's signing hash
 * as user properties.
 */
public final class YfInitCallback implements AcquInitCallBack {
    public final Context context;

    public YfInitCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onInitFailed(String reason) {
        SdkCore.logError("YFDataAgent onInitFailed " + reason);
    }

    @Override
    public void onInitSuccess() {
        SdkCore.logInfo("YFDataAgent onInitSuccess");
        SdkCore.debugFlag = true;
        Analytics2 tracker = Analytics2.INSTANCE;
        AdjustAttribution attribution = SdkCore.adjustAttribution;
        if (attribution != null && !TextUtils.isEmpty(attribution.trackerName)) {
            tracker.setUserProperty(EventEndPoint.YF, "adjust_tracker_name", attribution.trackerName);
        }
        // The flag is saved before the channel properties are sent, so first_channel is set at most
        // once per preferences store.
        if (!SdkCore.adsPreferences(context).getBoolean("hasSetChannel", false)) {
            SharedPreferences.Editor editor = SdkCore.adsPreferences(context).edit();
            editor.putBoolean("hasSetChannel", true);
            editor.apply();
            String channel = tracker.getChannel();
            tracker.setUserProperty(EventEndPoint.YF, "first_channel", channel);
            tracker.setUserProperty(EventEndPoint.YF, "latest_channel", channel);
        }
        tracker.setUserProperty(EventEndPoint.YF, "sign_hash", SignHashUtil.getSignHash(context));
    }
}
