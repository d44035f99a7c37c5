package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnAdidReadListener;
import com.fineboost.utils.DLog;
import com.fineboost.utils.http.HttpUtils;
import com.ixtafen.service.core.ServerSetting;
import com.yifants.sdk.purchase.GIAPConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * The YF purchase SDK's start (SessionInitTask's kind 4): it fills the device and app fields in
 * CoroutineUtils, reads the optional ad and attribution ids, starts the verify timer, and uploads
 * the SDK version at most once per day.
 */
public final class PurchaseSdkInitTask implements Function0<Unit> {
    public final Context context;

    public PurchaseSdkInitTask(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke() {
        PurchaseVerifier verifyHelper = PurchaseVerifier.instance;
        Context context = this.context;
        verifyHelper.context = context;
        CoroutineUtils.language = Locale.getDefault().getLanguage();
        CoroutineUtils.country = Locale.getDefault().getCountry();
        CoroutineUtils.osVersion = Build.VERSION.RELEASE;
        CoroutineUtils.model = Build.MODEL;
        CoroutineUtils.packageName = context.getPackageName();

        String versionName;
        // If the package info cannot be read, appVersion becomes "" instead of stopping
        // the setup.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        CoroutineUtils.appVersion = versionName;

        // The AppsFlyer library is reached by reflection, so this runs even when that
        // library is absent. Any failure, including a missing class, leaves the id as "".
        if (GIAPConfig.isCheckAppsFlyerId()) {
            String appsFlyerId = "";
            try {
                Class<?> cls = Class.forName("com.appsflyer.AppsFlyerLib");
                Method method = cls.getMethod("getInstance", null);
                Object appsFlyerLib = method == null ? null : method.invoke(null, null);
                Method method2 = appsFlyerLib.getClass().getMethod("getAppsFlyerUID", Context.class);
                Object uid = method2 == null ? null : method2.invoke(appsFlyerLib, context);
                appsFlyerId = (String) uid;
            } catch (Exception e) {
                String message = String.valueOf(e.getLocalizedMessage());
                if (Logger2.debugEnabled) {
                    Log.w("Reflection", message);
                }
                appsFlyerId = "";
            }
            CoroutineUtils.appsflyerId = appsFlyerId;
        }

        // Only the first stored application context is kept; later calls never replace it.
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = context.getApplicationContext();
        }
        CallbackHandler.defaultDispatcher = SdkDefaults.instance;
        verifyHelper.verifyHelper = SdkCallbacks.instance;

        if (GIAPConfig.isCheckGoogleId()) {
            try {
                Context applicationContext = context.getApplicationContext();
                new IndexedLambda(14);
                // On a background thread the ad id is read synchronously. On the main
                // thread the read goes to AdIdTask, so CoroutineUtils.gaid may still
                // be unset when this method returns.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Log.i("PlayServicesHelper", "Reading GoogleAdId in background thread");
                    CoroutineUtils.gaid = AdIdListener.instance.getGoogleAdId(applicationContext);
                } else {
                    new AdIdTask().execute(applicationContext);
                }
            } catch (Exception e) {
                PurchaseVerifier.log(e.getLocalizedMessage());
            }
        }

        // Whether OnAdidReadListener exists decides which Adjust API is used. The listener
        // form delivers the adid later through a proxy handled by ProxyHandler(3). The
        // other form returns it directly.
        if (GIAPConfig.isCheckAdjustId() && AdjustIdProvider.hasClass("com.adjust.sdk.Adjust")) {
            if (AdjustIdProvider.hasClass("com.adjust.sdk.OnAdidReadListener")) {
                Logger2.log("Reflection", "v5 setAdjustAdID");
                try {
                    Method method3 = Adjust.class.getMethod("getAdid", OnAdidReadListener.class);
                    method3.invoke(null, Proxy.newProxyInstance(OnAdidReadListener.class.getClassLoader(), new Class[]{OnAdidReadListener.class}, new ProxyHandler(3)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Logger2.log("Reflection", "v4 setAdjustAdID");
                CoroutineUtils.adjustId = AdjustIdProvider.getAdid();
            }
        }

        PurchaseVerifier purchaseVerifier = PurchaseVerifier.instance;
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = context.getApplicationContext();
        }
        CallbackHandler.defaultDispatcher = SdkDefaults.instance;
        purchaseVerifier.verifyHelper = SdkCallbacks.instance;
        purchaseVerifier.context = context;
        try {
            // A non-null timer means the check is already running, so repeated kind 4
            // calls never start a second one. The first check runs after 1 s, then every 5
            // s.
            if (purchaseVerifier.checkTimer != null) {
                PurchaseVerifier.log("当前定时对象不为空，不再重复启动任务");
            } else {
                PurchaseVerifier.log("当前定时对象为空，创建对象再启动定时任务");
                purchaseVerifier.checkTimer = new Timer();
                IndexingTask indexingTask = new IndexingTask(purchaseVerifier, 1);
                purchaseVerifier.checkTimer.schedule(indexingTask, 1000L, 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String version = GIAPConfig.getVersion();
        SdkModuleInfo sdkModuleInfo = new SdkModuleInfo();
        sdkModuleInfo.sdkVersion = version;
        ArrayList<SdkModuleInfo> arrayList = new ArrayList<>();
        arrayList.add(sdkModuleInfo);

        // The package name is used as the bid body field, the x-fb-bid header and the XOR
        // key.
        String bidCached = CoroutineUtils.packageName;
        SimpleDateFormat dateFormat = CompressionUtils.DATE_FORMAT;

        Context applicationContext2 = context.getApplicationContext();
        SharedPreferences sharedPreferences = null;
        if (applicationContext2 != null) {
            try {
                sharedPreferences = applicationContext2.getSharedPreferences("yf_upload_sharedpreference", 0);
            } catch (Exception e) {
                sharedPreferences = null;
            }
        }

        // The stored date limits the upload to once per DATE_FORMAT day. The date is
        // committed before the request is sent, so a failed upload is not retried the same
        // day.
        String string = sharedPreferences.getString("last_game_googleiap", null);
        String today = CompressionUtils.DATE_FORMAT.format(new Date());
        if (!today.equals(string)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("last_game_googleiap", today);
            editor.commit();

            PackageManager packageManager = context.getPackageManager();
            String appVersion = "";
            try {
                appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
            }

            JSONObject body = new JSONObject();
            try {
                body.put("platform", 1);
                body.put("app_version", appVersion);
                body.put("bid", bidCached);
                JSONArray moduleList = new JSONArray();
                for (SdkModuleInfo moduleInfo : arrayList) {
                    JSONObject moduleObject = new JSONObject();
                    moduleObject.put("module", 7);
                    moduleObject.put("sdk_version", moduleInfo.sdkVersion);
                    moduleList.put(moduleObject);
                }
                body.put("list", moduleList);
            } catch (JSONException e) {
                DLog.e(e);
            }

            String bodyText = body.toString();
            byte[] requestBytes0 = bodyText.getBytes();
            try {
                DLog.d("[googleiap 版本上报] requestContet => " + new String(requestBytes0, "utf-8"));
            } catch (Exception e) {
            }

            // Bodies over 1024 bytes are gzipped before sending. For example, a 1500-byte
            // body is compressed and a 300-byte body is sent as is.
            boolean enableGzip = false;
            if (requestBytes0 != null && requestBytes0.length > 1024) {
                enableGzip = true;
                if (DLog.isDebug()) {
                    DLog.d("[YiFans_GZIP] do gzip, length = " + requestBytes0.length + "; ");
                }
            }
            byte[] requestBytes = null;
            if (enableGzip) {
                try {
                    requestBytes = CompressionUtils.compressGzip(requestBytes0);
                } catch (IOException e) {
                    DLog.e(e);
                }
            } else {
                requestBytes = requestBytes0;
            }
            String uuid = UUID.randomUUID().toString();
            // The XOR is applied in place to the bytes that will be posted, so the
            // signature and the request body both cover the XORed bytes.
            CompressionUtils.xorWithKey(bidCached, requestBytes);
            byte[] uuidBytes = uuid.getBytes();
            // The signature input is the body bytes followed by the UUID bytes. For
            // example, a 200-byte body plus the 36-character UUID gives 236 bytes.
            byte[] signInput = new byte[requestBytes.length + uuidBytes.length];
            System.arraycopy(requestBytes, 0, signInput, 0, requestBytes.length);
            System.arraycopy(uuidBytes, 0, signInput, requestBytes.length, uuidBytes.length);

            String sign = "";
            // An empty body leaves sign as "".
            if (requestBytes.length != 0) {
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    byte[] digest = messageDigest.digest(signInput);
                    StringBuilder sb = new StringBuilder();
                    for (byte digestByte : digest) {
                        // Masking with 255 and padding to two digits gives a 32-character
                        // lowercase hex string. For example, byte 0x0A becomes "0a", not
                        // "a".
                        String hexString = Integer.toHexString(digestByte & 255);
                        if (hexString.length() == 1) {
                            hexString = "0" + hexString;
                        }
                        sb.append(hexString);
                    }
                    sign = sb.toString();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            if (DLog.isDebug()) {
                DLog.d("[GameOps 版本上报] bid:" + bidCached + " nid:" + uuid + " xor:" + requestBytes + " sign:" + sign + " 是否压缩:" + enableGzip);
            }

            // nid carries the same UUID that was appended to the signature input.
            HashMap headers = MapsKt.hashMapOf(new Pair("x-fb-bid", bidCached), new Pair("x-fb-nid", uuid));
            headers.put("x-fb-sn", sign);
            headers.put("Content-Type", "application/json");

            String url = ServerSetting.url("https://gameops.vendor.example/utils/sdk/version/upload");
            DLog.d("[googleiap 版本上报] url=> " + url);
            HttpUtils.post(url, null, null, false, headers, requestBytes, new AdIdListener(bidCached, 3));
        }
        return Unit.INSTANCE;
    }
}
