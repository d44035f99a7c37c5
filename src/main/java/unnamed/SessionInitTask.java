/*
 * Builds one of several values for a Context, picked by kind: data store files, the cache
 * directory, an SDK setup result or an analytics init. invoke does the work again on every call,
 * so its effects repeat each time it runs. Kinds 2 and 3 behave the same.
 */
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

public final class SessionInitTask implements ValueSupplier {

    public final int kind;
    public final Context context;

    public SessionInitTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Any kind above 7, or a negative one, falls to the default branch.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 name two different files, so their stores keep separate data.
                return DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");

            case 1:
                return DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");

            case 2: {
                Bitmap.Config defaultConfig = BitmapDefaults.config;
                File cacheDir = this.context.getCacheDir();
                if (cacheDir == null) {
                    // If Errors.fail returns rather than throwing, the caller gets null.
                    Errors.fail("cacheDir == null");
                    return null;
                }
                // The directory is returned whether or not mkdirs created anything, since mkdirs
                // returns false for a directory that already exists.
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
            // Kind 4 starts the purchase SDK (PurchaseSdkInitTask).
            case 4:
                return new PurchaseSdkInitTask(this.context).invoke();

            case 5:
                // Kinds 5 and 6 call two different static methods on UnityAdsModule with the same
                // context.
                return UnityAdsModule.a(this.context);

            case 6:
                return UnityAdsModule.d(this.context);

            case 7: {
                // Consent is recorded first, then init reads the stored app id and the channel.
                UMConfigure.submitPolicyGrantResult(this.context, true);
                String pushSecret = SdkCore.getStoredValue("sdkX_umengPushSecret");
                String secret = null;
                // An invalid stored push secret is replaced by null rather than passed on.
                if (SdkCore.isValid(pushSecret)) {
                    secret = pushSecret;
                }
                UMConfigure.init(this.context, SdkCore.getStoredValue("sdkX_umengId"), Analytics2.INSTANCE.getChannel(), 1, secret);
                return unit;
            }

            default:
                return com.inmobi.media.q.a(this.context);
        }
    }
}
