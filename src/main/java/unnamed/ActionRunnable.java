/*
 * A single Runnable that carries an integer selector and two untyped objects. When run, it casts
 * the objects to the types that the selected branch expects and passes them to one static helper
 * or small task. The constructor only stores the three values, so all meaning comes from the type
 * code the creator picks. A target or payload of the wrong class fails with a ClassCastException
 * only when run() executes, not at construction. Branch 19 is the only one that does work inline:
 * it requests an upload and then releases a latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.questionnaire.QuestionnairePage;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.questionnaire.info.choice.InputChoice;
import com.ixtafen.questionnaire.view.QuestionnaireProgress;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.ironsource.Nd;
import com.ironsource.O9;
import com.ironsource.Pd;
import com.ironsource.Qf;
import com.ironsource.Rd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.cynevel.Soul.SoulAd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 each have an explicit case, and any other value
     * takes the default branch.
     */
    public final int type;
    /**
     * First argument of the selected call, cast in run() to that branch's expected type. For
     * branch 19 it must be the CrashReportQueue.
     */
    public final Object target;
    /**
     * Second argument of the selected call. For branch 19 it must be a CountDownLatch, which the
     * branch releases.
     */
    public final Object payload;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int type = this.type;
        int visible = 0;
        SavedQuestionnaireState savedState = null;
        boolean portrait = true;
        Object payload = this.payload;
        Object target = this.target;
        // Every case returns straight after its single call, so exactly one branch runs per
        // invocation.
        switch (type) {
            case 0:
                Nd.h((Nd) target, (IronSourceError) payload);
                return;
            case 1:
                NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) payload);
                return;
            case 2:
                androidx.media3.common.util.NetworkTypeObserver.a((androidx.media3.common.util.NetworkTypeObserver) target,
                        (androidx.media3.common.util.NetworkTypeObserver.Listener) payload);
                return;
            case 3:
                OfflineLicenseHelper.d((OfflineLicenseHelper) target, (ResultFuture) payload);
                return;
            case 4:
                androidx.media3.exoplayer.drm.OfflineLicenseHelper.b((androidx.media3.exoplayer.drm.OfflineLicenseHelper) target,
                        (ResultFuture) payload);
                return;
            case 5:
                PNBitmapDownloader.a((PNBitmapDownloader) target, (Bitmap) payload);
                return;
            case 6:
                PNBitmapDownloader.b((PNBitmapDownloader) target, (Exception) payload);
                return;
            case 7:
                Pd.b((Pd) target, (O9) payload);
                return;
            case 8:
                Pd.c((Pd) target, (IronSourceError) payload);
                return;
            case 9:
                PlayerView.a((PlayerView) target, (Bitmap) payload);
                return;
            case 10:
                PreloadMediaSource.e((PreloadMediaSource) target, (Timeline) payload);
                return;
            case 11:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) payload);
                return;
            case 12:
                Qf.g((Qf) target, (String) payload);
                return;
            case 13:
                // Branches 13 to 15 build a questionnaire task and run it on the current thread
                // rather than posting it. Here the Bundle is the target and the activity is the
                // payload, the reverse of branches 14 and 15.
                new QuestionnaireRestoreTask((Bundle) target, (QuestionnaireActivity) payload).run();
                return;
            case 14:
                new QuestionnaireBindTask((QuestionnaireActivity) target, (QuestionnaireConfig) payload).run();
                return;
            case 15:
                new QuestionnaireRestoredTask((QuestionnaireActivity) target, (SavedQuestionnaireState) payload).run();
                return;
            case 16:
                Rd.c((Rd) target, (IronSourceError) payload);
                return;
            case 17:
                // The argument order differs from branch 16: the RewardedAd comes first as target
                // and the Rd instance is the payload.
                Rd.b((RewardedAd) target, (Rd) payload);
                return;
            case 18:
                RemoteConfigKt$configUpdates$1$registration$1.a((ConfigUpdateScope) target, (ConfigUpdate) payload);
                return;
            case 19:
                {
                    // Send queued reports right away at the highest priority
                    CrashReportQueue queue = (CrashReportQueue) target;
                    CountDownLatch latch = (CountDownLatch) payload;
                    try {
                        // Derives, from the transport's own delivery context, one set to the
                        // HIGHEST priority, so this upload is requested ahead of normal
                        // scheduling.
                        EventTransport transport = queue.transport;
                        DeliveryPriority priority = DeliveryPriority.HIGHEST;
                        DeliveryContext context = ((DeliveryContext) transport.context).withPriority(priority);
                        // Hands that context to the uploader of the process-wide DeliveryRuntime;
                        // the second argument is passed as given.
                        DeliveryRuntime.getInstance().uploader.upload(context, 1);
                    } catch (Exception e) {}
                    // Counting down after the try block releases a thread waiting on the latch on
                    // both success and failure; otherwise a failed upload would leave it blocked.
                    latch.countDown();
                    return;
                }
            case 20:
                ReportingController.b((ReportingController) target, (ReportingEvent) payload);
                return;
            case 21:
                ReportingController.a((ReportingController) target, (ReportingTracker) payload);
                return;
            case 22:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, (Typeface) payload);
                return;
            case 23:
                SdkProperties.c((InitializationListener) target, (String) payload);
                return;
            case 24:
                SdkProperties.b((IUnityAdsInitializationListener) target, (String) payload);
                return;
            case 25:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target, (AdPlaybackStateMap) payload);
                return;
            case 26:
                SimpleBasePlayer.p((SimpleBasePlayer) target, (ListenableFuture) payload);
                return;
            case 27:
                com.google.android.exoplayer2.SimpleBasePlayer.z((com.google.android.exoplayer2.SimpleBasePlayer) target,
                        (ListenableFuture) payload);
                return;
            case 28:
                SoulAd.a((SoulAd) target, (String) payload);
                return;
            default:
                // Any type outside 0 to 28 lands here, so a wrong code shows up as a
                // ClassCastException on these casts.
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) payload);
                return;
        }
    }
}
