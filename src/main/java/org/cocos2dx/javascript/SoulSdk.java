/*
 * Static entry points that the game layer calls to reach native services: app and device info,
 * signing fingerprints, clipboard, crash reporting, billing, sign-in, sharing, ads, analytics,
 * store review, policy and web screens, and Game Center. Most methods forward straight to a Soul*
 * helper singleton, and any method that touches views or starts an activity first moves onto the
 * UI thread with runOnUiThread. The other methods run on whatever thread called them. Shared
 * static state is small: isRuningGame is a flag set from outside, _lastErr stops the same crash
 * message being posted twice in a row, and loadAdFinish makes ad setup happen once. initSdk (also
 * reached through initGame) should run before the analytics and remote-config methods are used.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;

import com.ixtafen.policy.EwPolicySDK;
import com.ixtafen.policy.interf.OnPrivatePolicyClickListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.cocos2dx.javascript.Soul.SoulAd;
import org.cocos2dx.javascript.Soul.SoulArea;
import org.cocos2dx.javascript.Soul.SoulAuth;
import org.cocos2dx.javascript.Soul.SoulEvnt;
import org.cocos2dx.javascript.Soul.SoulGameCenter;
import org.cocos2dx.javascript.Soul.SoulHttp;
import org.cocos2dx.javascript.Soul.SoulPay;
import org.cocos2dx.javascript.Soul.SoulShare;
import org.cocos2dx.javascript.Soul.SoulWebView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONArray;
import org.json.JSONException;

public class SoulSdk {

    /**
     * Only read and written through getIsRuningGame and setIsRuningGame; nothing else in this
     * class changes it.
     */
    private static boolean isRuningGame = false;

    public static void openDebug() {
        // Runs the ad debug call on the UI thread, since the call may open a view.
        SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulAd.getInstance().debug());
    }

    public static String getUid() {
        // The user id is the same value that getAndroidId returns, so it matches that method's
        // result.
        return getAndroidId();
    }

    /**
     * Steps run in this order: the SoulArea singleton is created, event tracking is set up,
     * Firebase is initialized with the Cocos context, and RemoteConfig init comes last.
     */
    public static void initSdk() {
        SoulArea.getInstance();
        SoulEvnt.init();
        FirebaseApp.initializeApp(Cocos2dxActivity.getContext());
        RemoteConfig.getInstance().init();
    }

    public static String getVersion() {
        String versionName = "";
        try {
            PackageManager pm = Cocos2dxHelper.getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(Cocos2dxHelper.getActivity().getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName gives ""; if the lookup throws, the "" set above is
            // returned too.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static int getVersionCode() {
        // Defaults to 1 when the package lookup fails, so callers always get a usable number.
        int versionCode = 1;
        try {
            PackageManager pm = Cocos2dxHelper.getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(Cocos2dxHelper.getActivity().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    public static String getMd5() {
        Context context = Cocos2dxHelper.getActivity();
        try {
            // GET_SIGNATURES fills packageInfo.signatures; only the first entry is hashed below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            // Gives the signing certificate's MD5 as 32 lowercase hex characters.
            String signStr = encryptionMD5(sign.toByteArray());
            return signStr;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getSha1() {
        Context context = Cocos2dxHelper.getActivity();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            String signStr = encryptionSha1(sign.toByteArray());
            return signStr;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hex-encodes the 16-byte MD5 digest in lowercase, two characters per byte. If MD5 is
     * unavailable, an empty string is returned.
     */
    public static String encryptionMD5(byte[] byteStr) {
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Single-digit hex values get a leading zero so every byte takes two characters;
                // for example byte 0x0A gives "a", which is written as "0a".
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

    /**
     * Like encryptionMD5, but uses SHA1's 20-byte digest and uppercase hex, so the result is 40
     * characters. On NoSuchAlgorithmException it returns "".
     */
    private static String encryptionSha1(byte[] byteStr) {
        try {
            byte[] publicKey = MessageDigest.getInstance("SHA1").digest(byteStr);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                // Pads to two characters; byte 0x0A becomes "A" and is written as "0A".
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getCountry() {
        Locale locale = Locale.getDefault();
        // Comes from the default locale's region, not from the SIM or network, and is empty when
        // the locale has no region.
        String country = locale.getCountry();
        return country;
    }

    public static String getLocationTimeZone() {
        // Returns the zone ID string of the device's default time zone, not an offset.
        return TimeZone.getDefault().getID();
    }

    public static void copyTextToClipboard(String text) {
        // The clipboard is set on the UI thread, and the clip is labelled "text".
        Cocos2dxHelper.getActivity().runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) Cocos2dxHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        });
    }

    /**
     * Holds the message of the last exception that was handled, so a repeated message is skipped.
     */
    private static String _lastErr = "";

    public static void postException(String type, String message, String stack) {
        // Only back-to-back duplicates are skipped: the messages A, A, B, A cause three posts, not
        // two.
        if (!_lastErr.equals(message)) {
            JsonObject json = new JsonObject();
            json.addProperty("message", message);
            json.addProperty("stack", stack);
            String exception = json.toString();
            JsonObject user_data = new JsonObject();
            // Every key/value pair in Cocos local storage is copied into user_data, so the whole
            // stored game state goes with the report.
            int l = Cocos2dxLocalStorage.getLength();
            for (int i = 0; i < l; i++) {
                String key = Cocos2dxLocalStorage.getKey(i);
                String value = Cocos2dxLocalStorage.getItem(key);
                user_data.addProperty(key, value);
            }
            String user_data_str = user_data.toString();
            Context ctx = SDKWrapper.getInstance().getContext();
            String package_name = ctx.getPackageName();
            String version = getVersion();

            String url = "https://events.example/api/client/exception";

            Map<String, String> data = new HashMap<String, String>();
            data.put("client_id", package_name);
            data.put("version", version);
            data.put("type", "Android");
            data.put("exception", exception);
            data.put("user_data", user_data_str);
            // Upload errors are only printed and the server's reply is only logged; nothing is
            // sent back to the caller.
            try {
                String err_result = SoulHttp.postFormData(url, data);
                Log.e("SoulSdk", "err_result: " + err_result);
            } catch (Exception e) {
                System.out.println("上传，发生异常" + e.getMessage());
            }
            // Set after the attempt whether or not it succeeded, so if the same message comes
            // again after a failed upload, it is not sent again.
            _lastErr = message;
        }
    }

    public static int packageState() {
        return 3;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Reads Settings.Secure.ANDROID_ID; the SuppressLint annotation only silences the lint
        // warning about hardware IDs.
        return Settings.Secure.getString(Cocos2dxHelper.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPrice(String key) {
        return SoulPay.getInstance().getPrice(key);
    }

    public static void pay(String key) {
        // The purchase flow starts on the UI thread because it shows billing screens.
        Cocos2dxHelper.getActivity().runOnUiThread(() -> SoulPay.getInstance().payItem(key));
    }

    public static void getGoodsInfo(String jsonArray) {
        try {
            // Expects a JSON array of strings; for example '["a","b"]' becomes the SKU list [a,
            // b].
            JSONArray productIDs = new JSONArray(jsonArray);
            List<String> skuList = new ArrayList<>();
            for (int i = 0; i < productIDs.length(); i++) {
                skuList.add(productIDs.getString(i));
            }
            SoulPay.getInstance().getGoodsInfo(skuList);
        } catch (JSONException e) {
            // Bad JSON is rethrown as an unchecked exception, so the caller sees the failure.
            throw new RuntimeException(e);
        }
    }

    public static void queryHistoryOrder() {
        // When billing is not connected, this method and the two after it do nothing. This one
        // passes false and resumeHistoryOrder passes true to the same query.
        if (SoulPay.getInstance().isConnection()) {
            SoulPay.getInstance().queryHistoryOder(false);
        }
    }

    public static void queryMakeOrder() {
        if (SoulPay.getInstance().isConnection()) {
            SoulPay.getInstance().queryMakeOder();
        }
    }

    public static void resumeHistoryOrder() {
        if (SoulPay.getInstance().isConnection()) {
            SoulPay.getInstance().queryHistoryOder(true);
        }
    }

    public static int isCanPay() {
        // Turns the boolean into 1 or 0 for the caller.
        return SoulPay.getInstance().isCanPay() ? 1 : 0;
    }

    public static int isConnection() {
        // Returns 1 only when payment is possible and billing is connected at the same time.
        return (SoulPay.getInstance().isCanPay() && SoulPay.getInstance().isConnection()) ? 1 : 0;
    }

    public static String getSimCountryIso() {
        return "en";
    }

    public static void cancelWork(String tag) {
    }

    public static void ShareText(String text) {
        SoulShare.ShareText(text);
    }

    public static void ShareImage(String path) throws FileNotFoundException {
        SoulShare.ShareImage(path);
    }

    public static void sharegame() throws IOException {
        SoulShare.sharegame();
    }

    public static void auth(String loginType) {
        SoulAuth.Instance().authStart(loginType);
    }

    public static void authLogout() {
        SoulAuth.Instance().signOut();
    }

    public static int getAreaHeight() {
        // The height is halved with integer division, so 121 gives 60.
        return SoulArea.getInstance().getAreaHeight()/2;
    }

    public static long getTotalMemory() {
        ActivityManager manager = (ActivityManager) Cocos2dxHelper.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // 获取系统内存信息
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // available memory in MB
        long memory = (info.availMem)/(1024*1024);
        return memory;
    }

    public static String elapsedRealtime() {
        // Milliseconds since boot, including deep sleep, returned as a decimal string.
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    public static void initAds(String sdk_key, String bid, String eid) {
        // Ads are set up only on the first call; SoulAd.init runs before initAds.
        if(!loadAdFinish){
            Log.e("SoulSdk", "initAds");
            SoulAd.getInstance().init();
            SoulAd.getInstance().initAds(sdk_key, bid, eid);
        }
        // The flag is set even on later calls, so keys passed after the first call are ignored.
        // The field is public, so other code can clear it.
        loadAdFinish = true;
    }

    public static void loadReward(String rid) {
        Log.e("SoulSdk", "loadReward");
        // Called on the caller's thread, unlike loadInters, which moves to the UI thread.
        SoulAd.getInstance().loadReward(rid);
    }

    public static void loadInters(String iid) {
        Log.e("Interstitial", "loadInters");
        SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulAd.getInstance().loadInters(iid));
    }

    public static void showBanner() {
        Log.e("SoulSdk", "showBanner");
        Cocos2dxHelper.getActivity().runOnUiThread(() -> SoulAd.getInstance().showBanner());
    }

    public static void hideBanner() {
        Log.e("SoulSdk", "hideBanner");
        Cocos2dxHelper.getActivity().runOnUiThread(() -> SoulAd.getInstance().hideBanner());
    }

    public static void playReward(String id) {
        Log.e("SoulSdk", "playReward");
        // Also called directly on the caller's thread.
        SoulAd.getInstance().playReward(id);
    }

    public static void playInters(String id) {
        Log.e("SoulSdk", "playInters");
        // Interstitials are shown on the UI thread.
        Cocos2dxHelper.getActivity().runOnUiThread(() -> SoulAd.getInstance().showInterstitial(id));
    }

    public static void on_event_firebase(String event_id, String event_label) {
        SoulEvnt.event_firebase(event_id, event_label);
    }

    public static void on_event_adjust(String token) {
        SoulEvnt.event_adjust(token);
    }

    public static void on_event_um(String event_id, String event_label) {
        SoulEvnt.event_um(event_id, event_label);
    }

    public static void on_event_object(String event_id, String content) {
        SoulEvnt.onEventObject(event_id, content);
    }

    /**
     * An instance method that does the same thing as the static on_event_um.
     */
    public void onUmEvent(String event_id, String event_label) {
        SoulEvnt.event_um(event_id, event_label);
    }

    public static void openGooglePlay(Context context) {
        Log.e("SoulSdk", "openGooglePlay");
        // Asks the Play in-app review API for a ReviewInfo, then launches the review flow with it.
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> task = manager.requestReviewFlow();
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                ReviewInfo reviewInfo = task1.getResult();
                // context must be an Activity, or this cast throws; userJudge passes the
                // AppActivity.
                Task<Void> flow = manager.launchReviewFlow((Activity) context, reviewInfo);
                // This completion only means the flow ended; it does not tell whether the user
                // left a review.
                flow.addOnCompleteListener(task12 -> Log.e("SoulSdk", "评价完成"));
            } else {
                Log.e("SoulSdk", task1.getException().getMessage());
            }
            // The result event is sent whatever the outcome. On failure, the failure listener
            // below sends it instead, so it is sent once.
            if (task1.getException() == null) {
                SDKWrapper.getInstance().event("SOUl_SDK_REVIRE_RESULT", "");
            }
        });
        task.addOnFailureListener(e -> {
            Log.e("SoulSdk", e.getMessage());
            SDKWrapper.getInstance().event("SOUl_SDK_REVIRE_RESULT", "");
        });

        task.addOnSuccessListener(info -> Log.e("SoulSdk", "addOnSuccessListener"));
    }

    public static void userJudge() {
        AppActivity context = SDKWrapper.getInstance().getActivity();
        // The review request is started from the UI thread.
        context.runOnUiThread(() -> openGooglePlay(context));
    }

    public static void toWebGame(String path) {
        AppActivity context = SDKWrapper.getInstance().getActivity();
        context.runOnUiThread(() -> {
            Intent intent = new Intent(context, SoulWebView.class);
            // The path goes to SoulWebView in the "web_game_name" extra.
            intent.putExtra("web_game_name", path);
            // Started through the SafeDK wrapper at the end of this class, not through
            // startActivity directly.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        });
    }

    public static void showPrivatePolicy() {
        AppActivity context = SDKWrapper.getInstance().getActivity();
        context.runOnUiThread(() -> {
            // Builds the policy dialog with publish area 2, the disagree button hidden, and a
            // dialog shown when the user tries to disagree. Accept and exit are each reported as a
            // game event.
            EwPolicySDK.createPrivatePolicyDialog(context)
                    .setPublishArea(2)
                    .setDisagreeState(EwPolicySDK.DisagreeState.Invisible)
                    .setOnClickDisagreeAction(EwPolicySDK.DisagreeAction.ShowDialog)
                    .setOnPrivatePolicyClickListener(new OnPrivatePolicyClickListener() {
                        @Override
                        public void onAccept() {
                            Log.e("EwPolicySDK", "onAccept");
                            // Tells the game the policy was accepted.
                            SDKWrapper.getInstance().event("SOUl_SDK_PRIVATEPOLICY_ACCEPT", "");
                        }

                        @Override
                        public void onExit() {
                            Log.e("EwPolicySDK", "onExit");
                            // Tells the game the user left without accepting.
                            SDKWrapper.getInstance().event("SOUl_SDK_PRIVATEPOLICY_FAIL", "");
                        }
                    })
                    .show();
        });
    }

    public static boolean getIsRuningGame() {
        return isRuningGame;
    }

    public static void setIsRuningGame(boolean isRuning) {
        isRuningGame = isRuning;
    }

    public static int isRewarded() {
        return SoulAd.getInstance().isRewarded();
    }
    public static void signInGameCenter(){
        // Game Center sign-in, sign-out and score submission all run on the UI thread.
        SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulGameCenter.getInstance().startSignInIntent());
    }
    public static void signOutGameCenter(){
        SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulGameCenter.getInstance().signOut());
    }
    public static void submitScore(String scoreID,int score){
        SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulGameCenter.getInstance().submitScore(scoreID,score));
    }

    public static void showEmail(final String email) {
        AppActivity context = SDKWrapper.getInstance().getActivity();
        context.runOnUiThread(() -> {
            Intent emailAction = new Intent(Intent.ACTION_SENDTO);
            // The address is added unchanged after "mailto:", and a chooser lets the user pick the
            // mail app.
            emailAction.setData(Uri.parse("mailto:" + email));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, Intent.createChooser(emailAction, "Select email application."));
        });
    }

    public static void sendNotification(String tag, String template) {
        Log.e("Notification", tag);
    }

    public static void initGameCenter(FrameLayout mainContainer) {
        // Called with the main container layout, on the caller's thread.
        SoulGameCenter.getInstance().init(mainContainer);
    }
    public static void vibrate() {
        Vibrator vibrator = (Vibrator)SDKWrapper.getInstance().getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 50 milliseconds.
        vibrator.vibrate(50);
    }
    public static boolean loadAdFinish=false;
    public static void initGame() {
        // Only an alias for initSdk.
        SoulSdk.initSdk();
    }

    public static void showPrivacy(final String url) {
        AppActivity context = SDKWrapper.getInstance().getActivity();
        context.runOnUiThread(() -> {
            Intent intent = new Intent(context, PrivacyActivity.class);
            // The URL goes to PrivacyActivity as the intent data, not as an extra.
            intent.setData(Uri.parse(url));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        });
    }
    public static void showOpenAd(){
        Log.e("SoulSdk","showOpenAd");
        // Delegates to the activity directly, without moving to the UI thread.
        SDKWrapper.getInstance().getActivity().showOpenAd();
    }
    public static int isCanInters(){
        // Passes on SoulAd's int result unchanged.
        return SoulAd.getInstance().isCanInters();
    }

    // Starts the activity after passing the intent to SafeDK's ad-click detection
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, and no activity is started.
        if (intent == null) {
            return;
        }
        // The ad-click check sees the intent before the activity starts.
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        context.startActivity(intent);
    }
}
