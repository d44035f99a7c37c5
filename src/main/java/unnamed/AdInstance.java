package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixtafen.sdkx.WrapAdListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One ad slot of AdsManager (video, interstitial, banner, splash, native or MREC). Failed loads are
 * retried on handler with an exponential backoff that starts at 2^initialRetryCount seconds and
 * stops growing at 2^maxBackoffExponent seconds.
 */
public abstract class AdInstance {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int initialRetryCount = 3;
    public final int maxBackoffExponent = 6;
    public final Activity activity;
    public final String adUnitId;
    public final WrapAdListener listener;
    public final List<String> adUnitIds;

    public AdInstance(Activity activity, String adUnitId, WrapAdListener listener, List<String> adUnitIds) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.adUnitIds = adUnitIds;
    }

    public abstract boolean isReady();

    /**
     * The callback gets the AdResult of this show; it may be null.
     */
    public abstract void show(Function1 callback);
}
