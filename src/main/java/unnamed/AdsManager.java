/*
 * Manages every ad format through one static set of state that the AdsComponent methods read and
 * write. init runs once: it reads a debug ratio and an extra-feature name, rewrites stored ad unit
 * ids by country, refreshes remote flags, then calls loadAds directly or leaves the work to a
 * delayed task while AppLovin is still starting. loadAds wraps the caller's listener in a chain of
 * revenue and reporting listeners and builds each wrapper that has a valid id and an enabled type.
 * It sets adsLoaded last; until then hasAd and showAd report nothing and banner requests are only
 * remembered. For video and interstitial, hasAd and showAd choose between two wrappers by
 * comparePriority and may show an interstitial in place of a video.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.AdResult;
import com.ixtafen.sdkx.AdType;
import com.ixtafen.sdkx.AdsComponent;
import com.ixtafen.sdkx.NativeAdParams;
import com.ixtafen.sdkx.WrapAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All state lives in static fields, so the single INSTANCE and the static init, loadAds and
 * updateConfig methods share it; instance methods only read and update those fields.
 */
public final class AdsManager implements AdsComponent {
    /**
     * Set to true as the last step of loadAds; hasAd, showAd, hideBanner and showBanner do nothing
     * or report false while it is false.
     */
    public static volatile boolean adsLoaded = false;
    /**
     * Built only when no AppOpenAdController was created, and used as the SPLASH fallback by hasAd
     * and showAd.
     */
    public static AdmobSplashAd admobSplashAd = null;
    public static ApplovinMaxBannerAd bannerAd = null;
    /**
     * Set when a banner is requested before adsLoaded is true, and cleared by hideBanner.
     */
    public static volatile boolean bannerRequested = false;
    /**
     * Read from the remote flag "isDoubleLoadAd" only when extraFeature is "doubleLoadAd"; it
     * decides whether second video and interstitial ids are stored and used.
     */
    public static volatile boolean doubleLoadAd = false;
    /**
     * Read from preferences in init; the values "doubleLoadAd", "interstitialReplace" and
     * "ecpmLayers" select branches in updateConfig and applyIdOverrides.
     */
    public static String extraFeature = null;
    public static boolean extraFlag = false;
    /**
     * Set by hasAd(VIDEO) with probability fakeRatio, then read and cleared by the next
     * showAd(VIDEO).
     */
    public static boolean fakeInterstitialPending = false;
    /**
     * A fraction from 0 upward, parsed from a system property as a percentage; "25" becomes 0.25f.
     */
    public static float fakeRatio = 0.0f;
    /**
     * When true, a ready interstitial with strictly higher priority than the best video is used
     * for a VIDEO request.
     */
    public static volatile boolean highValueInterstitialReplaceVideo = false;
    /**
     * Created only when no splash controller exists; it observes the process lifecycle until
     * removeLifecycleObservers detaches it.
     */
    public static HotInterstitialAd hotInterstitialAd = null;
    public static volatile boolean initialized = false;
    /**
     * Set once the settings were read again after AppLovin finished its start (ConfigUpdateTask).
     */
    public static volatile boolean updated = false;
    /**
     * Primary interstitial wrapper, built from "sdkX_interstitialId".
     */
    public static AdWrapper interstitialAd = null;
    /**
     * Second interstitial wrapper, built either from the primary id plus interstitialIds or from
     * "sdkX_interstitialId2" when doubleLoadAd is on.
     */
    public static AdWrapper interstitialAd2 = null;
    /**
     * When true, an unready video may be replaced by any ready interstitial, with no priority
     * comparison.
     */
    public static volatile boolean interstitialReplaceNotFillVideo = false;
    /**
     * Set by showNative and read by hideNative to decide whether the MREC view or the native ad
     * must be hidden.
     */
    public static boolean mrecVisible = false;
    public static AdWrapper videoAd = null;
    public static AdWrapper videoAd2 = null;
    /**
     * Reset on every hasAd(VIDEO) call and set only when that call answers true because of an
     * interstitial.
     */
    public static boolean replacedInterstitialFlag = false;
    public static boolean replacedVideoFlag = false;
    /**
     * Loaded as soon as loadAds creates it; showNative and hideNative act on it when the MREC path
     * is not in use.
     */
    public static NativeAd2 nativeAd = null;
    public static MrecAdView mrecAd = null;
    public static AppOpenAdController splashAd = null;
    public static final AdsManager INSTANCE = new AdsManager();
    /**
     * Innermost link of the listener chain built in loadAds; setAdListener only swaps its
     * delegate, so it works before or after loadAds.
     */
    public static final AdListenerHolder listenerHolder = new AdListenerHolder();
    /**
     * 56 density-independent pixels converted to pixels and truncated; at density 2.75 this gives
     * 154.
     */
    public static int bannerHeight = (int) (Resources.getSystem().getDisplayMetrics().density * 56);
    /**
     * Last gravity passed to showBanner, kept even when the banner does not exist yet.
     */
    public static volatile int bannerPosition = Gravity.BOTTOM;
    /**
     * When non-empty at load time, a second video wrapper is built from the primary id plus this
     * list, and "sdkX_videoId2" is ignored.
     */
    public static final CopyOnWriteArrayList<String> videoIds = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<String> interstitialIds = new CopyOnWriteArrayList<>();
    /**
     * Checked by loadAds, hasAd and showAd; this class only adds to it, and duplicates are ignored
     * by the set.
     */
    public static final LinkedHashSet<AdType> disabledAdTypes = new LinkedHashSet<>();

    // Overrides the stored ad unit ids with the ones listed for the device's country.
    public static void applyIdOverrides(Activity context) {
        // The doubleLoadAd flag must be refreshed before targetKeyLists is built, because it decides
        // whether each list fills one key or two.
        if (Intrinsics.areEqual(extraFeature, "doubleLoadAd")) {
            Boolean doubleLoadFlag = AdHelper.getRemoteFlag("isDoubleLoadAd");
            // A missing flag counts as false.
            doubleLoadAd = doubleLoadFlag != null ? doubleLoadFlag.booleanValue() : false;
        }
        // Used only as a length yardstick: a country list is processed only when it is longer than
        // the current video id.
        String storedVideoId = SdkCore.getStoredValue("sdkX_videoId");
        String country = DeviceUtils.getRegion(context);
        String lowerCountry = country.toLowerCase(Locale.ROOT);
        // Index 0 holds the rewarded id list and index 1 the interstitial list; targetKeyLists
        // follows the same order, so index i pairs each list with its target keys.
        String[] idListKeys = {"sdkX_reward_ids", "sdkX_interstitial_ids"};
        List<String[]> targetKeyLists = doubleLoadAd ? CollectionsKt.listOf(new String[][]{new String[]{"sdkX_videoId", "sdkX_videoId2"}, new String[]{"sdkX_interstitialId", "sdkX_interstitialId2"}}) : CollectionsKt.listOf(new String[][]{new String[]{"sdkX_videoId"}, new String[]{"sdkX_interstitialId"}});
        for (int i = 0; i < 2; i++) {
            String storedValue = SdkCore.getStoredValue(idListKeys[i]);
            if (SdkCore.isValid(storedValue)) {
                String[] targetKeys = targetKeyLists.get(i);
                // Expected format is entries split by ";", each "countries:id1,id2". With
                // "us,ca:idA, idB;de:idC" and region "US", the first entry matches, its ids trim
                // to idA and idB, and with doubleLoadAd these go to sdkX_videoId and
                // sdkX_videoId2. The match is substring containment on the whole country part.
                // Every matching entry is written, so a later match overwrites an earlier one.
                if (StringsKt.contains(storedValue, ":", false) && storedValue.length() > storedVideoId.length()) {
                    Iterator it = StringsKt.split(storedValue, new String[]{";"}, false, 0).iterator();
                    while (it.hasNext()) {
                        // An entry without ":" gives a one-element list, so get(1) below throws
                        // IndexOutOfBoundsException once its countries match.
                        List entryParts = StringsKt.split((String) it.next(), new String[]{":"}, false, 0);
                        String entryCountries = (String) entryParts.get(0);
                        String lowerEntryCountries = entryCountries.toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(lowerEntryCountries, lowerCountry, false)) {
                            Iterable rawIds = StringsKt.split((CharSequence) entryParts.get(1), new String[]{","}, false, 0);
                            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(rawIds, 10));
                            Iterator it2 = rawIds.iterator();
                            while (it2.hasNext()) {
                                ids.add(StringsKt.trim((CharSequence) it2.next()).toString());
                            }
                            // Ids beyond the number of target keys are ignored, and keys without
                            // an id keep their stored value; one key and three ids writes only the
                            // first id.
                            int count = Math.min(ids.size(), targetKeys.length);
                            for (int j = 0; j < count; j++) {
                                SdkCore.putStoredValue(targetKeys[j], (String) ids.get(j));
                            }
                        }
                    }
                }
            }
        }
    }

    public static void init(FragmentActivity activity) {
        try {
            // A value that is not an integer throws NumberFormatException, which is caught and
            // logged, and fakeRatio keeps its previous value.
            String sysProp = SdkCore.readSystemProperty("debug.ixtafen.fakeratio");
            if (sysProp.length() > 0) {
                fakeRatio = Integer.parseInt(sysProp) / 100.0f;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            SdkCore.logInfo("safeRun err:" + th.getMessage());
        }
        // Runs at most once per process; the stored "sdkX_delay_init" value "true" skips it
        // without setting initialized, so a later call can still run it.
        boolean delayInit = SdkCore.getStoredValue("sdkX_delay_init").equals("true");
        if (initialized || delayInit) {
            return;
        }
        // Set before any work so that a call made while init is still running returns at once.
        initialized = true;
        // Must be read before applyIdOverrides and updateConfig, because both branch on it.
        extraFeature = SdkCore.adsPreferences(activity).getString("sdkx_extra_feature", null);
        applyIdOverrides(activity);
        String feature = extraFeature;
        if (feature != null && feature.length() != 0) {
            SdkCore.logInfo("init extraFeature:" + extraFeature);
        }
        // reloadAds is false because no wrappers exist yet; this call only refreshes flags or
        // AppLovin extra parameters.
        updateConfig(activity, false);
        Analytics2 analytics2 = Analytics2.INSTANCE;
        if (!AppLovinInitState.initialized) {
            // Stored as AppLovin's pending callback, so the settings are read again once AppLovin
            // reports that it has started.
            ConfigUpdateTask initTask = new ConfigUpdateTask(activity);
            if (AppLovinInitState.initialized) {
                initTask.invoke();
            } else {
                AppLovinInitState.pendingCallback = initTask;
            }
            // When AppLovin has not finished its start and an extra feature is set, this method returns without
            // calling loadAds. The work is left to the task posted for 1000 ms later on the main
            // looper.
            if (!TextUtils.isEmpty(extraFeature)) {
                new Handler(activity.getMainLooper()).postDelayed(new DelayedInitTask(activity, 3), 1000L);
                return;
            }
        }
        // Reached when AppLovin had already started, or when no extra feature is set.
        loadAds(activity);
    }

    public static void loadAds(Activity activity) {
        // Each later step wraps the current listener, so the last wrapper created is outermost and
        // receives events first; that outermost listener is given to every ad wrapper below.
        WrapAdListener listener = new LoggingAdListener(listenerHolder, 1);
        ArrayList arrayList = new ArrayList();
        // A comma-separated list of tokens, each of which skips one wrapper below. The value is
        // lowercased but not trimmed, so "Aro,tiktok" skips two wrappers while "aro, tiktok" skips
        // only the first.
        String stored = SdkCore.getStoredValue("sdkX_ads_revenue_not_track");
        if (!SdkCore.isValid(stored)) {
            stored = null;
        }
        if (stored != null) {
            String strLowercase = stored.toLowerCase(Locale.ROOT);
            arrayList.addAll(StringsKt.split(strLowercase, new String[]{","}, false, 0));
        }
        List<AdRevenueEntry> listOf = CollectionsKt.listOf(new AdRevenueEntry[]{new AdRevenueEntry("total", "Total_Ads_Revenue_01", 0.1f), new AdRevenueEntry("total001", "Total_Ads_Revenue_001", 0.01f), new AdRevenueEntry("total005", "Total_Ads_Revenue_005", 0.05f), new AdRevenueEntry("total02", "Total_Ads_Revenue_02", 0.2f), new AdRevenueEntry("total03", "Total_Ads_Revenue_03", 0.3f), new AdRevenueEntry("total05", "Total_Ads_Revenue_05", 0.5f)});
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        if (!arrayList.contains("taichi")) {
            // each revenue threshold wraps the listener chain once more
            for (AdRevenueEntry adRevenueEntry : listOf) {
                // The six entries give six nested RevenueTrackingListener layers, and the last
                // one, "total05" with threshold 0.5, ends up outermost.
                listener = new RevenueTrackingListener(listener, activity, firebaseAnalytics, (String) adRevenueEntry.key, (String) adRevenueEntry.eventName, ((Number) adRevenueEntry.threshold).floatValue());
            }
        }
        if (!arrayList.contains("aro")) {
            listener = new AdRevenueListener(listener, firebaseAnalytics);
        }
        // Needs the token to be absent and a valid stored "sdkX_adjustId".
        if (!arrayList.contains("adjust") && SdkCore.isValid(SdkCore.getStoredValue("sdkX_adjustId"))) {
            listener = new LoggingAdListener(listener, 0);
        }
        if (!arrayList.contains("adsurge")) {
            AdEventReporter adEventReporter = new AdEventReporter(listener);
            try {
                // The flag is set inside a try block, so any Throwable is logged and the reporter
                // is still added to the chain.
                adEventReporter.enabled = true;
            } catch (Throwable th) {
                th.printStackTrace();
                SdkCore.logInfo("safeRun err:" + th.getMessage());
            }
            listener = adEventReporter;
        }
        if (!arrayList.contains("tiktok") && SdkCore.isValid(SdkCore.getStoredValue("sdkX_tt_appId")) && SdkCore.isValid(SdkCore.getStoredValue("sdkX_tt_ak"))) {
            // Requires a valid app id and key; a null country code from the AppLovin configuration
            // throws NullPointerException outside any try block, so loadAds stops before adsLoaded
            // is set.
            listener = new AdRevenueListener(Objects.requireNonNull(AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode()), listener);
        }
        String amazonAppId = SdkCore.getStoredValue("sdkX_amazon_appId");
        if (!SdkCore.isValid(amazonAppId)) {
            amazonAppId = null;
        }
        String amazonBannerId = SdkCore.getStoredValue("sdkX_amazon_bannerId");
        if (!SdkCore.isValid(amazonBannerId)) {
            amazonBannerId = null;
        }
        String amazonBannerId2 = SdkCore.getStoredValue("sdkX_amazon_bannerId2");
        if (!SdkCore.isValid(amazonBannerId2)) {
            amazonBannerId2 = null;
        }

        boolean tabletBanner = false;
        // The Amazon SDK is registered only when both an app id and a banner id are stored.
        if (amazonAppId != null && amazonBannerId != null) {
            try {

                if (SdkCore.isTestMode) {
                    AdRegistration.enableTesting(true);
                    AdRegistration.enableLogging(true);
                }
                AdRegistration.getInstance(amazonAppId, activity);

                AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
                // On a tablet with a second banner id stored, that id replaces the first, and
                // tabletBanner tells the banner wrapper which one it received.
                if (AppLovinSdkUtils.isTablet(activity) && !TextUtils.isEmpty(amazonBannerId2)) {
                    amazonBannerId = amazonBannerId2;
                    tabletBanner = true;
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                SdkCore.logInfo("safeRun err:" + th2.getMessage());
                // After any failure the banner is built without an Amazon id, while tabletBanner
                // stays false unless the swap above had already happened.
                amazonBannerId = null;
            }
        }
        Set<AdType> set = disabledAdTypes;
        String videoId = SdkCore.getStoredValue("sdkX_videoId");
        if (SdkCore.isValid(videoId) && !set.contains(AdType.VIDEO)) {
            // The final argument is 1 for video wrappers and 0 for interstitial wrappers
            // throughout this class.
            videoAd = new AdWrapper(activity, videoId, listener, null, 1);
            if (!videoIds.isEmpty()) {
                videoAd2 = new AdWrapper(activity, videoId, listener, videoIds, 1);
            }
        }
        // The "sdkX_videoId2" path is used only when videoIds is empty and doubleLoadAd is on, and
        // it does not need a primary video wrapper.
        if (videoIds.isEmpty()) {
            String videoId2 = SdkCore.getStoredValue("sdkX_videoId2");
            if (SdkCore.isValid(videoId2) && !set.contains(AdType.VIDEO) && doubleLoadAd) {
                videoAd2 = new AdWrapper(activity, videoId2, listener, null, 1);
            }
        }
        String interstitialId = SdkCore.getStoredValue("sdkX_interstitialId");
        if (SdkCore.isValid(interstitialId) && !set.contains(AdType.INTERSTITIAL)) {
            interstitialAd = new AdWrapper(activity, interstitialId, listener, null, 0);
            if (!interstitialIds.isEmpty()) {
                interstitialAd2 = new AdWrapper(activity, interstitialId, listener, interstitialIds, 0);
            }
        }
        // Same precedence as for video: a non-empty interstitialIds list wins over
        // "sdkX_interstitialId2".
        if (interstitialIds.isEmpty()) {
            String interstitialId2 = SdkCore.getStoredValue("sdkX_interstitialId2");
            if (SdkCore.isValid(interstitialId2) && !set.contains(AdType.INTERSTITIAL) && doubleLoadAd) {
                interstitialAd2 = new AdWrapper(activity, interstitialId2, listener, null, 0);
            }
        }
        String bannerId = SdkCore.getStoredValue("sdkX_bannerId");
        if (SdkCore.isValid(bannerId) && !set.contains(AdType.BANNER)) {
            // amazonBannerId may be null here, when no Amazon ids are stored or registration
            // failed.
            bannerAd = new ApplovinMaxBannerAd(activity, bannerId, amazonBannerId, tabletBanner, listener);
        }
        if (!set.contains(AdType.SPLASH)) {
            String splashId = SdkCore.getStoredValue("sdkX_splashId");
            if (SdkCore.isValid(splashId)) {
                splashAd = new AppOpenAdController(activity, splashId, listener);
            }
            // Checks the static field, so a controller left from an earlier call also blocks the
            // hot interstitial and AdMob fallbacks.
            if (splashAd == null) {
                String storedHotInterstitialId = SdkCore.getStoredValue("sdkX_hotInterstitialId");
                String hotInterstitialId = SdkCore.isValid(storedHotInterstitialId) ? storedHotInterstitialId : null;
                if (hotInterstitialId != null) {
                    HotInterstitialAd hotInterstitial = new HotInterstitialAd(activity, hotInterstitialId, listener, null, 0);
                    // Registered so that removeLifecycleObservers can detach it later.
                    ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(hotInterstitial);
                    hotInterstitialAd = hotInterstitial;
                }
                String storedAdmobSplashId = SdkCore.getStoredValue("sdkX_admob_splashId");
                String admobSplashId = SdkCore.isValid(storedAdmobSplashId) ? storedAdmobSplashId : null;
                if (admobSplashId != null) {
                    AdmobSplashAd admobSplash = new AdmobSplashAd(activity, admobSplashId, listener);
                    admobSplash.load();
                    admobSplashAd = admobSplash;
                }
            }
        }
        String nativeId = SdkCore.getStoredValue("sdkX_nativeId");
        if (SdkCore.isValid(nativeId) && !set.contains(AdType.NATIVE)) {
            NativeAd2 newNativeAd = new NativeAd2(activity, nativeId, listener);
            newNativeAd.load();
            nativeAd = newNativeAd;
        }
        String mrecId = SdkCore.getStoredValue("sdkX_mrecId");
        // The MREC view is also skipped when AdType.NATIVE is disabled.
        if (SdkCore.isValid(mrecId) && !set.contains(AdType.NATIVE)) {
            MrecAdView newMrecAd = new MrecAdView(activity, mrecId, listener);
            final MaxAdView maxAdView = newMrecAd.adView;
            if (maxAdView != null) {
                maxAdView.loadAd();
            }
            mrecAd = newMrecAd;
        }
        Executor mainExecutor = ContextCompat.getMainExecutor(activity);
        // The task is queued on the main thread instead of running inline, so adsLoaded is set
        // before it runs when loadAds is called on the main thread.
        mainExecutor.execute(new AdLoadTask());
        adsLoaded = true;
    }

    /**
     * Refreshes remote flags according to extraFeature; with reloadAds true it also creates and
     * loads a missing second video or interstitial wrapper. Any other extraFeature value,
     * including null, only logs.
     */
    public static void updateConfig(Activity activity, boolean reloadAds) {
        Boolean bool;
        SdkCore.logInfo("updateConfigInternal");
        if (Intrinsics.areEqual(extraFeature, "doubleLoadAd")) {
            Boolean bool2 = AdHelper.getRemoteFlag("isDoubleLoadAd");
            doubleLoadAd = bool2 != null ? bool2.booleanValue() : false;
            Boolean bool3 = AdHelper.getRemoteFlag("isHighValueInterstitialReplaceVideo");
            // Unlike doubleLoadAd, a missing replace flag counts as true.
            highValueInterstitialReplaceVideo = bool3 != null ? bool3.booleanValue() : true;
            Boolean bool4 = AdHelper.getRemoteFlag("isInterstitialReplaceNotFillVideo");
            interstitialReplaceNotFillVideo = bool4 != null ? bool4.booleanValue() : true;
            SdkCore.logInfo("updateConfig isDoubleLoadAd:" + doubleLoadAd + " isHighValueInterstitialReplaceVideo:" + highValueInterstitialReplaceVideo + " isInterstitialReplaceNotFillVideo" + interstitialReplaceNotFillVideo);
            // A second wrapper is derived from the existing first one with the second id and
            // loaded at once; nothing is derived when the first wrapper is null or when the slot
            // is already filled.
            if (reloadAds && doubleLoadAd) {
                String videoId2 = SdkCore.getStoredValue("sdkX_videoId2");
                if (videoAd2 == null) {
                    if (SdkCore.isValid(videoId2)) {
                        AdWrapper video = videoAd;
                        if (video != null) {
                            AdWrapper derivedVideo = AdWrapper.deriveFromVideo(video, videoId2, null, 2);
                            derivedVideo.load();
                            videoAd2 = derivedVideo;
                        }
                    }
                }
                String interstitialId2 = SdkCore.getStoredValue("sdkX_interstitialId2");
                if (interstitialAd2 == null) {
                    if (SdkCore.isValid(interstitialId2)) {
                        AdWrapper interstitial = interstitialAd;
                        if (interstitial != null) {
                            AdWrapper derivedInterstitial = AdWrapper.deriveFromInterstitial(interstitial, interstitialId2, null, 2);
                            derivedInterstitial.load();
                            interstitialAd2 = derivedInterstitial;
                        }
                    }
                }
            }
            return;
        }

        // This branch updates only the two replace flags and leaves doubleLoadAd untouched.
        if (Intrinsics.areEqual(extraFeature, "interstitialReplace")) {
            Boolean bool5 = AdHelper.getRemoteFlag("isHighValueInterstitialReplaceVideo");
            highValueInterstitialReplaceVideo = bool5 != null ? bool5.booleanValue() : true;
            bool = AdHelper.getRemoteFlag("isInterstitialReplaceNotFillVideo");
            interstitialReplaceNotFillVideo = bool != null ? bool.booleanValue() : true;
            SdkCore.logInfo("updateConfig isHighValueInterstitialReplaceVideo:" + highValueInterstitialReplaceVideo + " isInterstitialReplaceNotFillVideo" + interstitialReplaceNotFillVideo);
            return;
        }

        if (Intrinsics.areEqual(extraFeature, "ecpmLayers")) {
            // One holder is reused for both online parameters; each collector call receives the
            // same two lists, with 0 for the video JSON and 1 for the interstitial JSON.
            JsonHolder jsonHolder = new JsonHolder();
            Analytics2 analytics2 = Analytics2.INSTANCE;
            jsonHolder.json = Analytics2.INSTANCE.getOnlineParam("videoEcpmLayers");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            if (!TextUtils.isEmpty((CharSequence) jsonHolder.json)) {
                SdkCore.safeRun(new EcpmLayerCollector(jsonHolder, arrayList, arrayList2, 0));
            }
            jsonHolder.json = Analytics2.INSTANCE.getOnlineParam("interstitialEcpmLayers");
            if (!TextUtils.isEmpty((CharSequence) jsonHolder.json)) {
                SdkCore.safeRun(new EcpmLayerCollector(jsonHolder, arrayList, arrayList2, 1));
            }
            AppLovinSdkSettings settings = AppLovinSdk.getInstance(activity).getSettings();
            if (!arrayList.isEmpty()) {
                // The limit of -1 joins every element with no truncation; a list holding "a" and
                // "b" becomes "a,b".
                settings.setExtraParameter("disable_b2b_ad_unit_ids", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
            }
            if (!arrayList2.isEmpty()) {
                // Same join, but each element is first mapped through AdFormatLabel.
                settings.setExtraParameter("disable_auto_retry_ad_formats", CollectionsKt.joinToString(arrayList2, ",", "", "", -1, "...", new AdFormatLabel()));
            }
            // On reload, a second wrapper is derived from the first one using the id list instead
            // of a second id, and only when that list is non-empty.
            if (reloadAds) {
                if (videoAd2 == null) {
                    if (!videoIds.isEmpty()) {
                        AdWrapper video = videoAd;
                        if (video != null) {
                            AdWrapper derivedVideo = AdWrapper.deriveFromVideo(video, null, videoIds, 1);
                            derivedVideo.load();
                            videoAd2 = derivedVideo;
                        }
                    }
                }
                if (interstitialAd2 == null) {
                    if (!interstitialIds.isEmpty()) {
                        AdWrapper interstitial = interstitialAd;
                        if (interstitial != null) {
                            AdWrapper derivedInterstitial = AdWrapper.deriveFromInterstitial(interstitial, null, interstitialIds, 1);
                            derivedInterstitial.load();
                            interstitialAd2 = derivedInterstitial;
                        }
                    }
                }
            }
        }
    }


    /**
     * Detaches the app-open controller and the hot interstitial from the process lifecycle and
     * clears both fields; admobSplashAd is left unchanged.
     */
    public static void removeLifecycleObservers() {
        AppOpenAdController splashController = splashAd;
        if (splashController != null) {
            ProcessLifecycleOwner.Companion.get().getLifecycle().removeObserver(splashController);
        }
        splashAd = null;
        HotInterstitialAd hotInterstitial = hotInterstitialAd;
        if (hotInterstitial != null) {
            ProcessLifecycleOwner.Companion.get().getLifecycle().removeObserver(hotInterstitial);
        }
        hotInterstitialAd = null;
    }

    /**
     * A null type disables every AdType value; disabling SPLASH, alone or within null, also
     * detaches the lifecycle observers so no app-open ad can appear afterwards.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void disableAd(AdType adType) {
        if (adType == null) {
            Set<AdType> set = disabledAdTypes;
            for (AdType adType2 : AdType.values()) {
                set.add(adType2);
            }
            removeLifecycleObservers();
            return;
        }
        disabledAdTypes.add(adType);
        if (adType == AdType.SPLASH) {
            removeLifecycleObservers();
        }
    }

    @Override // com.ixtafen.sdkx.AdsComponent
    public final int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Reports readiness for the type; for VIDEO it also records whether an interstitial would be
     * shown instead, which showAd then follows.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final boolean hasAd(AdType adType) {
        if (adsLoaded && !disabledAdTypes.contains(adType)) {
            switch (adType) {
                case VIDEO: {
                    boolean ready = false;
                    // Reset on each query, so these flags describe only the latest VIDEO check.
                    replacedInterstitialFlag = false;
                    replacedVideoFlag = false;
                    fakeInterstitialPending = false;
                    AdWrapper firstVideo = videoAd;
                    // Readiness comes from the first non-null wrapper, videoAd before videoAd2,
                    // not from the higher-priority one.
                    if (firstVideo == null && (firstVideo = videoAd2) == null) {
                        ready = false;
                    } else {
                        ready = ((MaxRewardedAd) firstVideo.ad).isReady();
                    }
                    // an unfilled video may be replaced by a ready interstitial
                    if (interstitialReplaceNotFillVideo && !ready) {
                        AdWrapper interstitial = interstitialAd;
                        AdWrapper interstitial2 = interstitialAd2;
                        // With one wrapper non-null, that wrapper is taken; with both, the one
                        // whose comparePriority is above zero wins, and a tie goes to
                        // interstitialAd2; with neither, the result is null.
                        AdWrapper bestInterstitial = (interstitial == null || interstitial2 != null) ? (interstitial != null || interstitial2 == null) ? interstitial == null ? null : interstitial.comparePriority(interstitial2) > 0 ? interstitial : interstitial2 : interstitial2 : interstitial;
                        ready = bestInterstitial == null ? false : ((MaxInterstitialAd) bestInterstitial.ad).isReady();
                        if (ready) {
                            replacedVideoFlag = true;
                            return true;
                        }
                    }
                    if (!highValueInterstitialReplaceVideo) {
                        return ready;
                    }
                    AdWrapper video = videoAd;
                    AdWrapper video2 = videoAd2;
                    AdWrapper bestVideo = (video == null || video2 != null) ? (video != null || video2 == null) ? video == null ? null : video.comparePriority(video2) > 0 ? video : video2 : video2 : video;
                    // This path needs at least one video wrapper; with both null it throws
                    // NullPointerException.
                    Objects.requireNonNull(bestVideo);
                    AdWrapper interstitial = interstitialAd;
                    AdWrapper interstitial2 = interstitialAd2;
                    AdWrapper highValueInterstitial = (interstitial == null || interstitial2 != null) ? (interstitial != null || interstitial2 == null) ? interstitial == null ? null : interstitial.comparePriority(interstitial2) > 0 ? interstitial : interstitial2 : interstitial2 : interstitial;
                    if (fakeRatio > 0.0f) {
                        // A fresh draw on each query; with fakeRatio 0.3, roughly three queries in
                        // ten set the flag.
                        fakeInterstitialPending = Math.random() < ((double) fakeRatio);
                    }
                    // Replacement needs a ready interstitial that either has strictly higher
                    // priority than the best video or is chosen by the random draw; it then
                    // answers true even when no video is ready.
                    if (highValueInterstitial == null || !((MaxInterstitialAd) highValueInterstitial.ad).isReady() || (!(highValueInterstitial.comparePriority(bestVideo) > 0) && !fakeInterstitialPending)) {
                        return ready;
                    }
                    replacedInterstitialFlag = true;
                    return true;
                }
                case INTERSTITIAL: {
                    AdWrapper interstitial = interstitialAd;
                    if (interstitial != null) {
                        // Reports only interstitialAd once it exists, even when interstitialAd2 is
                        // ready.
                        return ((MaxInterstitialAd) interstitial.ad).isReady();
                    }
                    AdWrapper interstitial2 = interstitialAd2;
                    if (interstitial2 != null) {
                        return ((MaxInterstitialAd) interstitial2.ad).isReady();
                    }
                    return false;
                }
                case BANNER: {
                    ApplovinMaxBannerAd banner = bannerAd;
                    // Reports the banner's shown flag rather than load readiness.
                    return banner != null ? banner.shown : false;
                }
                case SPLASH: {
                    AppOpenAdController splash = splashAd;
                    if (splash != null) {
                        // The app-open controller is checked first, and the AdMob splash is
                        // consulted only when it is null.
                        return splash.maxAppOpenAd.isReady();
                    }
                    AdmobSplashAd adm = admobSplashAd;
                    return adm != null ? adm.isReady() : false;
                }
                case NATIVE: {
                    NativeAd2 nativeData = nativeAd;
                    if (nativeData != null) {
                        // The native ad is checked first, and the MREC view only when no native ad
                        // exists.
                        return nativeData.isReady();
                    }
                    MrecAdView mrecView = mrecAd;
                    return mrecView != null ? mrecView.isReady() : false;
                }
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Clears bannerRequested even before loading ends, which cancels a banner that was requested
     * earlier.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void hideBanner() {
        if (adsLoaded) {
            ApplovinMaxBannerAd banner = bannerAd;
            if (banner != null) {
                banner.destroyView(false);
            }
        }
        bannerRequested = false;
    }

    @Override // com.ixtafen.sdkx.AdsComponent
    public final void hideNative() {
        // The MREC view is hidden on its activity's UI thread.
        if (mrecVisible) {
            MrecAdView mrecView = mrecAd;
            if (mrecView != null) {
                mrecView.activity.runOnUiThread(new AdViewTask(mrecView, 0));
                return;
            }
            return;
        }
        NativeAd2 nativeData = nativeAd;
        if (nativeData != null) {
            MaxAd ad = nativeData.loadedAd;
            if (ad != null) {
                WrapAdListener listener = nativeData.callback;
                // The close event is reported to the wrapper's own listener chain only when an ad
                // had been loaded.
                listener.onAdClosed(AdHelper.toAd(ad, 0.0d));
            }
            nativeData.activity.runOnUiThread(new NativeCloseTask(nativeData, 0));
            // The next native ad is requested right away on the calling thread, while the close
            // task still waits on the UI thread.
            nativeData.load();
        }
    }

    @Override // com.ixtafen.sdkx.AdsComponent
    public final void setAdListener(AdListener adListener) {
        // Replaces the previous delegate; the chain built by loadAds keeps pointing at the same
        // holder.
        listenerHolder.delegate = adListener;
    }

    /**
     * A disabled type fails at once. Before adsLoaded, only a banner request is remembered and the
     * callback is not invoked for any type. After loading, a missing wrapper reports FAIL.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void showAd(AdType adType, Function1 function1) {
        if (disabledAdTypes.contains(adType)) {
            if (function1 != null) {
                function1.invoke(AdResult.FAIL);
                return;
            }
            return;
        }
        if (adsLoaded) {
            AdInstance adInstance = null;
            switch (adType) {
                case VIDEO: {
                    String feature = extraFeature;
                    if (feature != null && feature.length() != 0) {
                        SdkCore.logInfo("showVideo showFakeHighValueInterstitial:" + fakeInterstitialPending + " isHighValueInterstitialReplaceVideo:" + highValueInterstitialReplaceVideo + " isInterstitialReplaceNotFillVideo:" + interstitialReplaceNotFillVideo);
                    }
                    // The pending draw from hasAd is used once and cleared whether or not an
                    // interstitial turns out to be ready; when none is ready, the video path below
                    // runs.
                    if (fakeInterstitialPending) {
                        fakeInterstitialPending = false;
                        AdWrapper bestInterstitial = interstitialAd;
                        AdWrapper interstitial2 = interstitialAd2;
                        if (bestInterstitial == null || interstitial2 != null) {
                            if (bestInterstitial == null && interstitial2 != null) {
                                bestInterstitial = interstitial2;
                            } else if (bestInterstitial != null && interstitial2 != null) {
                                if (!(bestInterstitial.comparePriority(interstitial2) > 0)) {
                                    bestInterstitial = interstitial2;
                                }
                            }
                        }
                        adInstance = bestInterstitial;
                        if (adInstance != null && ((MaxInterstitialAd) bestInterstitial.ad).isReady()) {
                            // pendingShow is set only when an interstitial is shown for a VIDEO
                            // request.
                            bestInterstitial.pendingShow = true;
                        } else {
                            adInstance = null;
                        }
                    }
                    if (adInstance == null) {
                        AdWrapper firstVideo = videoAd;
                        AdWrapper secondVideo = videoAd2;
                        AdWrapper bestVideo = firstVideo;
                        if (firstVideo == null && secondVideo != null) {
                            bestVideo = secondVideo;
                        } else if (firstVideo != null && secondVideo != null) {
                            if (!(firstVideo.comparePriority(secondVideo) > 0)) {
                                bestVideo = secondVideo;
                            }
                        }
                        // Throws NullPointerException when neither video wrapper exists.
                        Objects.requireNonNull(bestVideo);
                        adInstance = bestVideo;
                        // A video, ready or not, can be replaced by a strictly higher-priority
                        // ready interstitial, as hasAd reports. An unready video can be replaced
                        // by any ready interstitial when interstitialReplaceNotFillVideo is on.
                        if (((MaxRewardedAd) bestVideo.ad).isReady() || !interstitialReplaceNotFillVideo) {
                            if (highValueInterstitialReplaceVideo) {

                                AdWrapper interstitial = interstitialAd;
                                AdWrapper interstitial2 = interstitialAd2;
                                AdWrapper bestInterstitial = (interstitial == null || interstitial2 != null) ? (interstitial != null || interstitial2 == null) ? interstitial == null ? null : interstitial.comparePriority(interstitial2) > 0 ? interstitial : interstitial2 : interstitial2 : interstitial;
                                // Needs strictly higher priority; an equal-priority interstitial
                                // leaves the video selected even when the video is not ready.
                                if (bestInterstitial != null && bestInterstitial.comparePriority(bestVideo) > 0 && ((MaxInterstitialAd) bestInterstitial.ad).isReady()) {
                                    bestInterstitial.pendingShow = true;
                                    adInstance = bestInterstitial;
                                }
                            }
                        } else if (interstitialReplaceNotFillVideo) {
                            AdWrapper interstitial = interstitialAd;
                            AdWrapper interstitial2 = interstitialAd2;
                            AdWrapper bestInterstitial = (interstitial == null || interstitial2 != null) ? (interstitial != null || interstitial2 == null) ? interstitial == null ? null : interstitial.comparePriority(interstitial2) > 0 ? interstitial : interstitial2 : interstitial2 : interstitial;
                            if (bestInterstitial != null && ((MaxInterstitialAd) bestInterstitial.ad).isReady()) {
                                bestInterstitial.pendingShow = true;
                                adInstance = bestInterstitial;
                            }
                        }
                    }
                    break;
                }
                // Unlike hasAd, which checks the first non-null wrapper, this picks by priority;
                // with equal priority interstitialAd2 is shown.
                case INTERSTITIAL: {
                    AdWrapper interstitial = interstitialAd;
                    AdWrapper interstitial2 = interstitialAd2;
                    adInstance = interstitial;
                    if (interstitial == null && interstitial2 != null) {
                        adInstance = interstitial2;
                    } else if (interstitial != null && interstitial2 != null) {
                        if (!(interstitial.comparePriority(interstitial2) > 0)) {
                            adInstance = interstitial2;
                        }
                    }
                    break;
                }
                case BANNER:
                    adInstance = bannerAd;
                    break;
                case SPLASH: {
                    // Falls back to the AdMob splash when no app-open controller exists.
                    AdInstance splash = splashAd;
                    if (splash == null) {
                        splash = admobSplashAd;
                    }
                    adInstance = splash;
                    break;
                }
                case NATIVE:
                    adInstance = nativeAd;
                    break;
                default:
                    break;
            }
            if (adInstance != null) {
                // Each wrapper reports its result through the callback.
                adInstance.show(function1);
                return;
            } else {
                if (function1 != null) {
                    function1.invoke(AdResult.FAIL);
                    return;
                }
                return;
            }
        }
        if (adType == AdType.BANNER) {
            bannerRequested = true;
        }
    }

    /**
     * The gravity is stored in every case, so a banner built later can use it; when ads are loaded
     * but no banner exists, the call does nothing else.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void showBanner(int i) {
        bannerPosition = i;
        if (adsLoaded) {
            ApplovinMaxBannerAd banner = bannerAd;
            if (banner != null) {
                banner.setGravity(i);
                return;
            }
            return;
        }
        bannerRequested = true;
    }

    @Override // com.ixtafen.sdkx.AdsComponent
    public final void showDebugger(Activity context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }

    /**
     * A ready native ad is shown on its activity's UI thread with the ad loaded at the time of the
     * call; an unready or missing one is ignored without any callback.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void showNative(NativeAdParams params) {
        // a layout id of 0 means the MREC view is used instead of a native layout
        mrecVisible = params.getLayoutId() == 0;
        SdkCore.logInfo("showNative mrec:" + mrecVisible);
        if (mrecVisible) {
            MrecAdView mrecView = mrecAd;
            if (mrecView != null) {
                mrecView.showAd(params);
                return;
            }
            return;
        }
        final NativeAd2 nativeData = nativeAd;
        if (nativeData == null || !nativeData.isReady()) {
            return;
        }
        final MaxAd ad = nativeData.loadedAd;
        nativeData.activity.runOnUiThread(new ShowNativeTask(nativeData, params, ad));
    }

    /**
     * Only sets SdkCore.sdkEnabled to true; nothing in this class reads or clears it.
     */
    @Override // com.ixtafen.sdkx.AdsComponent
    public final void skipSplashAdOnce() {
        SdkCore.sdkEnabled = true;
    }
}
