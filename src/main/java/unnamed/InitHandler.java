/*
 * One class serves as callback adapter for five interfaces. The constructor decides which callback
 * is usable, because target and context are cast differently in each method. The pairs are:
 * ConfigCacheClient with ConfigContainer for then(Object); an AppLovin ad with a MotionEvent for
 * apply; DefaultTrackSelector with Parameters for create; Context with Intent for then(Task);
 * ProxyFunction with Application for onSdkInitialized. Calling a method whose wiring does not
 * match throws ClassCastException.
 */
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
        // The success value is passed on as Void to ConfigCacheClient's static helper, together
        // with the stored flag and container.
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
        // The rebind runs only on Android O or later, and only when the task result is 402. It
        // calls MessagingServiceBinder.bind and continues on TaskExecutor(3) with
        // CompositeCallback(7); otherwise the original task is returned unchanged. Because of the
        // short-circuit, getResult is read only on O or later, and a null result there throws
        // NullPointerException on unboxing.
        return PlatformVersion.isAtLeastO() && (Integer)task2.getResult() == 402 ? MessagingServiceBinder.bind(context, intent, flag).continueWith(new TaskExecutor(3), new CompositeCallback(7)) : task2;
    }
    
    public InitHandler(boolean z, ProxyFunction proxyFunction, Application application) {
        this.flag = z;
        this.target = proxyFunction;
        this.context = application;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        ProxyFunction proxyFunction = (ProxyFunction)this.target;
        // Each call builds a new AppLovinInitListener, passing proxyFunction::invoke as its
        // callback.
        new AppLovinInitListener(flag, proxyFunction::invoke, (Application)this.context).onSdkInitialized(sdkConfiguration);
    }


    /**
     * Argument order is flag, target, context, which differs from the ConfigCacheClient
     * constructor.
     */
    public InitHandler(boolean flag, Object target, Object obj) {
        this.target = target;
        this.context = obj;
        this.flag = flag;
    }
}
