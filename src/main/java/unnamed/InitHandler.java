package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

/**
 * Each callback method casts target and context to what its own constructor stored, so an instance
 * must only be used through the interface it was built for.
 */
public final class InitHandler implements SuccessContinuation, DefaultTrackSelector.TrackInfo.Factory, Continuation,
        AppLovinSdk.SdkInitializationListener, Function {
    public final Object context;

    public final boolean flag;
    public final Object target;

    public InitHandler(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer) {
        this.target = configCacheClient;
        this.flag = flag;
        this.context = configContainer;
    }

    @Override
    public Task then(Object obj) {
        return ConfigCacheClient.a((ConfigCacheClient)this.target, flag, (ConfigContainer)this.context, (Void)obj);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.I((com.applovin.impl.sdk.ad.b)this.target, (MotionEvent)this.context, flag, (com.applovin.impl.h5)obj);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] tracks) {
        return DefaultTrackSelector.f((DefaultTrackSelector)this.target, (DefaultTrackSelector.Parameters)this.context, flag, rendererIndex, trackGroup, tracks);
    }

    @Override
    public Object then(Task task2) {
        Context context = (Context)this.target;
        Intent intent = (Intent)this.context;
        // Only on Android O or later with a result of 402 is the intent rebound through
        // MessagingServiceBinder; otherwise the task passes through. The task must have succeeded
        // with a non-null Integer, or getResult or unboxing throws.
        return PlatformVersion.isAtLeastO() && (Integer)task2.getResult() == 402 ? MessagingServiceBinder.bind(context, intent, flag).continueWith(new TaskExecutor(3), new CompositeCallback(7)) : task2;
    }
    
    public InitHandler(boolean z, ProxyFunction proxyFunction, Application application) {
        this.flag = z;
        this.target = proxyFunction;
        this.context = application;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        int inGdprRegion;
        ProxyFunction proxyFunction = (ProxyFunction)this.target;
        Application context = (Application)this.context;
        // The flag makes the proxy function run before any consent handling.
        if (flag) {
            proxyFunction.invoke();
        }
        if (sdkConfiguration.getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
            inGdprRegion = 1;
        } else {
            inGdprRegion = 0;
        }
        boolean iFSdkEnabled = SdkCore.sdkEnabled;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String IABTCF_PurposeConsents = "IABTCF_PurposeConsents";
        // A missing consent string reads as empty and takes the fallback branch.
        String defaultSrings = sharedPreferences.getString(IABTCF_PurposeConsents, "");
        defaultSrings.getClass();
        boolean personalizationConsent;
        // At least seven characters are needed because index 6 is read.
        if (defaultSrings.length() > 0 && defaultSrings.length() > 6) {
            // TCF purposes 3 and 4 allow personalised ads, purposes 1 and 7 allow ad user data
            personalizationConsent = defaultSrings.charAt(2) == '1' && defaultSrings.charAt(3) == '1';
            boolean adUserDataConsent = defaultSrings.charAt(0) == '1' && defaultSrings.charAt(6) == '1';
            AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
            adjustThirdPartySharing.addGranularOption("google_dma", "eea", inGdprRegion != 0 ? "1" : "0");
            adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", personalizationConsent ? "1" : "0");
            adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", adUserDataConsent ? "1" : "0");
            Adjust.trackThirdPartySharing(adjustThirdPartySharing);
        }
        else {
            // Without a usable consent string, only non-GDPR users send a sharing record, with
            // both consents granted; GDPR users send nothing here.
            if (inGdprRegion == 0) {
                AdjustThirdPartySharing adjustThirdPartySharing2 = new AdjustThirdPartySharing(null);
                adjustThirdPartySharing2.addGranularOption("google_dma", "eea", "0");
                adjustThirdPartySharing2.addGranularOption("google_dma", "ad_personalization", "1");
                adjustThirdPartySharing2.addGranularOption("google_dma", "ad_user_data", "1");
                Adjust.trackThirdPartySharing(adjustThirdPartySharing2);
            }
            // Stored personalisation defaults to true whenever the consent string is too short.
            personalizationConsent = true;
        }
        SharedPreferences preferences = SdkCore.getPreferences(context);
        // Written only once; later consent changes never overwrite an existing value.
        if (!preferences.contains("sdkx_ad_personal")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.getClass();
            editor.putBoolean("sdkx_ad_personal", personalizationConsent);
            editor.apply();
        }
        // The flag is set before the pending callback runs. Clearing the callback afterwards keeps
        // it from running again on a later init.
        AppLovinInitState.initialized = true;
        VoidCallback pendingCallback = AppLovinInitState.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.invoke();
        }
        AppLovinInitState.pendingCallback = null;
        Intent intent = new Intent("APPLOVIN_INITIALIZED");
        // setPackage limits the broadcast to this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        SdkCore.logInfo("AppLovinSdk inited");
    }


    public InitHandler(boolean flag, Object target, Object obj) {
        this.target = target;
        this.context = obj;
        this.flag = flag;
    }
}
