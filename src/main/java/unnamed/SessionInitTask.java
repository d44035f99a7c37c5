package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.datastore.DataStoreFile;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnAdidReadListener;
import com.fineboost.utils.DLog;
import com.fineboost.utils.http.HttpUtils;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.services.core.di.UnityAdsModule;
import com.yifants.sdk.purchase.GIAPConfig;

import java.io.File;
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

/**
 * Supplier whose job is chosen by kind, fixed at construction. Each kind runs one unrelated
 * initialisation step, and any kind above 7 falls to the default branch.
 */
public final class SessionInitTask implements ValueSupplier {

    public final int kind;
    public final Context context;

    public SessionInitTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Jobs that only cause side effects return Unit. The file and directory jobs return the
        // File itself.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 return a data store file from DataStoreFile and differ only in the
                // file name.
                return DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");

            case 1:
                return DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");

            // Kinds 2 and 3 are identical. They return the cache directory and create it first if
            // it is missing. The mkdirs result is ignored, so a directory that already exists is
            // fine.
            case 2: {
                Bitmap.Config defaultConfig = BitmapDefaults.config;
                File cacheDir = this.context.getCacheDir();
                // getCacheDir can return null. If Errors.fail returns normally, the caller gets
                // null instead of a File.
                if (cacheDir == null) {
                    Errors.fail("cacheDir == null");
                    return null;
                }
                cacheDir.mkdirs();
                return cacheDir;
            }

            case 3: {
                Bitmap.Config defaultConfig = BitmapDefaults.config;
                File cacheDir = this.context.getCacheDir();
                if (cacheDir == null) {
                    Errors.fail("cacheDir == null");
                    return null;
                }
                cacheDir.mkdirs();
                return cacheDir;
            }

            // Kind 4 sets up the purchase SDK. It fills the device and app fields in
            // CoroutineUtils, reads the optional ad and attribution ids, starts the verify timer,
            // and uploads the SDK version at most once per day.
            case 4: {
                OrderVerifyHelper verifyHelper = OrderVerifyHelper.instance;
                Context context = this.context;
                verifyHelper.context = context;
                CoroutineUtils.language = Locale.getDefault().getLanguage();
                CoroutineUtils.country = Locale.getDefault().getCountry();
                CoroutineUtils.osVersion = Build.VERSION.RELEASE;
                CoroutineUtils.deviceModel = Build.MODEL;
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
                        String message = e.getLocalizedMessage().toString();
                        if (Logger2.debugEnabled) {
                            Log.w("Reflection", message);
                        }
                        appsFlyerId = "";
                    }
                    CoroutineUtils.appsFlyerId = appsFlyerId;
                }

                // Only the first stored application context is kept; later calls never replace it.
                if (AppContextHolder.appContext == null) {
                    AppContextHolder.appContext = context.getApplicationContext();
                }
                CallbackHandler.defaultDispatcher = SdkDefaults.instance;
                verifyHelper.orderStore = SdkCallbacks.instance;

                if (GIAPConfig.isCheckGoogleId()) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        new IndexedLambda(14);
                        // On a background thread the ad id is read synchronously. On the main
                        // thread the read goes to AdIdTask, so CoroutineUtils.googleAdId may still
                        // be unset when this method returns.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            Log.i("PlayServicesHelper", "Reading GoogleAdId in background thread");
                            CoroutineUtils.googleAdId = AdIdListener.instance.getGoogleAdId(applicationContext);
                        } else {
                            new AdIdTask().execute(applicationContext);
                        }
                    } catch (Exception e) {
                        OrderVerifyHelper.log(e.getLocalizedMessage());
                    }
                }

                // Whether OnAdidReadListener exists decides which Adjust API is used. The listener
                // form delivers the adid later through a proxy handled by ProxyHandler(3). The
                // other form returns it directly.
                if (GIAPConfig.isCheckAdjustId() && AdjustIdProvider.isClassAvailable("com.adjust.sdk.Adjust")) {
                    if (AdjustIdProvider.isClassAvailable("com.adjust.sdk.OnAdidReadListener")) {
                        Logger2.log("Reflection", "v5 setAdjustAdID");
                        try {
                            Method method3 = Adjust.class.getMethod("getAdid", OnAdidReadListener.class);
                            method3.invoke(null, Proxy.newProxyInstance(OnAdidReadListener.class.getClassLoader(), new Class[]{OnAdidReadListener.class}, new ProxyHandler(3)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger2.log("Reflection", "v4 setAdjustAdID");
                        CoroutineUtils.adjustId = AdjustIdProvider.fetchAdjustId();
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
                    HashMap headers = StringUtils2.mapOf("x-fb-bid", bidCached, "x-fb-nid", uuid);
                    headers.put("x-fb-sn", sign);
                    headers.put("Content-Type", "application/json");

                    String url = "https://gameops.vendor.example/utils/sdk/version/upload";
                    DLog.d("[googleiap 版本上报] url=> " + url);
                    HttpUtils.post(url, null, null, false, headers, requestBytes, new AdIdListener(bidCached, 3));
                }
                return unit;
            }

            case 5:
                return UnityAdsModule.a(this.context);

            case 6:
                return UnityAdsModule.d(this.context);

            case 7: {
                // The policy grant is reported before UMConfigure.init. The push secret is passed
                // only when SdkCore.isValid accepts it; otherwise null is passed.
                UMConfigure.submitPolicyGrantResult(this.context, true);
                String pushSecret = SdkCore.getStoredValue("sdkX_umengPushSecret");
                String secret = null;
                if (SdkCore.isValid(pushSecret)) {
                    secret = pushSecret;
                }
                UMConfigure.init(this.context, SdkCore.getStoredValue("sdkX_umengId"), Analytics2.INSTANCE.getChannel(), 1, secret);
                return unit;
            }

            // Any kind outside 0 to 7 ends up here.
            default:
                return com.inmobi.media.q.a(this.context);
        }
    }
}
