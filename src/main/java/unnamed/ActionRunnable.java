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

/**
 * Runs one fixed action chosen by type. Target and payload are cast to the types that case
 * expects, so a mismatched pair fails with ClassCastException only when run() executes, not at
 * construction.
 */
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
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
        // Cases 0 through 28 each map to one call. Any other type value, including a negative one,
        // falls to the default and is treated as a SphericalGLSurfaceView call.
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
                {
                    // Restore a saved questionnaire; any mismatch with the freshly loaded config discards it
                    BaseBundle bundle = (Bundle) target;
                    QuestionnaireActivity activity = (QuestionnaireActivity) payload;
                    int unused = QuestionnaireActivity.F;
                    // A missing or empty saved state skips parsing entirely and posts type 15 with
                    // a null state, which takes the no-restore path.
                    String state = bundle.getString("questionnaireState");
                    Locale locale = activity.C;
                    // pageLocale must be set before this runs; the helper throws, so the following
                    // throw is never reached.
                    if (locale == null) {
                        Equality.throwUninitialized("pageLocale");
                        throw null;
                    }
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The config is reloaded
                    // for the current orientation, not the one in effect when the state was saved.
                    if (activity.getResources().getConfiguration().orientation == 2) {
                        portrait = false;
                    }
                    if (state != null && state.length() != 0) {
                        // Every validation failure, JSON error and loader error is swallowed here.
                        // savedState then stays null, so the questionnaire is not restored rather
                        // than crashing.
                        try {
                            JSONObject object = new JSONObject(state);
                            String source = object.getString("source");
                            source.getClass();
                            QuestionnaireConfig config = QuestionnaireLoader.load(source, locale, portrait);
                            // Answers are matched to questions and choices by position, not by id.
                            // That is why the id, a non-empty question list and every count must
                            // match before any answer is applied.
                            if (!Equality.areEqual(config.getId(), object.getString("id"))) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (((Collection) config.getQuestionList()).isEmpty()) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            JSONArray answers = object.getJSONArray("answers");
                            if (answers.length() != config.getQuestionList().size()) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            Iterator questionIterator = ((Iterable) config.getQuestionList()).iterator();
                            int questionIndex = 0;
                            while (questionIterator.hasNext()) {
                                Object questionItem = questionIterator.next();
                                int nextQuestionIndex = questionIndex + 1;
                                // Index overflow guard for the counted loop; it can only trip past
                                // Integer.MAX_VALUE items.
                                if (questionIndex < 0) {
                                    CollectionHelpers.throwIndexOverflow();
                                    throw null;
                                }
                                Question question = (Question) questionItem;
                                JSONArray choiceAnswers = answers.getJSONArray(questionIndex);
                                if (choiceAnswers.length() != question.getChoiceList().size()) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                Iterator choiceIterator = ((Iterable) question.getChoiceList()).iterator();
                                int choiceIndex = 0;
                                while (choiceIterator.hasNext()) {
                                    Object choiceItem = choiceIterator.next();
                                    int nextChoiceIndex = choiceIndex + 1;
                                    if (choiceIndex < 0) {
                                        CollectionHelpers.throwIndexOverflow();
                                        throw null;
                                    }
                                    Choice choice = (Choice) choiceItem;
                                    JSONObject answer = choiceAnswers.getJSONObject(choiceIndex);
                                    // One type mismatch rejects the whole state. Choices already
                                    // updated stay changed, but only on this freshly loaded
                                    // config, which is then discarded.
                                    if (answer.getInt("type") != choice.getType()) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    // Only input choices restore text content; the selected flag
                                    // is restored for every choice.
                                    if (choice instanceof InputChoice) {
                                        InputChoice inputChoice = (InputChoice) choice;
                                        String content = answer.getString("content");
                                        content.getClass();
                                        inputChoice.setContent(content);
                                    }
                                    choice.setSelected(answer.getBoolean("selected"));
                                    choiceIndex = nextChoiceIndex;
                                }
                                questionIndex = nextQuestionIndex;
                            }
                            // A missing position reads as 0, and the value is clamped to the
                            // question range. For example, position 7 with 5 questions becomes 4.
                            savedState = new SavedQuestionnaireState(config, RangeHelpers.coerceIn(object.optInt("position"), 0,
                                    CollectionHelpers.lastIndex(config.getQuestionList())));
                        } catch (Exception e) {}
                    }
                    // The result is always handed to the UI thread, whether it is restored or
                    // null, because type 15 touches activity views.
                    activity.runOnUiThread(new ActionRunnable(15, activity, savedState));
                    return;
                }
            case 14:
                {
                    // Applies a loaded config. It does nothing once the activity is finishing or
                    // destroyed.
                    QuestionnaireActivity activity = (QuestionnaireActivity) target;
                    QuestionnaireConfig config = (QuestionnaireConfig) payload;
                    int unused = QuestionnaireActivity.F;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.z = config;
                        activity.E = null;
                        // A is cleared before reporting, so click_survey is sent once each time A
                        // is set, with the config id as flags.
                        if (activity.A) {
                            activity.A = false;
                            ParamPair[] params = new ParamPair[2];
                            params[0] = new ParamPair("target_key", "click_survey");
                            String id = config.getId();
                            params[1] = new ParamPair("flags", id);
                            EventReporter.report(MapHelpers.mapOf(params));
                        }
                        activity.i().d(config);
                        ((ContentLoadingProgressBar) activity.v.getValue()).hide();
                        ((QuestionnaireProgress) activity.u.getValue()).setProgress(activity.i().getProgress());
                        ((View) activity.x.getValue()).setVisibility(8);
                        // Visibility 0 is VISIBLE and 8 is GONE. The view in r is hidden while the
                        // current question position is 0 or less.
                        activity.h().setVisibility(activity.i().a() ? 0 : 8);
                        ((View) activity.r.getValue()).setVisibility(activity.i().getNowQuestionPosition() <= 0 ? 8 : visible);
                        QuestionnairePage page = activity.i();
                        // On the last question, the view from h() gets the submit label.
                        if (page.f == page.c.size() - 1) {
                            activity.h().setText(R.string.questionnaire_submit);
                        }
                    }
                    return;
                }
            case 15:
                {
                    // With a restored state, the question position is set before type 14 applies
                    // the config. With a null state, E is cleared and k() is called instead.
                    QuestionnaireActivity activity = (QuestionnaireActivity) target;
                    SavedQuestionnaireState restored = (SavedQuestionnaireState) payload;
                    int unused = QuestionnaireActivity.F;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (restored != null) {
                            activity.i().setNowQuestionPosition(restored.position);
                            QuestionnaireConfig config = restored.config;
                            // This already runs on the UI thread, so runOnUiThread runs type 14
                            // immediately rather than queueing it.
                            activity.runOnUiThread(new ActionRunnable(14, activity, config));
                        } else {
                            activity.E = null;
                            activity.k();
                        }
                    }
                    return;
                }
            case 16:
                Rd.c((Rd) target, (IronSourceError) payload);
                return;
            case 17:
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
                    // Upload exceptions are swallowed so countDown still runs and any thread
                    // waiting on the latch is released.
                    try {
                        EventTransport transport = queue.transport;
                        DeliveryPriority priority = DeliveryPriority.HIGHEST;
                        DeliveryContext context = ((DeliveryContext) transport.context).withPriority(priority);
                        DeliveryRuntime.getInstance().uploader.upload(context, 1);
                    } catch (Exception e) {}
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
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) payload);
                return;
        }
    }
}
