package unnamed;

import android.content.Context;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Properties;

/**
 * Probes the versions of the in-house libraries and ad/analytics SDKs linked into the app and
 * stores them in prefs "ixtafen-sdk_version" for the debug console (IxtafenConsole.init; once
 * SdkInitTask2 action 9).
 */
public final class SdkVersionTask implements Runnable {
    public final Context context;

    public SdkVersionTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Waits 3000 ms before probing. An interrupt only cuts the wait short; probing
        // still goes ahead.
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        HashMap<String, String> versions = SdkVersions.versionMap;

        // Each probe below yields a version string or null. Null values are still put into
        // the map, since HashMap accepts them.
        String sdkVersion = SdkVersions.readStaticField("com.ixtafen.ad.card.BuildConfig", "VERSION_NAME");

        String sdkVersion2 = SdkVersions.readStaticField("com.ixtafen.lib.sdk.BuildConfig", "VERSION_NAME");

        String sdkVersion3 = SdkVersions.readStaticField("com.ixtafen.lib.core.BuildConfig", "VERSION_NAME");

        String sdkVersion4 = SdkVersions.readStaticField("com.ixtafen.lib.event.BuildConfig", "VERSION_NAME");

        String sdkVersion5 = SdkVersions.readStaticField("com.ixtafen.lib.config.BuildConfig", "VERSION_NAME");

        String sdkVersion6 = SdkVersions.readStaticField("com.ixtafen.lib.ad.BuildConfig", "VERSION_NAME");

        String sdkVersion7 = SdkVersions.readStaticField("com.ixtafen.lib.log.BuildConfig", "VERSION_NAME");

        String sdkVersion8 = SdkVersions.readStaticField("com.ixtafen.lib.union.config.BuildConfig", "VERSION_NAME");

        String sdkVersion9 = SdkVersions.readStaticField("com.ixtafen.lib.console.BuildConfig", "VERSION_NAME");

        String sdkVersion10 = SdkVersions.readStaticField("com.ixtafen.lib.rate.BuildConfig", "VERSION_NAME");

        String sdkVersion11 = SdkVersions.readStaticField("com.ixtafen.lib.billing.BuildConfig", "VERSION_NAME");

        String sdkVersion12 = SdkVersions.readStaticField("com.ixtafen.lib.billing.google.BuildConfig", "VERSION_NAME");

        String sdkVersion13 = SdkVersions.readStaticField("com.ixtafen.lib.billing.huawei.BuildConfig", "VERSION_NAME");

        String sdkVersion14 = SdkVersions.readStaticField("com.applovin.sdk.AppLovinSdk", "VERSION");

        String sdkVersion15 = null;
        // Two-step lookup: a static getAdManager call, then getSDKVersion on the returned
        // instance. Any listed exception leaves the value null. A null from getSDKVersion
        // becomes the text "null" through String.valueOf.
        try {
            Class<?> tTAdSdk = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            Method getAdManager = tTAdSdk.getMethod("getAdManager");
            Object manager = getAdManager.invoke(null);
            if (manager != null) {
                Class<?> tTAdManager = manager.getClass();
                Method getSDKVersion = tTAdManager.getMethod("getSDKVersion");
                Object sdkVersionObj = getSDKVersion.invoke(manager);
                sdkVersion15 = String.valueOf(sdkVersionObj);
            }
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ignore) {
        }

        String sdkVersion16 = SdkVersions.callStaticMethod("com.chartboost.sdk.Chartboost", "getSDKVersion");

        String sdkVersion17 = SdkVersions.readStaticField("com.facebook.ads.BuildConfig", "VERSION_NAME");

        String sdkVersion18 = SdkVersions.callStaticMethod("com.fyber.inneractive.sdk.external.InneractiveAdManager", "getVersion");

        String sdkVersion19 = SdkVersions.callStaticMethod("com.google.android.gms.ads.MobileAds", "getVersionString");

        String sdkVersion20 = SdkVersions.callStaticMethod("com.google.android.gms.ads.MobileAds", "getVersionString");

        String sdkVersion21 = SdkVersions.callStaticMethod("com.inmobi.sdk.InMobiSdk", "getVersion");

        String sdkVersion22 = SdkVersions.callStaticMethod("com.ironsource.mediationsdk.utils.IronSourceUtils", "getSDKVersion");

        String sdkVersion23 = SdkVersions.readStaticField("com.mbridge.msdk.out.MBConfiguration", "SDK_VERSION");

        String sdkVersion24 = SdkVersions.callStaticMethod("com.smaato.sdk.core.SmaatoSdk", "getVersion");

        String sdkVersion25 = SdkVersions.callStaticMethod("com.tapjoy.Tapjoy", "getVersion");

        String sdkVersion26 = SdkVersions.callStaticMethod("com.unity3d.ads.UnityAds", "getVersion");

        String sdkVersion27 = SdkVersions.readStaticField("com.vungle.warren.BuildConfig", "VERSION_NAME");

        String sdkVersion28 = SdkVersions.callStaticMethod("com.adjust.sdk.Adjust", "getSdkVersion");

        String sdkVersion29 = SdkVersions.readStaticField("com.umeng.common.AnalyticsSdkVersion", "SDK_VERSION");

        String sdkVersion30 = null;
        // The version comes from the "version" key of a properties resource on the
        // classpath. A missing resource, a missing key or a read error leaves it null.
        Properties p = new Properties();
        try {
            InputStream is = SdkVersions.class.getResourceAsStream("/firebase-analytics.properties");
            if (is != null) {
                p.load(is);
                is.close();
                sdkVersion30 = p.getProperty("version");
            }
        } catch (IOException ignore) {
        }

        String sdkVersion31 = SdkVersions.callStaticMethod("com.umeng.cconfig.UMRemoteConfig", "getVersion");

        String sdkVersion32 = SdkVersions.readStaticField("com.google.firebase.remoteconfig.BuildConfig", "VERSION_NAME");

        String sdkVersion33 = null;
        try {
            // Reading the field makes sure YFDataAgent is initialized.
            int agentFlag = YFDataAgent.a;
            // The field is read reflectively with access checks turned off, so the read
            // works even if it is not public. A null field value leaves the version null.
            // A null from getVersion becomes "null".
            Field analyticsSDK = YFDataAgent.class.getDeclaredField("analyticsSDK");
            analyticsSDK.setAccessible(true);
            Object sdk = analyticsSDK.get(null);
            if (sdk != null) {
                Class cls = sdk.getClass();
                Method getVersion = cls.getMethod("getVersion");
                Object versionObj = getVersion.invoke(sdk);
                sdkVersion33 = String.valueOf(versionObj);
            }
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ignore) {
        }
        String sdkVersion34 = SdkVersions.readStaticField("com.anythink.sdk.china.BuildConfig", "SDK_VERSION_NAME");

        // Keys are fixed display names. Each put replaces any earlier value under the same
        // key.
        versions.put("IxtafenAdCard", sdkVersion);
        versions.put("IxtafenSdk", sdkVersion2);
        versions.put("IxtafenCore", sdkVersion3);
        versions.put("IxtafenEvent", sdkVersion4);
        versions.put("IxtafenConfig", sdkVersion5);
        versions.put("IxtafenAd", sdkVersion6);
        versions.put("IxtafenLog", sdkVersion7);
        versions.put("IxtafenUnionConfig", sdkVersion8);
        versions.put("IxtafenConsole", sdkVersion9);
        versions.put("IxtafenRate", sdkVersion10);
        versions.put("IxtafenBilling", sdkVersion11);
        versions.put("IxtafenBilling-Google", sdkVersion12);
        versions.put("IxtafenBilling-Huawei", sdkVersion13);

        versions.put("Applovin", sdkVersion14);
        versions.put("Bytedance", sdkVersion15);
        versions.put("Chartboost", sdkVersion16);
        versions.put("Facebook", sdkVersion17);
        versions.put("Fyber", sdkVersion18);
        versions.put("GoogleAdManager", sdkVersion19);
        versions.put("Google", sdkVersion20);
        versions.put("Inmobi", sdkVersion21);
        versions.put("Ironsource", sdkVersion22);
        versions.put("Mintegral", sdkVersion23);
        versions.put("Smooto", sdkVersion24);
        versions.put("Tapjoy", sdkVersion25);
        versions.put("UnityAds", sdkVersion26);
        versions.put("Vungle", sdkVersion27);
        versions.put("TopOn", sdkVersion34);

        versions.put("Adjust", sdkVersion28);
        versions.put("Umeng-Analytics", sdkVersion29);
        versions.put("Firebase-Analytics", sdkVersion30);
        versions.put("Umeng-Config", sdkVersion31);
        versions.put("Firebase-Config", sdkVersion32);
        versions.put("YF-Analytics", sdkVersion33);


        // The store is reopened on every run, but values are written only while it lacks
        // the "IxtafenSdk" key. Once that key is present, later runs skip writing even if
        // versions changed.
        SdkVersions.store = PreferenceCache.getInstance(this.context, "ixtafen-sdk_version");
        if (!SdkVersions.store.preferences.contains("IxtafenSdk")) {
            for (String key : versions.keySet()) {
                String value = versions.get(key);
                // The value is cached here first. Then the same store, key and value are
                // handed to a separate task.
                SdkVersions.store.cacheValue(value, key);
                Runnable task = new TaskRunnable3(12, SdkVersions.store, key, value);
                // Already on an SDK thread: run inline instead of queueing.
                if (Thread.currentThread().getName().startsWith("IxtafenSdk")) {
                    task.run();
                } else {
                    ExecutorHolder.get().execute(task);
                }
            }
        }
    }
}
