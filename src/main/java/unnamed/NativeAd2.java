package unnamed;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.NativeAdParams;
import com.ixtafen.sdkx.WrapAdListener;

import kotlin.jvm.functions.Function1;

/**
 * A MAX native ad slot. It holds at most one loaded ad (loadedAd); showNative renders it into
 * adView, in the layout the params name, on top of the activity's content.
 */
public final class NativeAd2 extends AdInstance {
    public final Activity activity;
    public final WrapAdListener callback;
    public final Ad placementId;
    public final MaxNativeAdLoader loader;
    public MaxAd loadedAd;
    public View adView;
    public boolean loading;

    public NativeAd2(Activity activity, String adUnitId, WrapAdListener callback) {
        super(activity, adUnitId, callback, null);
        this.activity = activity;
        this.callback = callback;
        this.placementId = new Ad(AdType.NATIVE, "applovinMax", adUnitId, null, null);
        this.loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setNativeAdListener(new AppLovinNativeAdListener(this, loader));
        loader.setRevenueListener(maxAd -> callback.onAdRevenue(AdHelper.toAd(maxAd, maxAd.getRevenue())));
    }

    /**
     * Does nothing while a load is under way. A new ad replaces the one held (hideNative loads the
     * next one).
     */
    public final void load() {
        if (loading) {
            return;
        }
        loading = true;
        callback.onAdRequest(placementId);
        loader.loadAd();
    }

    @Override
    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Shows the ad at the bottom with the default layout.
     */
    @Override
    public void show(Function1 resultCallback) {
        boolean ready = isReady();
        if (ready) {
            activity.runOnUiThread(new ShowNativeTask(this, new NativeAdParams(true, 0, 0, -1, -2, 0), loadedAd));
        }
        if (resultCallback != null) {
            resultCallback.invoke(ready ? AdResult.COMPLETE : AdResult.FAIL);
        }
    }

    /**
     * The rendered view for the layout id, or MAX's default view when the id is 0.
     */
    public final View render(NativeAdParams params, MaxAd ad) {
        MaxNativeAdView view = new MaxNativeAdView(params.getLayoutId(), activity);
        loader.render(view, ad);
        return view;
    }
}
