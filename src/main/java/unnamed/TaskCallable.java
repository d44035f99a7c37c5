/*
 * A Callable that dispatches on kind to one of ten tasks, each casting target and argument to the
 * types its branch expects. Most branches forward to a static library helper. Kind 4 delivers a
 * Firebase Messaging intent: it queues the intent, resolves and caches the app's own messaging
 * service class, starts that service and returns a status code. The default branch runs a
 * CallableTask, stores its result on the target and releases the target's latch.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.javascript.HomePhotoBridge;

public final class TaskCallable implements Callable {

    /**
     * 0 to 8 select explicit branches; any other value runs the default branch.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * target and argument are untyped, so a pair that does not fit the chosen branch throws
     * ClassCastException from call.
     */
    public TaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.kind;
        switch (i) {
            case 0:
                return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) this.target, (List) this.argument);
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) this.target, (ConfigContainer) this.argument);
            case 2:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.target, (byte[]) this.argument);
            case 3:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.target, (Uri) this.argument);
            case 4: {
                Context context = (Context) this.target;
                Intent messageIntent = (Intent) this.argument;
                // The intent is queued on the shared starter's messagingEvents before the start
                // attempt and stays queued even if the start below fails.
                MessagingServiceStarter starter = MessagingServiceStarter.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) starter.messagingEvents).offer(messageIntent);
                // The action is pinned to this app's package, so only a service of this app can
                // match it.
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent.setPackage(context.getPackageName());
                String className = null;
                // Resolution and caching happen under the starter's lock, so concurrent calls
                // store a single class name; once it is cached, later calls skip the
                // PackageManager lookup.
                synchronized (starter) {
                    String cached = (String) starter.serviceClassName;
                    if (cached != null) {
                        className = cached;
                    } else {
                        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
                        if (info == null || info.serviceInfo == null) {
                            Log.e("FirebaseMessaging",
                                    "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            ServiceInfo serviceInfo = info.serviceInfo;
                            // A service from another package, or one with no name, is not cached,
                            // so the lookup repeats on the next call.
                            if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                                Log.e("FirebaseMessaging",
                                        "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                        + serviceInfo.packageName + "/" + serviceInfo.name);
                            } else {
                                // A leading dot means the name is relative to the package.
                                if (serviceInfo.name.startsWith(".")) {
                                    // For example, package com.example.app with service name
                                    // .MyService gives com.example.app.MyService.
                                    className = context.getPackageName() + serviceInfo.name;
                                } else {
                                    className = serviceInfo.name;
                                }
                                starter.serviceClassName = className;
                            }
                        }
                    }
                }
                // With no class name the intent stays limited to the package but is not tied to a
                // specific service.
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(className));
                    }
                    intent.setClassName(context.getPackageName(), className);
                }
                int result;
                try {
                    ComponentName componentName;
                    // With the wake lock permission the service is started through
                    // WakefulServiceStarter; otherwise it is started plainly and a log notes that
                    // delivery may be delayed.
                    if (starter.hasWakeLockPermission(context)) {
                        componentName = WakefulServiceStarter.startWakefulService(context, intent);
                    } else {
                        componentName = context.startService(intent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // Result codes: -1 when a service was started, 404 when none matched, 401 on a
                    // SecurityException and 402 when the platform refuses to start the service
                    // from the background.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        result = 404;
                    } else {
                        result = -1;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    result = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    result = 402;
                }
                return result;
            }
            case 5:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.target, (CustomSignals) this.argument);
            case 6:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
            case 7:
                return HomePhotoBridge.a((Activity) this.target, (Intent) this.argument);
            case 8:
                return VungleThreadPoolExecutor.Companion.a((Callable) this.target, (ValueSupplier) this.argument);
            default:
                // Default branch: stores the task's result in the target's b_3 field and counts
                // down the latch held in c_3 inside finally, so a waiting thread is released even
                // when the task throws; the exception then propagates from call and b_3 keeps its
                // earlier value.
                com.facebook.internal.d0 d0Var = (com.facebook.internal.d0) this.target;
                CallableTask task = (CallableTask) this.argument;
                CountDownLatch countDownLatch = (CountDownLatch) d0Var.c_3;
                try {
                    d0Var.b_3 = task.call();
                    return null;
                } finally {
                    // A null latch means nothing is waiting, so the count-down is skipped.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
        }
    }
}
