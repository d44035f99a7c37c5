/*
 * Gives the game layer one static entry point for platform features. Analytics calls go to
 * SoulEvnt, ads to SoulAd, purchases to SoulPay and sign-in and scores to SoulGameCenter, while
 * sharing, review, questionnaire, e-mail and web-game screens are opened from the activity. Many
 * methods post their work with runOnUiThread and return before it runs; the rest run on the
 * caller's thread. Getters report device, package, signature, locale and memory details, with
 * yes/no answers given as 1 or 0 ints. Static fields hold shared state: a once-only ad-init flag,
 * the referrer URL and its ready flag, consent and running flags, and the last reported error
 * message, which filters error reports before they are uploaded one at a time on a background
 * thread.
 */
package com.cynevel;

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
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.FrameLayout;

import com.bakerystory.soulbox.gp.BuildConfig;
import com.ixtafen.questionnaire.IxtafenQuestionnaire;
import com.ixtafen.sdkx.SdkxKt;
import com.ixtafen.service.core.ServerSetting;
import com.fineboost.sdk.dataacqu.utils.StringUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.JsonObject;
import com.safedk.android.utils.Logger;
import com.cynevel.Soul.ReferrerHandler;
import com.cynevel.Soul.SoulAd;
import com.cynevel.Soul.SoulArea;
import com.cynevel.Soul.SoulAuth;
import com.cynevel.Soul.SoulEvnt;
import com.cynevel.Soul.SoulGameCenter;
import com.cynevel.Soul.SoulHttp;
import com.cynevel.Soul.SoulPay;
import com.cynevel.Soul.SoulShare;
import com.cynevel.Soul.SoulWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.QuestionnaireCheckCallback;
import unnamed.QuestionnaireShowCallback;
import unnamed.ReferrerResultCallback;

public class SoulSdk {
	/**
	 * Message of the most recent exception accepted by postException, used to drop an identical
	 * follow-up report; read and written only under the class lock.
	 */
	private static String _lastErr = "";

	/**
	 * One named worker thread, so exception uploads run in the order they were posted and never on
	 * the caller's thread.
	 */
	private static final ExecutorService EXCEPTION_UPLOAD_EXECUTOR = Executors.newSingleThreadExecutor(r -> new Thread(r, "SoulExceptionUpload"));
	private static final String TAG = "SoulSdk";
	private static boolean isRuningGame = false;
    /**
     * Set by initAds after its first call; once true, later initAds calls skip SDK setup.
     */
    public static boolean loadAdFinish = false;
	/**
	 * Until markReferrerSetupFinished sets this, getShareUrl returns the "not share" marker
	 * instead of mReferrerUrl.
	 */
	private static boolean ReferrerSetupFinished = false;
	/**
	 * Filled by setReferrerUrl; it stays empty if that is never called, so getShareUrl can return
	 * "" after setup finishes.
	 */
	private static String mReferrerUrl = "";
	/**
	 * Public flag, read back by getIsAgreePrivatePolicy as 1 or 0.
	 */
	public static boolean isAgreePrivatePolicy = false;

	/**
	 * Returns true at once; the locale change is queued through the GL thread onto the UI thread
	 * and lands later, so resource lookups made straight after the call may still use the old
	 * locale.
	 */
	public static boolean ChangeLanguage(String language) {
		Cocos2dxHelper.runOnGLThread(() -> {
			Cocos2dxHelper.getActivity().runOnUiThread(() -> {
				// 解析语言标识
				String[] parts = language.split("[-_]");
				// Either "-" or "_" separates language and region: "pt-BR" and "pt_BR" both become
				// Locale("pt","BR") and "en" becomes Locale("en"). In "zh-Hans-CN" only the first
				// two parts are used, so Hans is taken as the country.
				Locale locale = (parts.length > 1)
						? new Locale(parts[0], parts[1])
						: new Locale(language);

				// 1. 更新系统默认语言
				Locale.setDefault(locale);

				// 2. 更新当前 Activity 的 Resources
				Resources resources = Cocos2dxHelper.getActivity().getResources();
				// Copies the live configuration so that only the locale differs when it is pushed
				// back into the activity's resources.
				Configuration config = new Configuration(resources.getConfiguration());
				config.setLocale(locale);
				resources.updateConfiguration(config, resources.getDisplayMetrics());
			});
		});
		return true;
	}

	@Deprecated
	public static void onUmEvent(String eventName, String params) {
		SoulEvnt.event_um(eventName, params);
	}

	public static void on_event_object(String eventName, String params) {
		SoulEvnt.onEventObject(eventName,params);
	}

	public static void on_event_um(String eventName, String params) {
		SoulEvnt.event_um(eventName, params);
	}

	public static void on_event_eas(String eventName, String params) {
		SoulEvnt.event_eas(eventName, params);
	}

	public static void on_tt_evnt(String eventName, int value) {
	}

	public static void on_event_firebase(String eventName, String params) {
		SoulEvnt.event_firebase(eventName, params);
	}

	public static void on_event_adjust(String eventName) {
		SoulEvnt.event_adjust(eventName);
	}

	public static void on_setUserProperty_eas_f(String name, float value) {
		SoulEvnt.YFSetUserProperty(name,value);
	}

	public static void on_setUserProperty_eas_s(String name, String value) {
		SoulEvnt.YFSetUserProperty(name,value);
	}

	public static void on_setUserProperty_eas_b(String name, boolean value) {
		SoulEvnt.YFSetUserProperty(name,value);
	}

	public static boolean on_tt_sdkx_event(String eventName) {
		return false;
	}

	/**
	 * resumeHistoryOrder and queryHistoryOrder run the same SoulPay history query, passing true
	 * and false respectively.
	 */
	public static void resumeHistoryOrder() {
		SoulPay.getInstance().queryHistoryOder(true);
	}

	public static void queryHistoryOrder() {
		SoulPay.getInstance().queryHistoryOder(false);
	}

	public static void openDebug() {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() ->{
			SoulAd.getInstance().debug();
		});
	}

	public static void markReferrerSetupFinished() {
		ReferrerSetupFinished = true;
	}

	public static String getShareUrl() {
		if (!ReferrerSetupFinished) {
			return "not share";
		}
		return mReferrerUrl;
	}

	public static void signInGameCenter() {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulGameCenter.getInstance().startSignInIntent());
	}

	public static void signOutGameCenter() {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() -> SoulGameCenter.getInstance().signOut());
	}

	public static void showPrivacy(String engLink) {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		activity.runOnUiThread(() -> {
			SdkxKt.getSdkX().showPrivatePolicy(activity);
		});
	}

	public static void submitScore(String id, int score) {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() ->{
			SoulGameCenter.getInstance().submitScore(id, score);
		});
	}

	public static void queryMakeOrder() {
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulPay.getInstance().queryMakeOder();
		});
	}

	public static void finishPaymentDelivery(String orderid) {
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulPay.getInstance().finishPaymentDelivery(orderid);
		});
	}

	public static void initGame() {
		initSdk();
	}

	public static void initAds(String appKey, String bannerAdRes, String interAdRes) {
		// Only the first call sets up SoulAd and passes the keys. Because the flag is set after
		// either branch, later calls with different keys are ignored.
		if (!loadAdFinish) {
			Log.e("SoulSdk", "initAds");
			SoulAd.getInstance().init();
			SoulAd.getInstance().initAds(appKey, bannerAdRes, interAdRes);
		}
		loadAdFinish = true;
	}

	/**
	 * Reads the secure Android ID through the activity's content resolver; getUid returns the same
	 * value.
	 */
	@SuppressLint("HardwareIds")
	public static String getAndroidId() {
		return Settings.Secure.getString(Cocos2dxHelper.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getVersion() {
		String version = "";
		try {
			// versionName may be null. Both null and "" return "", and a failed lookup also leaves
			// the empty default, so the result is never null.
			version = Cocos2dxHelper.getActivity().getPackageManager().getPackageInfo(
					Cocos2dxHelper.getActivity().getPackageName(), 0).versionName;
			if (version != null && version.length() > 0) {
				return version;
			}
			return "";
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return version;
	}

	public static int getVersionCode() {
		try {
			return Cocos2dxHelper.getActivity().getPackageManager().getPackageInfo(
				Cocos2dxHelper.getActivity().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		// Falls back to 1 if the package lookup throws.
		return 1;
	}

	public static String getBuildNum() {
		String buildNum = BuildConfig.BUILD_NUMBER;
		// A null or empty build number becomes "", so callers always get a non-null string.
		if (TextUtils.isEmpty(buildNum)) buildNum = "";
		return buildNum;
	}

	public static String getCountry() {
		Locale locale = Locale.getDefault();
		return locale.getCountry();
	}

	public static String getUid() {
		return getAndroidId();
	}

	public static void ShareImage(String path) throws FileNotFoundException {
		SoulShare.ShareImage(path);
	}

	public static String getPackage() {
		return Cocos2dxHelper.getActivity().getPackageName();
	}

	public static void loadInters(String posId ) {
		Log.e("Interstitial", "loadInters");
		SDKWrapper.getInstance().getActivity().runOnUiThread(() -> {
			SoulAd.getInstance().loadInters(posId);
		});
	}

	public static void loadReward(String posId ) {
		Log.e("SoulSdk", "loadReward");
		// Unlike loadInters and playInters, the reward calls reach SoulAd on the caller's thread
		// without posting to the UI thread.
		SoulAd.getInstance().loadReward(posId);
	}

	public static void playReward(String posId) {
		Log.e("SoulSdk", "playReward");
		SoulAd.getInstance().playReward(posId);
	}

	public static void playInters(String posId) {
		Log.e("SoulSdk", "playInters");
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulAd.getInstance().showInterstitial(posId);
		});
	}

	public static void auth(String recharge) {
		SoulAuth.Instance().authStart(recharge);
	}

	public static void authLogout() {
		SoulAuth.Instance().signOut();
	}

	public static int packageState() {
		return 3;
	}

	public static int isCanPay() {
		// Converts SoulPay's boolean to 1 or 0 for the caller.
		if(SoulPay.getInstance().isCanPay()){
			return 1 ;
		}else {
			return  0;
		}
	}

	public static int isCanInters() {
		return  SoulAd.getInstance().isCanInters();
	}

	public static int isConnection() {
		// Returns 1 only when billing is usable and SoulPay also reports a connection; if isCanPay
		// is false, isConnection is never called.
		if(SoulPay.getInstance().isCanPay() == true && SoulPay.getInstance().isConnection()){
			return 1 ;
		}else{
			return  0;
		}

	}

	/**
	 * data must be a JSON array of product ids, e.g. ["coins_100","gold_pack"]. Malformed JSON
	 * is thrown as a RuntimeException, and SoulPay is not asked.
	 */
	public static void getGoodsInfo(String data) {
		try {
			// "[]" gives an empty id list, which is still passed to SoulPay.
			final JSONArray jsonArray = new JSONArray(data);
			final ArrayList<String> goodsIds = new ArrayList<String>();
			for(int i=0; i<jsonArray.length(); i++){
				goodsIds.add(jsonArray.getString(i));
			}
			SoulPay.getInstance().getGoodsInfo(goodsIds);

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public static void pay(String productId) {
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulPay.getInstance().payItem(productId);
		});
	}

	/**
	 * Hashes the bytes with MD5 and writes each of the 16 digest bytes as two lowercase hex
	 * digits, 32 characters in all; 0x0A gives "a", padded to "0a". If MD5 is unavailable the
	 * trace is printed and "" is returned.
	 */
	public static String encryptionMD5(byte[] sign) {
		StringBuffer sb = new StringBuffer();
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(sign);
			byte[] byteArray = messageDigest.digest();
			for (int i = 0; i < byteArray.length; i++) {
				if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
					sb.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
				} else {
					sb.append(Integer.toHexString(0xFF & byteArray[i]));
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	private static String encryptionSha1(final byte[] sign) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA1");
			final byte[] b = md.digest(sign);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				// Each of the 20 SHA-1 bytes becomes two uppercase hex digits with no separators,
				// so 0x0F gives "F", padded to "0F", and the result has 40 characters. Locale.US
				// keeps the case change stable under any default locale.
				String res = Integer.toHexString(b[i] & 0xFF).toUpperCase(Locale.US);
				if (res.length() == 1) {
					sb.append("0");
				}
				sb.append(res);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getMd5() {
		String md5 = "";
		Context context = Cocos2dxHelper.getActivity();
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed. getSha1 hashes the same bytes, so the
			// two results differ only in algorithm and letter case, and a failed lookup returns
			// "".
			Signature sign = packageInfo.signatures[0];
			md5 = encryptionMD5(sign.toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return md5;
	}

	public static String getSha1() {
		String sha1 = "";
		Context context = Cocos2dxHelper.getActivity();
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature sign = packageInfo.signatures[0];
			sha1 = encryptionSha1(sign.toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sha1;
	}

	public static void showBanner() {
		Log.e("SoulSdk", "showBanner");
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulAd.getInstance().showBanner();
		});
	}

	public static void hideBanner() {
		Log.e("SoulSdk", "hideBanner");
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			SoulAd.getInstance().hideBanner();
		});
	}

	/**
	 * Any value other than 1 from SoulAd is reported as 0.
	 */
	public static int isRewarded() {
		if(SoulAd.getInstance().isRewarded() == 1){
			return 1;
		}else {
			return 0;
		}
	}

	public static void ShareText(String content) {
		SoulShare.ShareText(content);
	}

	/**
	 * Opens SoulWebView with the name in the "web_game_name" extra, started from the UI thread
	 * through safedkContextStartActivity.
	 */
	public static void toWebGame(String webGameName) {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		activity.runOnUiThread(() -> {
			Intent intent = new Intent(activity, SoulWebView.class);
			intent.putExtra("web_game_name", webGameName);
			safedkContextStartActivity(activity, intent);
		});
	}

	/**
	 * The context must be an Activity, because it is cast for launchReviewFlow once the review
	 * request succeeds.
	 */
	public static void openGooglePlay(Context context) {
		Log.e("SoulSdk", "openGooglePlay");
		ReviewManager manager = ReviewManagerFactory.create(context);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				ReviewInfo reviewInfo = task.getResult();
				manager.launchReviewFlow((Activity) context, reviewInfo)
						.addOnCompleteListener(flowTask -> Log.e("SoulSdk", "评价完成"));
			} else {
				Log.e("SoulSdk", task.getException().getMessage());
			}
			// Runs after either outcome of the request, so the game gets SOUl_SDK_REVIRE_RESULT
			// whether or not the flow was launched; it does not wait for the launched flow to
			// complete.
			SDKWrapper.getInstance().event("SOUl_SDK_REVIRE_RESULT", "");
		});
		// The complete listener has already sent the result event for a failure.
		request.addOnFailureListener(e -> Log.e("SoulSdk", e.getMessage()));
		request.addOnSuccessListener(reviewInfo -> Log.e("SoulSdk", "addOnSuccessListener"));
	}

	public static void userJudge() {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		activity.runOnUiThread(() -> {
			openGooglePlay(activity);
		});
	}

	public static void checkNetworkAvailable() {
		SoulAd.getInstance().checkNetworkAvailable();
	}

	public static void checkQuestionnaire() {
		Activity activity = Cocos2dxHelper.getActivity();
		activity.runOnUiThread(() -> {
			IxtafenQuestionnaire.checkQuestionnaire(activity, new QuestionnaireCheckCallback());
		});
	}

	public static void showQuestionnaire() {
		Activity activity = Cocos2dxHelper.getActivity();
		activity.runOnUiThread(() -> {
			IxtafenQuestionnaire.show(activity, new QuestionnaireShowCallback());
		});
	}

	public static String getPrice(String goodsId) {
		return SoulPay.getInstance().getPrice(goodsId);
	}

	public static void cancelWork(String workId) {

	}

	public static void showOpenAd() {
		Log.e("SoulSdk", "showOpenAd");
	}

	public static void sendNotification(String token, String locName) {
		Log.e("Notification", token);
	}

	public static boolean supportsApi(String action) {
		// ChangeLanguage is the only action name that returns true; any other name, including
		// null, returns false.
		if("ChangeLanguage".equals(action)) {
			return true;
		}
		return false;
	}

	public static int getAreaHeight() {
		// Integer division halves SoulArea's height and drops any remainder, so 121 gives 60.
		return SoulArea.getInstance().getAreaHeight() / 2;
	}

	public static long getTotalMemory() {
		ActivityManager activityManager = (ActivityManager) Cocos2dxHelper.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		return mi.availMem / (1024 * 1024);
	}

	public static String elapsedRealtime() {
		return String.valueOf(SystemClock.elapsedRealtime());
	}

	public static String getLocationTimeZone() {
		TimeZone timeZone = TimeZone.getDefault();
		String timeZoneId = timeZone.getID();
		return timeZoneId;
	}

	public static void postException(String location, String message, String stacktrace) {
		// The check and update of _lastErr share the class lock, so two threads posting the same
		// message at once cannot both pass. Only consecutive duplicates are dropped: messages A,
		// A, B, A upload A, B, A. TextUtils.equals treats two nulls as equal.
		synchronized (SoulSdk.class) {
			if (TextUtils.equals(_lastErr, message)) {
				return;
			}
			_lastErr = message;
		}
		// The upload is handed to the single worker, so the caller returns without waiting for the
		// network.
		EXCEPTION_UPLOAD_EXECUTOR.execute(() -> uploadException(location, message, stacktrace));
	}

	/**
	 * Builds the exception JSON (build number, location, message, stack) as one string field and
	 * posts it as multipart form data with the package name, version, platform type and saved game
	 * data. Any failure, including a network error, is only logged.
	 */
	private static void uploadException(String location, String message, String stacktrace) {
		try {
			JsonObject jsonObject = new JsonObject();
			String buildNum = BuildConfig.BUILD_NUMBER;
			if (StringUtil.isEmpty(buildNum)) buildNum = "";
			jsonObject.addProperty("build_number", buildNum);
			jsonObject.addProperty("location", location);
			jsonObject.addProperty("message", message);
			jsonObject.addProperty("stack", stacktrace);
			String exception = jsonObject.toString();
			// Either a File or a JSON String, depending on which saved data exists.
			Object userData = readExceptionUserData();
			Context context = SDKWrapper.getInstance().getContext();
			HashMap<String, Object> postData = new HashMap<>();
			postData.put("client_id", context.getPackageName());
			postData.put("version", getVersion());
			postData.put("type", "Android");
			postData.put("exception", exception);
			postData.put("user_data", userData);
			String errResult = SoulHttp.postMultipartFormData(ServerSetting.url("https://exceptions.example/api/client/exception"), postData);
			Log.e(TAG, "err_result: " + errResult);
		} catch (Exception e) {
			Log.e(TAG, "Exception upload failed", e);
		}
	}

	/**
	 * Prefers soul_game_data.json, then soul_game_data.plist, in the engine's writable folder, and
	 * skips a file that is missing, not a regular file or empty. If neither file qualifies, local
	 * storage is snapshotted instead.
	 */
	private static Object readExceptionUserData() {
		File folder = new File(Cocos2dxHelper.getWritablePath());
		File file = new File(folder, "soul_game_data.json");
		if (file.isFile() && file.length() > 0) return file;
		file = new File(folder, "soul_game_data.plist");
		if (file.isFile() && file.length() > 0) return file;
		return readLocalStorageUserData();
	}

	private static String readLocalStorageUserData() {
		JsonObject jsonObject = new JsonObject();
		// Walks local storage by index and writes each key with its item into one JSON object;
		// null keys are skipped, and an empty store yields "{}".
		int length = Cocos2dxLocalStorage.getLength();
		for (int i = 0; i < length; i++) {
			String key = Cocos2dxLocalStorage.getKey(i);
			if (key == null) continue;
			jsonObject.addProperty(key, Cocos2dxLocalStorage.getItem(key));
		}
		return jsonObject.toString();
	}

	public static void sharegame() throws IOException {
		SoulShare.sharegame();
	}

	public static void initNative() {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() -> {
			// Starts the install-referrer lookup on the UI thread, with its result delivered to a
			// ReferrerResultCallback.
			new ReferrerHandler().fetchInstallReferrer(new ReferrerResultCallback());
		});
	}

	public static void initGameCenter(FrameLayout mContainer) {
		SoulGameCenter.getInstance().init(mContainer);
    }

	/**
	 * Reached through initGame. The SoulArea instance is fetched with its result unused, before
	 * event and remote-config setup run in that order.
	 */
	public static void initSdk() {
		SoulArea.getInstance();
		SoulEvnt.init();
		RemoteConfig.getInstance().init();
	}

	public static void showUserAgreement() {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		activity.runOnUiThread(() -> {
			SdkxKt.getSdkX().showTerms(activity);
		});
	}

	public static void showEmail(String email) {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		activity.runOnUiThread(() -> {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			// The address is appended to "mailto:" as given, and the chooser lets the user pick a
			// mail app.
			intent.setData(Uri.parse("mailto:" + email));
			safedkContextStartActivity(activity, Intent.createChooser(intent, "Select email application."));
		});
	}

	public static void showFeedback() {
		SDKWrapper.getInstance().getActivity().runOnUiThread(() -> {
			SdkxKt.getSdkX().showFeedback();
		});
	}

	public static int getIsAgreePrivatePolicy() {
		// 1 when the consent flag is set, otherwise 0.
		return isAgreePrivatePolicy ? 1 : 0;
	}

	public static void showPrivatePolicy() {
		Log.e(TAG, "Sdkx 版本的隐私政策不能单独调");
	}

	public static String getSimCountryIso() {
		return "en";
	}

	public static void vibrate() {
		AppActivity activity = SDKWrapper.getInstance().getActivity();
		// Skips the call when there is no activity or it is finishing or destroyed. On the UI
		// thread a missing window or decor view is also skipped, and any error from the haptic
		// call is swallowed so a tap effect cannot crash the game.
		if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
			activity.runOnUiThread(() -> {
				try {
					View decorView;
					if (activity.getWindow() != null) {
						decorView = activity.getWindow().getDecorView();
					} else {
						decorView = null;
					}
					if (decorView != null) {
						decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
					}
				} catch (Throwable ignored) {
				}
			});
		}
	}

	public static void copyTextToClipboard(final String text) {
		// Runs on the UI thread; the clip is labelled "text" and replaces the current primary
		// clip.
		Cocos2dxHelper.getActivity().runOnUiThread(() -> {
			ClipboardManager clipboard = (ClipboardManager) Cocos2dxHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
		});
	}

   /**
    * Holds whatever setIsRuningGame last stored; nothing else in this class changes it.
    */
   public static boolean getIsRuningGame() {
    	return isRuningGame;
    }

	public static void setIsRuningGame(boolean isRuning) {
		isRuningGame = isRuning;
	}

	public static void setReferrerUrl(String referreUrl){
        mReferrerUrl = referreUrl;
	}

	// Starts an activity after logging the call for SafeDK; a null intent is ignored.
	public static void safedkContextStartActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

}
