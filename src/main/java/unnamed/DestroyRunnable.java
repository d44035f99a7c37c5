/*
 * Runnable that performs one of thirty deferred actions, chosen by an integer kind set at
 * construction. It casts the single stored target to the type that action expects. Most branches
 * forward the target to a static or instance method of a UI, media or ad SDK class. A few carry
 * their own logic: pushing a map into shared localized properties and then resolving a resource
 * package, saving a topic operation queue to preferences, continuing a side sheet settle, and
 * showing an app-open ad. Each branch returns after its action, so one action runs per call, and a
 * target of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.material.ripple.RippleHostView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.service.core.FileDownloader;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Sn;
import com.ironsource.Qf;
import com.ironsource.Qf$b;
import com.ironsource.R9;
import com.ironsource.V8;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.mraid.MraidAdRendererContainer;
import com.cynevel.Soul.SoulAd;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.omsdk.OMInjector;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.views.PNWebView;

public final class DestroyRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 through 28 reaches the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match that branch's cast.
     */
    public final Object target;

    public DestroyRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Read only in case 20, as the result passed on when the package is found and usable.
        boolean available = true;
        Object obj = this.target;
        switch (kind) {
            case 0:
                RenlaRixInterstitialAd.c((RenlaRixInterstitialAd) obj);
                return;
            case 1:
                RenlaRixRewardedAd.g((RenlaRixRewardedAd) obj);
                return;
            case 2:
                MoreOfferContainerView.b((MoreOfferContainerView) obj);
                return;
            case 3:
                MraidAdRendererContainer.c((MraidAdRendererContainer) obj);
                return;
            case 4:
                OMInjector.a((OMInjector) obj);
                return;
            case 5:
                ((PNAPIContentInfoView) obj).closeLayout();
                return;
            case 6:
                PNHttpClient.a((PendingRequest) obj);
                return;
            case 7:
                ((PNWebView) obj).destroy();
                return;
            case 8:
                PlayerControlView.c((PlayerControlView) obj);
                return;
            case 9:
                ((PlayerView) obj).invalidate();
                return;
            case 10:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                return;
            case 11:
                Qf.f((Qf) obj);
                return;
            case 12:
                Qf.b((V8) obj);
                return;
            case 13:
                Qf$b.b((Qf$b) obj);
                return;
            case 14:
                // Builds a task for the activity and runs it synchronously on the current thread
                // rather than posting it.
                new QuestionnaireLoadFailedTask((QuestionnaireActivity) obj).run();
                return;
            case 15:
                R9.d((InitListener) obj);
                return;
            case 16:
                ((PendingAction) obj).execute();
                return;
            case 17:
                ((Invokable) obj).invoke();
                return;
            case 18:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 19:
                SdkProperties.e((InitializationListener) obj);
                return;
            case 20: {
                // Treats the target as a map from string keys to values. Each entry is copied into
                // the shared properties, and a null value removes its key instead of storing null.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    FileDownloader downloader = LocalizedResources.downloader;
                    // For each single put or remove, takes the class lock and then the map's own
                    // lock, in that order.
                    synchronized (LocalizedResources.class) {
                        HashMap properties = LocalizedResources.properties;
                        synchronized (properties) {
                            if (value == null) {
                                properties.remove(key);
                            } else {
                                properties.put(key, value);
                            }
                        }
                    }
                }
                // Runs after every entry has been applied, so the package lookup sees the updated
                // properties.
                Activity activity = SdkCore.getCurrentActivity();
                Locale locale = LocalizedResources.getLocale(activity);
                PackageLoadCallback callback = new PackageLoadCallback(activity);
                // When packages are ready, the lookup runs inline. The callback gets true only if
                // a package was found and is usable for the activity; for example, a missing
                // package yields false with null. Otherwise a background task performs the load
                // and reports to the same callback.
                if (LocalizedResources.ready) {
                    ResourcePackage resourcePackage = LocalizedResources.findPackage(activity, locale);
                    callback.onResult(resourcePackage == null || !resourcePackage.isUsable(activity) ? false : available, resourcePackage);
                } else {
                    BackgroundTasks.submit(new PackageLoadTask(activity, locale, callback, 0));
                }
                return;
            }
            case 21: {
                // Saves the queued operations as one string with a comma after each item. For
                // example, a queue holding a and b is stored as a,b, with the trailing comma, and
                // an empty queue is stored as an empty string.
                TopicOperationQueue queue = (TopicOperationQueue) obj;
                // The deque stays locked while it is iterated so other threads cannot change it
                // mid-traversal; apply then writes the preferences asynchronously.
                synchronized ((ArrayDeque) queue.operations) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                    StringBuilder builder = new StringBuilder();
                    for (String operation : (ArrayDeque<String>) queue.operations) {
                        builder.append(operation);
                        builder.append(",");
                    }
                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                return;
            }
            case 22: {
                SettleRunnable settleRunnable = (SettleRunnable) obj;
                // Clears the posted flag first so that schedule below can post the runnable again.
                settleRunnable.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleRunnable.behavior;
                ViewDragHelper dragHelper = behavior.i;
                // While the drag helper still reports settling in progress, the runnable
                // reschedules itself for the same target state. Once settling stops, the target
                // state is applied only if field h equals 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settleRunnable.schedule(settleRunnable.targetState);
                } else if (behavior.h == 2) {
                    behavior.a(settleRunnable.targetState);
                }
                return;
            }
            case 23:
                Sn.c((Sn) obj);
                return;
            case 24:
                SoulAd.b((SoulAd) obj);
                return;
            case 25:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                return;
            case 26:
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.a((com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) obj);
                return;
            case 27: {
                AppOpenAdHolder holder = (AppOpenAdHolder) obj;
                AppOpenAd appOpenAd = holder.appOpenAd;
                // Installs the full-screen content callback before show, so the callback is in
                // place for events that show triggers.
                appOpenAd.setFullScreenContentCallback(new io.bidmachine.ads.networks.gam.versions.v21_0_0.d(holder));
                // Marks the holder as showing before show is called.
                holder.showing = true;
                AppOpenAd shownAd = holder.appOpenAd;
                shownAd.show(holder.activity);
                return;
            }
            case 28:
                StyleCpt.g((StyleCpt) obj);
                return;
            // Any kind outside 0 through 28, including negative values, reaches this cast.
            default:
                StyledPlayerControlView.a((StyledPlayerControlView) obj);
                return;
        }
    }
}
