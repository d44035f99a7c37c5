package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.WrapAdListener;

import kotlin.jvm.functions.Function1;

/**
 * The splash slot served by an AdMob app open unit, used when no MAX app open unit is set. It loads
 * again after each show.
 */
public final class AdmobSplashAd extends AdInstance {
    public final Ad splashAd;
    public AppOpenAd appOpenAd;
    public boolean loading;

    public AdmobSplashAd(Activity activity, String adUnitId, WrapAdListener listener) {
        super(activity, adUnitId, listener, null);
        this.splashAd = new Ad(AdType.SPLASH, "admob", adUnitId, null, null);
    }

    public final void load() {
        if (loading || appOpenAd != null) {
            return;
        }
        loading = true;
        listener.onAdRequest(splashAd);
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
                listener.onAdLoaded(splashAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
                listener.onAdFailedToLoad(splashAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
            }
        });
    }

    @Override
    public boolean isReady() {
        return appOpenAd != null;
    }

    /**
     * COMPLETE is answered when the ad closes; FAIL at once when none is loaded, or when it fails to
     * show.
     */
    @Override
    public void show(Function1 callback) {
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            if (callback != null) {
                callback.invoke(AdResult.FAIL);
            }
            load();
            return;
        }
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShown(splashAd);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked(splashAd);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed(splashAd);
                if (callback != null) {
                    callback.invoke(AdResult.COMPLETE);
                }
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onAdFailedToShow(splashAd, new Exception("errCode:" + error.getCode() + " msg:" + error.getMessage()));
                if (callback != null) {
                    callback.invoke(AdResult.FAIL);
                }
                load();
            }
        });
        activity.runOnUiThread(() -> ad.show(activity));
    }
}
