/*
 * Runnable that dispatches one of thirty deferred actions, chosen by an integer kind, against a
 * single untyped target. Most branches forward the target to a method of a UI, analytics, media or
 * ad SDK class. Several carry their own logic: flushing a changed key-value map from a disk cache
 * session to its metadata store, recording device RAM as a user property, scanning an activity's
 * view tree to bind clicks on text views that are not sensitive input, and ending an intent task
 * that has run too long. The target's runtime type must match its branch's cast, or run throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.text.input.TextInputServiceAndroid;

import com.ixtafen.sdkx.EventEndPoint;
import com.fineboost.sdk.dataacqu.listener.TimeCallBack;
import com.fineboost.sdk.dataacqu.utils.TimeGetUtils;
import com.fineboost.sdk.dataacqu.utils.TimeUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.W1;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import net.pubnative.lite.sdk.interstitial.viewModel.VastInterstitialViewModel;
import net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel;
import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null unless case 6 finds the key store marked; its value then decides whether a
        // write happens.
        Map map = null;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int[][] stateSets = TextInputLayout.D0;
                textInputLayout.e.requestLayout();
                return;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            case 2:
                TimeGetUtils.a((TimeCallBack) obj);
                return;
            case 3:
                TimeUtils.a((TimeUtils) obj);
                return;
            case 4:
                UnclosedAdDetector.b((UnclosedAdDetector) obj);
                return;
            case 5:
                UnityAdsImplementation.a((InternalLoadListener) obj);
                return;
            case 6:
                DiskCacheSession diskCacheSession = (DiskCacheSession) obj;
                ((AtomicReference) diskCacheSession.queuedWrite).set(null);
                synchronized (diskCacheSession) {
                    // The mark shows the store changed since the last flush. When it is set, a
                    // read-only copy is taken under the store's own lock, and the mark is reset
                    // while the same store reference is kept.
                    if (((AtomicMarkableReference) diskCacheSession.keys).isMarked()) {
                        KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) diskCacheSession.keys).getReference();
                        synchronized (store) {
                            map = Collections.unmodifiableMap(new HashMap(store.entries));
                        }
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) diskCacheSession.keys;
                        atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
                    }
                }
                // The write to the metadata store happens outside the session lock, and only when
                // a snapshot was taken above.
                if (map != null) {
                    SessionMetadata metadata = (SessionMetadata) diskCacheSession.metadata;
                    ((MetadataStore) metadata.store).writeKeys((String) metadata.sessionId, map, diskCacheSession.internal);
                    return;
                }
                return;
            case 7:
                AppCompatActivity appCompatActivity = (AppCompatActivity) obj;
                Object systemService = appCompatActivity.getSystemService("activity");
                ActivityManager activityManager = (ActivityManager) systemService;
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Rounds total memory down to a multiple of half a gigabyte. Bytes are converted
                // to MiB, divided by 512 and truncated, then multiplied by 0.5. For example, 3,900
                // MiB gives 7.6, truncated to 7, giving 3.5GB.
                Analytics2.INSTANCE.setUserProperty(EventEndPoint.YF, "ram", ((((int) (((memoryInfo.totalMem / 1024.0d) / 1024.0d) / 512.0d)) * 0.5d) + "GB"));
                SharedPreferences.Editor editor = SdkCore.getAdsPreferences(appCompatActivity).edit();
                // Records in the ads preferences that this tracking has run; apply saves the
                // change asynchronously.
                editor.putBoolean("hasTrackAutoEvents2", true);
                editor.apply();
                return;
            case 8:
                VastInterstitialViewModel.c((VastInterstitialViewModel) obj);
                return;
            case 9:
                VastRewardedViewModel.c((VastRewardedViewModel) obj);
                return;
            case 10:
                VideoAd.m((VideoAd) obj);
                return;
            case 11:
                ActivityViewScanner scanner = (ActivityViewScanner) obj;
                // The whole scan is skipped when the scanner class is in the ignored set.
                if (!ErrorReporter.ignoredClasses.contains(ActivityViewScanner.class)) {
                    try {
                        // The activity reference is read twice and either read may return null.
                        // The scan runs only when both the root view and the activity are present.
                        View rootView = DeviceInfo2.getRootView((Activity) scanner.activityReference.get());
                        Activity activity = (Activity) scanner.activityReference.get();
                        if (!(rootView == null || activity == null)) {
                            ArrayList views = ViewHierarchy.collectViews(rootView);
                            int size = views.size();
                            for (int index = 0; index < size; index++) {
                                View view = (View) views.get(index);
                                // Views identified as sensitive input are never bound.
                                if (!SensitiveInputHelper.isSensitiveInput(view)) {
                                    String text = ViewHierarchy.getText(view);
                                    // Only text of 1 to 300 characters qualifies. For example, an
                                    // empty label or a 301-character paragraph is skipped.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet trackedViews = TrackedViewRegistry.trackedViews;
                                        // Binds click handling to the view, passing the root view
                                        // and the activity's local class name.
                                        ViewClickBinder.attach(view, rootView, activity.getLocalClassName());
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable throwable) {
                        // Exceptions are dropped silently; other throwables, such as Errors, are
                        // reported against the scanner class.
                        ErrorReporter.report(ActivityViewScanner.class, throwable);
                    }
                }
                return;
            case 12:
                ViewTreeInspector.a((ViewTreeInspector) obj);
                return;
            case 13:
                W1.a((W1) obj);
                return;
            case 14:
                IntentTask intentTask = (IntentTask) obj;
                // Logs a warning that names the intent's action, then tries to complete the task
                // with a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completionSource.trySetResult(null);
                return;
            case 15:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) obj;
                DataLoader loader = (DataLoader) referenceCleaner.loader;
                // Wraps the cleaner in a listener of kind 20 and queues that listener on the
                // loader.
                DispatchingListener listener = new DispatchingListener(referenceCleaner, 20);
                ((DataLoaderImpl) loader).enqueue(listener);
                return;
            case 16:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) obj);
                return;
            case 17:
                ((com.applovin.impl.a) obj).b();
                return;
            // Commits the editor synchronously on the current thread, unlike apply.
            case 18:
                ((SharedPreferences.Editor) obj).commit();
                return;
            case 19:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) obj);
                return;
            case 20:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) obj);
                return;
            case 21:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) obj);
                return;
            case 22:
                ((com.adsurge.adn.k.b.a) obj).a();
                return;
            case 23:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) obj);
                return;
            case 24:
                ((com.adsurge.adn.h0.c) obj).a();
                return;
            case 25:
                ((com.adsurge.adn.o.c) obj).j();
                return;
            case 26:
                ((com.adsurge.adn.v.c) obj).k();
                return;
            case 27:
                ((com.adsurge.adn.l.c) obj).h();
                return;
            case 28:
                ((com.adsurge.adn.n.c.e) obj).c();
                return;
            default:
                ((com.adsurge.adn.n.c.g) null).a((com.adsurge.adn.n.b) obj);
                return;
        }
    }
}
