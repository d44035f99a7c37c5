/*
 * Runs one of several one-off actions, picked by an integer code, and passes the single string
 * argument to the call for that code. Code 0 posts an app indexing session request and updates
 * AppIndexingManager's static state: enabled flag, session id, pending flag and indexer. Codes 1
 * to 9 forward the argument to SDKWrapper, AdsManager or SoulSdk calls. Any other code goes to a
 * default handler. Both fields are final, so one instance always performs the same call.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.cynevel.SoulSdk;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final String argument;

    public ActionRunnable2(String str, int i) {
        this.action = i;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Code 0 runs only while AppIndexingManager is absent from
                // ErrorReporter.ignoredClasses. Any Throwable inside is reported against that
                // class instead of escaping run().
                if (!ErrorReporter.ignoredClasses.contains(AppIndexingManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        com.facebook.internal.d identifiers = com.facebook.internal.a.a(com.facebook.r.a());
                        // The extinfo array always has five slots in a fixed order: model,
                        // identifier or "", the constant "0", the DeviceInfo2 flag as "1" or "0",
                        // and language_country.
                        JSONArray extInfoArray = new JSONArray();
                        String model = Build.MODEL;
                        // A null model becomes "" so that later slots keep their positions.
                        if (model == null) {
                            model = "";
                        }
                        extInfoArray.put(model);
                        // An empty string fills the slot when either the holder or its a() value
                        // is null.
                        if ((identifiers != null ? identifiers.a() : null) != null) {
                            extInfoArray.put(identifiers.a());
                        } else {
                            extInfoArray.put("");
                        }
                        extInfoArray.put("0");
                        extInfoArray.put(DeviceInfo2.isFlagged() ? "1" : "0");
                        Locale locale = null;
                        // Reading the locale from resources may throw; the exception is swallowed
                        // and the default locale is used instead.
                        try {
                            locale = com.facebook.r.a().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        // For example, an English United States locale gives "en_US". A locale
                        // with no country gives "en_".
                        extInfoArray.put(locale.getLanguage() + '_' + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        bundle.putString("device_session_id", AppIndexingManager.getDeviceSessionId());
                        bundle.putString("extinfo", extInfo);
                        String requestConstant = com.facebook.z.j;
                        // The path is the argument followed by "/app_indexing_session", so
                        // argument "123" yields "123/app_indexing_session".
                        String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{this.argument}, 1));
                        // The request is built with POST and the bundle. The b field of its c()
                        // result is taken as the response JSON, which may be null.
                        JSONObject response = new com.facebook.z(null, format, bundle, com.facebook.d0.POST, null).c().b;
                        AtomicBoolean atomicBoolean = AppIndexingManager.indexingEnabled;
                        boolean enabled = true;
                        // Indexing is enabled only when a response exists and its
                        // is_app_indexing_enabled flag is true. A missing key counts as false.
                        if (response == null || !response.optBoolean("is_app_indexing_enabled", false)) {
                            enabled = false;
                        }
                        atomicBoolean.set(enabled);
                        // When disabled, the session id is cleared. When enabled, the indexer is
                        // scheduled if one is set.
                        if (!AppIndexingManager.indexingEnabled.get()) {
                            AppIndexingManager.sessionId = null;
                        } else {
                            IndexingJobScheduler indexingJobScheduler = AppIndexingManager.indexer;
                            if (indexingJobScheduler != null) {
                                indexingJobScheduler.schedule();
                            }
                        }
                        // pendingSession is cleared only on this success path. A Throwable returns
                        // from the catch block and leaves the flag unchanged.
                        AppIndexingManager.pendingSession = false;
                    } catch (Throwable e) {
                        ErrorReporter.report(AppIndexingManager.class, e);
                        return;
                    }
                }
                return;
            case 1:
                SDKWrapper.a(this.argument);
                return;
            case 2:
                AdsManager adsManager = AdsManager.INSTANCE;
                Activity activity = SdkCore.getActivity();
                // The argument is split on underscores with a limit of 6, and
                // CollectionUtils.pickElement chooses the feature from the resulting parts.
                String feature = (String) CollectionUtils.pickElement(TextSplitter.split(this.argument, new String[]{"_"}, 0, 6));
                SdkCore.log("initWithFeature feature:".concat(feature));
                // The static feature fields are assigned before setup, prepare(false) and start
                // run, in that order, on the same activity.
                AdsManager.featureMode = true;
                AdsManager.feature = feature;
                AdsManager.setup(activity);
                AdsManager.prepare(activity, false);
                AdsManager.start(activity);
                return;
            case 3:
                SoulSdk.confirmPaymentDelivery(this.argument);
                return;
            case 4:
                SoulSdk.showLanguageChange(this.argument);
                return;
            case 5:
                SoulSdk.loadInterstitialAd(this.argument);
                return;
            case 6:
                SoulSdk.payItem2(this.argument);
                return;
            case 7:
                SoulSdk.playInterstitialAd(this.argument);
                return;
            case 8:
                SoulSdk.changeLocale(this.argument);
                return;
            case 9:
                SoulSdk.placeTextOnClipboard(this.argument);
                return;
            // Every code outside 0 to 9 lands here.
            default:
                com.mbridge.msdk.config.component.common.file.a.l(this.argument);
                return;
        }
    }
}
