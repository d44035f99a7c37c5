/*
 * A single Runnable that holds a kind number, a target and an argument, all fixed at construction,
 * and on run performs the one call that kind selects, so many different deferred calls share one
 * class. Kinds 0 to 14 only cast the two objects and forward them to an SDK method. Kind 15
 * decides whether to load one waterfall ad unit or skip it together with the rest of the loader's
 * queue. The remaining kinds turn ad load results, load errors and paid-event values into calls on
 * listener objects held by a callback.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.media.S2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;

import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function1;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and every other value,
     * negative ones included, runs the default case.
     */
    public final int kind;
    public final Object target;
    /**
     * Target and arg are stored untyped and each case casts them, so a pair that does not match
     * its kind fails with ClassCastException only when run executes.
     */
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 to 14 forward target and arg unchanged; the casts are the only work, and
            // they fix the types each kind must be built with.
            case 0:
                ((com.adsurge.adn.l.e) target).a((TrackChangeEvent) arg);
                return;
            case 1:
                ((com.adsurge.adn.l.e) target).a((PlaybackMetrics) arg);
                return;
            case 2:
                ((com.adsurge.adn.m.e.a) target).b((String) arg);
                return;
            // Kinds 3 and 4 call two different static methods on the same class: arg is that
            // class's instance and target is a banner view or an error.
            case 3:
                com.ironsource.e3.c((BannerAdView) target, (com.ironsource.e3) arg);
                return;
            case 4:
                com.ironsource.e3.b((IronSourceError) target, (com.ironsource.e3) arg);
                return;
            case 5:
                com.applovin.impl.f0.b((com.applovin.impl.f0) target, (SensorEventListener) arg);
                return;
            case 6:
                com.applovin.impl.f4.b((com.applovin.impl.f4) target, (String) arg);
                return;
            case 7:
                com.applovin.impl.f4.e((com.applovin.impl.f4) target, (WebView) arg);
                return;
            case 8:
                com.applovin.impl.f6.e((com.applovin.impl.f6) target, (MaxErrorImpl) arg);
                return;
            case 9:
                com.inmobi.media.fh.a((Function1) target, (com.inmobi.media.eh) arg);
                return;
            case 10:
                com.applovin.impl.g8.a((com.applovin.impl.g8) target, (WeakReference) arg);
                return;
            case 11:
                com.applovin.impl.mediation.h.h((com.applovin.impl.mediation.h) target, (Runnable) arg);
                return;
            case 12:
                com.inmobi.media.i3.a((S2) target, (com.inmobi.media.i3) arg);
                return;
            case 13:
                AdRequest.b((io.bidmachine.w1) target, (RequestExtension.Builder) arg);
                return;
            case 14:
                SessionManager.a((SessionManager) target, (Context) arg);
                return;
            case 15:
                io.bidmachine.ads.networks.gam_dynamic.e0 adLoader = (io.bidmachine.ads.networks.gam_dynamic.e0) target;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) arg;
                io.bidmachine.utils.i handler = adLoader.b;
                io.bidmachine.ads.networks.gam_dynamic.d loadedAds = adLoader.g;
                AdsFormat adsFormat = adLoader.e;
                // cachedAd may be null; its d field supplies the price compared below. The unit
                // loads when nothing is cached, when its price is strictly above the cached price,
                // or when loadedAds.b(format) is below the loader's n. For example, unit 1.5
                // against cached 2.0 with b equal to n is skipped, while 2.5 against 2.0 loads.
                // Because the test is a negated <=, a NaN price also loads.
                io.bidmachine.ads.networks.gam_dynamic.p cachedAd = loadedAds.a(adsFormat);
                // load the unit unless an already loaded ad at least as good is available
                if (cachedAd == null || !(adUnit.getPrice() <= cachedAd.d.getPrice()) || loadedAds.b(adsFormat) < adLoader.n) {
                    try {
                        // Creation goes through f_3 with the loader's fields and this unit; a null
                        // result counts as a failed creation, not as an exception.
                        io.bidmachine.ads.networks.gam_dynamic.p internalAd = adLoader.f_3.a(adLoader.d, adLoader.j_2, adLoader.e, adUnit, new com.facebook.ads.a(adLoader, 12));
                        if (internalAd == null) {
                            // On a null ad, a c0 runnable with code 3 is posted to the handler,
                            // the unit is recorded as skipped with a creation error, and c(null)
                            // is called, in that order, before returning.
                            io.bidmachine.core.a.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0(adLoader, 3));
                            adLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.c("Can't create InternalAd"));
                            adLoader.c(null);
                            return;
                        }
                        ConcurrentHashMap map = internalAd.g;
                        String waterfallId = adLoader.k;
                        // The two map entries are written only when the loader's k string is
                        // non-empty; TextUtils.isEmpty treats null and "" alike, so either leaves
                        // the map untouched.
                        if (!TextUtils.isEmpty(waterfallId)) {
                            map.put("gam_waterfall_id", waterfallId);
                            map.put("gam_ad_unit_id", adUnit.getAdUnitId());
                        }
                        Context context = adLoader.c;
                        io.bidmachine.ads.networks.gam_dynamic.d0 listener = new io.bidmachine.ads.networks.gam_dynamic.d0(adLoader);
                        // Before the load task starts, a c runnable with code 1 is posted to the
                        // ad's a_4 handler.
                        io.bidmachine.core.a.b(internalAd.a_4, new io.bidmachine.ads.networks.gam_dynamic.c(internalAd, 1));
                        Context applicationContext = context.getApplicationContext();
                        // The load is an ActionRunnable4 of kind 25 carrying the ad, the
                        // application context taken from the loader's context, and the d0
                        // listener. It is handed to j.m, and only after that hand-off is the
                        // load-start event tracked.
                        ActionRunnable4 loadTask = new ActionRunnable4(25, internalAd, applicationContext, listener);
                        io.bidmachine.core.j.m(loadTask);
                        adLoader.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null);
                        return;
                    } catch (Throwable throwable) {
                        io.bidmachine.core.a.i(throwable);
                        adLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.e("Exception loading InternalAd object", throwable));
                        adLoader.c(null);
                        return;
                    }
                }
                // Skip path: a c0 runnable with code 2 is posted, this unit is recorded as skipped
                // with no error, and so is every unit in the loader's l queue, before d() is
                // called. The loop only reads the queue and leaves its elements in place; a
                // ConcurrentLinkedQueue iterator never throws ConcurrentModificationException.
                io.bidmachine.core.a.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0(adLoader, 2));
                adLoader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                for (Waterfall.Configuration.AdUnit queuedUnit : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) adLoader.l) {
                    adLoader.a(queuedUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                }
                adLoader.d();
                return;
            case 16:
                // Kinds 16, 19, 21, 24 and 26 handle a load error. The error's code and message
                // are wrapped in a utils.a with the constant a.p and passed to the callback's c
                // listener, together with its d ad cast to the version-specific type.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e callback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) target;
                LoadAdError loadAdError = (LoadAdError) arg;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback.c).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) callback.d, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 17:
                // Kinds 17, 20, 23, 25 and 28 convert the AdValue with the matching version's j.b
                // and pass the result to h on the listener's a field.
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c paidListener = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) target;
                AdValue adValue = (AdValue) arg;
                paidListener.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue));
                return;
            case 18:
                // Kinds 18, 22, 27 and the default handle a loaded ad. j.c derives an estimated
                // price from the ad object and a fixed path of names, and that price is paired
                // with the ad's response info text in a q result. The result goes to the ad's e
                // and is then reported through the c listener's b.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g interstitialCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd) arg;
                io.bidmachine.ads.networks.gam_dynamic.p loadedAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) interstitialCallback.d;
                // The path depends only on the format: interstitial kinds use this six-name array,
                // rewarded kinds a five-name one, and both versions use the same arrays.
                String[] fieldPath = {"zzc", "zza", "a", "a", "k", "ae"};
                Waterfall.Result.EstimatedPrice estimatedPrice = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(adManagerInterstitialAd, fieldPath);
                io.bidmachine.ads.networks.gam_dynamic.q loadResult = new io.bidmachine.ads.networks.gam_dynamic.q(estimatedPrice, adManagerInterstitialAd.getResponseInfo().toString());
                // The ad's e receives the result before the listener's b is called with it.
                loadedAd.e(loadResult);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) interstitialCallback.c).b(loadedAd, loadResult);
                return;
            case 19:
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g interstitialCallback2 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                LoadAdError loadAdError2 = (LoadAdError) arg;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) interstitialCallback2.c).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) interstitialCallback2.d, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError2.getCode(), loadAdError2.getMessage()));
                return;
            case 20:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f paidListener2 = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f) target;
                AdValue adValue2 = (AdValue) arg;
                paidListener2.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue2));
                return;
            case 21:
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i rewardedCallback = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                LoadAdError loadAdError3 = (LoadAdError) arg;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) rewardedCallback.c).a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedCallback.d, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError3.getCode(), loadAdError3.getMessage()));
                return;
            case 22:
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i rewardedCallback2 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                RewardedAd rewardedAd = (RewardedAd) arg;
                io.bidmachine.ads.networks.gam_dynamic.p loadedAd2 = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedCallback2.d;
                String[] fieldPath2 = {"zzb", "zza", "b", "k", "ae"};
                Waterfall.Result.EstimatedPrice estimatedPrice2 = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(rewardedAd, fieldPath2);
                io.bidmachine.ads.networks.gam_dynamic.q loadResult2 = new io.bidmachine.ads.networks.gam_dynamic.q(estimatedPrice2, rewardedAd.getResponseInfo().toString());
                loadedAd2.e(loadResult2);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) rewardedCallback2.c).b(loadedAd2, loadResult2);
                return;
            case 23:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h paidListener3 = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h) target;
                AdValue adValue3 = (AdValue) arg;
                paidListener3.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue3));
                return;
            case 24:
                // Kind 24 takes the same v21_0_0.e callback class as kind 16 but casts its d to
                // the v22_0_0 class, so the callback must have been built with a v22 ad.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e callback2 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) target;
                LoadAdError loadAdError4 = (LoadAdError) arg;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) callback2.c).a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d) callback2.d, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError4.getCode(), loadAdError4.getMessage()));
                return;
            case 25:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c paidListener4 = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c) target;
                AdValue adValue4 = (AdValue) arg;
                paidListener4.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.j.b(adValue4));
                return;
            case 26:
                // As with kind 24, the callback class here is the v21 one while d must be a v22
                // ad.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g interstitialCallback3 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                LoadAdError loadAdError5 = (LoadAdError) arg;
                ((io.bidmachine.ads.networks.gam_dynamic.d0) interstitialCallback3.c).a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) interstitialCallback3.d, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadAdError5.getCode(), loadAdError5.getMessage()));
                return;
            case 27:
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g interstitialCallback4 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                AdManagerInterstitialAd adManagerInterstitialAd2 = (AdManagerInterstitialAd) arg;
                io.bidmachine.ads.networks.gam_dynamic.p loadedAd3 = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) interstitialCallback4.d;
                String[] fieldPath3 = {"zzc", "zza", "a", "a", "k", "ae"};
                Waterfall.Result.EstimatedPrice estimatedPrice3 = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.j.c(adManagerInterstitialAd2, fieldPath3);
                io.bidmachine.ads.networks.gam_dynamic.q loadResult3 = new io.bidmachine.ads.networks.gam_dynamic.q(estimatedPrice3, adManagerInterstitialAd2.getResponseInfo().toString());
                loadedAd3.e(loadResult3);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) interstitialCallback4.c).b(loadedAd3, loadResult3);
                return;
            case 28:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e paidListener5 = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e) target;
                AdValue adValue5 = (AdValue) arg;
                paidListener5.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.j.b(adValue5));
                return;
            default:
                // The default branch is the v22 rewarded success path. It also runs for any kind
                // above 28 or below 0, so a wrong kind shows up here as a ClassCastException.
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i rewardedCallback3 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                RewardedAd rewardedAd2 = (RewardedAd) arg;
                io.bidmachine.ads.networks.gam_dynamic.p loadedAd4 = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i) rewardedCallback3.d;
                String[] fieldPath4 = {"zzb", "zza", "b", "k", "ae"};
                Waterfall.Result.EstimatedPrice estimatedPrice4 = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.j.c(rewardedAd2, fieldPath4);
                io.bidmachine.ads.networks.gam_dynamic.q loadResult4 = new io.bidmachine.ads.networks.gam_dynamic.q(estimatedPrice4, rewardedAd2.getResponseInfo().toString());
                loadedAd4.e(loadResult4);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) rewardedCallback3.c).b(loadedAd4, loadResult4);
        }
    }
}
